/*
 * Shows a category list in a RecyclerView and a SortDetailsFragment in the content frame, so
 * picking a category or searching drives what that fragment shows. Categories arrive as a
 * parcelable list in the launching intent and are appended to the shared categories list, and the
 * adapter is built over that same list once. Checking a different row calls loadGoods on the
 * fragment with that row's id and name, while the search key and the text watcher both go to
 * filterGoods. Every one of these callbacks dereferences categoryFragment, which only initFragment
 * sets.
 */
package com.shop.xiaolancang.home.view;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.activity.presenter.ActivityListPresenter;
import app.detail.listener.SearchTextWatcher;
import app.detail.listener.SortDetailsFragment;
import app.home.adapter.HomeCategoryCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSortActivity extends BaseActivity<ActivityListPresenter> implements ActivityListPresenter.ActivityListView, HomeCategoryCheckAdapter.OnCategoryCheckListener {

    private ImageView ivBack;
    private EditText etSearch;
    private RecyclerView rvCategory;
    private HomeCategoryCheckAdapter sortAdapter;
    private SortDetailsFragment categoryFragment;
    /**
     * Backing list handed to the adapter itself; onChecked indexes it by adapter position, so
     * adapter rows map straight to entries here.
     */
    private List<HomeCategory> categories=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_sort;
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter();
    }

    @Override
    public void initViews() {
        ivBack=findViewById(R.id.iv_back);
        etSearch=findViewById(R.id.et_search);
        rvCategory=findViewById(R.id.rv_category);
        FrameLayout ft=findViewById(R.id.ft_content);
        setListeners();
        initFragment();
    }

    private void setListeners() {
        ivBack.setOnClickListener(v -> finish());
        // Only the IME search action is consumed by returning true; any other action returns false
        // so its default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                categoryFragment.filterGoods(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initFragment() {
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Looks the fragment up by tag first, so after a recreation the restored instance is
        // reused instead of a second one being added to ft_content.
        categoryFragment=(SortDetailsFragment) fragmentManager.findFragmentByTag("detailsFragment");
        if (categoryFragment==null){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            categoryFragment=new SortDetailsFragment();
            transaction.add(R.id.ft_content,categoryFragment,"detailsFragment");
            transaction.commit();
        }
    }

    @Override
    public void initListeners() {
        // This local list shadows the field; a missing extra gives null, which loadCategories
        // ignores.
        ArrayList<HomeCategory> categories=getIntent().getParcelableArrayListExtra("key_sort_array");
        loadCategories(categories);
    }

    /**
     * Lets SearchTextWatcher filter the shown suppliers as the search text changes.
     */
    public static void filterGoods(HomeSortActivity activity, String keyword) {
        activity.categoryFragment.filterGoods(keyword);
    }

    public void loadCategories(List<HomeCategory> categoryList) {
        // Needs initViews to have bound rvCategory, since the first non-null call sets its layout
        // manager and adapter.
        if (categoryList==null){
            return;
        }
        // Appends rather than replaces, so a second call adds to the earlier batch; the adapter is
        // created only on the first non-null call and is given the field, not the argument.
        this.categories.addAll(categoryList);
        if (sortAdapter==null){
            sortAdapter=new HomeCategoryCheckAdapter(R.layout.item_home_sort_label_4887ff,categories,0,this::onChecked);
            rvCategory.setLayoutManager(new LinearLayoutManager(this));
            rvCategory.setAdapter(sortAdapter);
        }
    }

    @Override
    public void onChecked(int beforePosition, int currentPosition) {
        // Re-tapping the checked row does not reload goods: (2, 2) returns here, while (0, 3)
        // loads with the id and name of categories[3].
        if (beforePosition ==currentPosition){
            return;
        }
        categoryFragment.loadGoods(0L,categories.get(currentPosition).getId(),categories.get(currentPosition).getName());
    }
}
