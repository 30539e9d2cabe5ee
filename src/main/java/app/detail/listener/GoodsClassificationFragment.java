/*
 * Shows product categories in a four-column grid and narrows them by a search string.
 * allCategories keeps the full list from the last showCategories call, and shownCategories is the
 * list the adapter draws. filterCategories rebuilds the shown list from the full one and then
 * refreshes the adapter. Taps open a category's details using the position in the shown list.
 * loadPage only ends the loading state, so the list changes only through showCategories and
 * filterCategories.
 */
package app.detail.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.ui.AppSettings;
import app.ui.BaseListFragment;
import app.countdown.DensityUtils;
import app.constants.NavigationKt;
import app.decor.GridSpacingDecoration;
import app.home.adapter.HomeCategoryAdapter;
import app.activity.presenter.HomeCategoryPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassificationFragment extends BaseListFragment<HomeCategoryPresenter> implements HomeCategoryPresenter.HomeCategoryView {
    public RecyclerView recyclerView;
    public HomeCategoryAdapter adapter;
    /**
     * Holds the full list from the last showCategories call; filterCategories reads from it but
     * never changes it.
     */
    public ArrayList<HomeCategory> allCategories = new ArrayList<>();
    /**
     * This is the backing list handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public ArrayList<HomeCategory> shownCategories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_goods_classification;
    }

    @Override
    public HomeCategoryPresenter createPresenter() {
        return new HomeCategoryPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv);
    }

    @Override
    public void postPresenterInit() {
        adapter = new HomeCategoryAdapter(R.layout.item_home_goods_classification_new, shownCategories);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // position indexes shownCategories, so after a filter a tap maps to the filtered entry
            // rather than the full list.
            NavigationKt.openGoodsClassificationDetails(shownCategories.get(position).getName(), shownCategories.get(position).getId(), 1);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 18.0F), true));
        recyclerView.setAdapter(adapter);
    }

    public void showCategories(List<HomeCategory> categories) {
        recyclerView.setVisibility(View.VISIBLE);
        shownCategories.clear();
        // Both lists receive the new items, so any earlier filter is dropped.
        shownCategories.addAll(categories);
        allCategories.clear();
        allCategories.addAll(shownCategories);
        adapter.notifyDataSetChanged();
        // An empty list goes through hideLoading, which hides the grid that was just made visible
        // and shows the no-content text instead.
        if (categories.size() == 0)
            hideLoading();
        else
            hideNoContent();
    }

    @Override
    public void loadPage(int pageIndex) {
        super.loadPage(pageIndex);
        finishLoading();
    }

    public void openCategory(long id, int level, long parentId, String title) {
        presenter.loadCategories(id, level, parentId, title);
    }

    @Override
    public void hideLoading() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无内容");
    }

    /**
     * 过滤
     *
     * @param content 搜索内容
     */
    public void filterCategories(String content) {
        shownCategories.clear();
        // When StringUtils.isEmpty holds for content the full list is shown; otherwise only names
        // containing content (case-sensitive) are kept, and names for which it holds are skipped.
        if (StringUtils.isEmpty(content)) {
            shownCategories.addAll(allCategories);
        } else
            for (HomeCategory category : allCategories) {
                if (!StringUtils.isEmpty(category.getName()) && category.getName().contains(content)) {
                    shownCategories.add(category);
                }
            }
        // Example: with the names Fruit, Frozen and Tea and the content "Fr", Fruit and Frozen
        // stay shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
