/*
 * Shows a category list next to a GoodsClassificationFragment that displays the goods of the
 * chosen category. initViews finds the list, attaches or reuses the fragment, and wires the search
 * box. initListeners then asks the presenter for categories, which arrive in showHomeCategories.
 * That callback builds the adapter once and opens a default category in the fragment. Later row
 * taps go through onCategorySelected, which forwards the chosen category's id and name to the
 * fragment. Search text reaches the fragment on the keyboard search action, and typing is watched
 * by a CategorySearchWatcher bound to this activity.
 */
package com.shop.xiaolancang.home.view;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.home.adapter.HomeCategoryCheckAdapter;
import app.activity.presenter.HomeCategoryPresenter2;
import app.detail.listener.GoodsClassificationFragment;
import app.mall.main.home.ui.CategorySearchWatcher;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsClassificationActivity extends BaseActivity<HomeCategoryPresenter2> implements HomeCategoryPresenter2.HomeCategoryView{

    public RecyclerView recyclerView;
    public List<HomeCategory> categories = new ArrayList<>();

    public HomeCategoryCheckAdapter categoryAdapter;
    public GoodsClassificationFragment detailsFragment;
    public EditText searchEditText;
    public LinearLayout searchLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classfication;
    }

    @Override
    public HomeCategoryPresenter2 createPresenter() {
        return new HomeCategoryPresenter2();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_sort);
        setTitle("商品分类");
        // The fragment is created here, before initSearch wires listeners that call it and before
        // categories arrive, because both paths dereference detailsFragment.
        initFragment();
        initSearch();
    }

    public final void initSearch() {
        searchEditText = findViewById(R.id.et_search);
        searchLayout = findViewById(R.id.ll_search);
        searchLayout.setOnClickListener(v -> {
            searchEditText.requestFocus();
            KeyboardUtils.showSoftInput(searchEditText);  //弹出软键盘
        });
        // Only the keyboard's search action filters. Returning false for any other action lets the
        // default editor handling run.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                detailsFragment.filterCategories(searchEditText.getText().toString());
                return true;
            }
            return false;
        });

        searchEditText.addTextChangedListener(new CategorySearchWatcher(this));
    }

    @Override
    public void initListeners() {
        presenter.loadHomeCategories();
    }


    @Override
    public void showHomeCategories(List<HomeCategory> categoryList) {
        // Results are appended to the existing list rather than replacing it, so a second delivery
        // would add the categories after the first set.
        categories.addAll(categoryList);
        // The adapter is built only on the first delivery and is given the categories list object
        // itself. The callback passes the previous and the tapped row positions into
        // onCategorySelected.
        if (categoryAdapter == null) {
            categoryAdapter = new HomeCategoryCheckAdapter(R.layout.item_home_sort_label_4887ff, categories, 0, (oldPosition, category) -> {
                onCategorySelected(oldPosition, category, false);
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(categoryAdapter);
        }

        if (categories.size() > 0) {
            //刚进入页面,默认加载id为1的分类
            detailsFragment.openCategory(0L, 2, 1L, "");
        }
    }

    /**
     * Ignores a tap on the row that is already selected, for example old position 2 and new
     * position 2, so the fragment is not reloaded. category is a row index into categories, not an
     * id.
     */
    public final void onCategorySelected(int oldPosition, int category, boolean firstLoad) {
        if (oldPosition == category) {
            return;
        }
        detailsFragment.openCategory(0L, 2, categories.get(category).getId(), categories.get(category).getName());
    }

    /**
     * 初始化碎片数据
     */
    public final void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by tag first, so a fragment the FragmentManager has restored
        // after a configuration change is reused instead of a second copy being added.
        detailsFragment = (GoodsClassificationFragment) fragmentManager.findFragmentByTag("detailsFragment");
        if (detailsFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            detailsFragment = new GoodsClassificationFragment();
            fragmentTransaction.add(R.id.ft_content, detailsFragment, "detailsFragment");
            fragmentTransaction.commit();
        }
    }
}
