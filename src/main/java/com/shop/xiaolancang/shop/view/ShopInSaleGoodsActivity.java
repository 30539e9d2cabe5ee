/*
 * Lists shop categories in a vertical RecyclerView and shows the chosen one's goods in one
 * embedded ShopInSaleGoodsFragment. initViews attaches the fragment and initListeners asks the
 * presenter for categories. The presenter's callback showCategories fills the shared list, builds
 * the adapter once and opens the first category. Later taps reach onCategorySelected through the
 * adapter's callback and index that same list.
 */
package com.shop.xiaolancang.shop.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.home.adapter.HomeCategoryCheckAdapter;
import app.shop.presenter.CategoryPresenter2;
import app.shop.ui.ShopInSaleGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺在售商品
 */
public class ShopInSaleGoodsActivity extends BaseActivity<CategoryPresenter2> implements CategoryPresenter2.CategoryView {

    public RecyclerView sortRecyclerView;
    /**
     * The adapter is built over this list, and onCategorySelected looks up a tapped row's id and
     * name here by adapter position.
     */
    public List<HomeCategory> categories = new ArrayList<>();
    public HomeCategoryCheckAdapter adapter;
    public ShopInSaleGoodsFragment detailsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_in_sale_goods;
    }

    @Override
    public CategoryPresenter2 createPresenter() {
        return new CategoryPresenter2();
    }

    @Override
    public void initViews() {
        sortRecyclerView = findView(R.id.rv_sort);
        setTitle(getString(R.string.shop_in_sale_goods));
        // showCategories and onCategorySelected use detailsFragment without a null check, so it
        // has to exist before any category data arrives.
        initDetailsFragment();
    }

    @Override
    public void initListeners() {
        presenter.loadCategories();
    }

    @Override
    public void showCategories(List<HomeCategory> list) {
        // Entries are appended to whatever the list already holds.
        categories.addAll(list);

        // The adapter and layout manager are created only on the first delivery; later calls skip
        // this block.
        if (adapter == null) {
            adapter = new HomeCategoryCheckAdapter(R.layout.item_home_sort_label_4887ff, categories, 0, (oldPosition, selectedPosition) -> {
                // The callback passes false for isFirst, which onCategorySelected does not read.
                onCategorySelected(oldPosition, selectedPosition, false);
            });
            sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            sortRecyclerView.setAdapter(adapter);
        }

        // On an empty list nothing is opened, so the fragment keeps its current content.
        if (categories.size() > 0) {
            detailsFragment.openCategory(0, 2, categories.get(0).getId(), categories.get(0).getName());
        }
    }

    public final void onCategorySelected(int oldPosition, int selectedPosition, boolean isFirst) {
        // Tapping the row that is already selected does not reload the fragment.
        if (oldPosition == selectedPosition) {
            return;
        }
        detailsFragment.openCategory(0, 2, categories.get(selectedPosition).getId(), categories.get(selectedPosition).getName());
    }

    public final void initDetailsFragment() {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag first reuses a fragment the FragmentManager restored after recreation,
        // instead of adding a second one into ft_content.
        detailsFragment = (ShopInSaleGoodsFragment) fm.findFragmentByTag("detailsFragment");
        if (detailsFragment == null) {
            FragmentTransaction ft = fm.beginTransaction();
            detailsFragment = new ShopInSaleGoodsFragment();
            ft.add(R.id.ft_content, detailsFragment, "detailsFragment");
            ft.commit();
        }
    }
}
