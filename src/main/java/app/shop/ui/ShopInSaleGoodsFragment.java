/*
 * Shows the child categories of a chosen category in a four-column grid and opens the goods
 * classification page for a tapped one. openCategory asks CategoryPresenter for the children, and
 * the reply arrives in showCategories, which replaces the whole list. Paging is not used: loadPage
 * ends loading at once, so content changes only through openCategory.
 */
package app.shop.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.NavigationKt;
import app.countdown.DensityUtils;
import app.decor.GridSpacingDecoration;
import app.home.adapter.HomeCategoryAdapter;
import app.shop.presenter.CategoryPresenter;
import app.ui.AppSettings;
import app.ui.BaseListFragment;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopInSaleGoodsFragment extends BaseListFragment<CategoryPresenter>
    implements CategoryPresenter.CategoryView {
    public RecyclerView recyclerView;
    public ArrayList<HomeCategory> categories = new ArrayList<>();
    public HomeCategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_in_sale_goods;
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void postPresenterInit() {
        // The adapter is bound to the categories list itself, so showCategories refreshes it by
        // clearing, refilling and notifying.
        adapter = new HomeCategoryAdapter(R.layout.item_home_goods_classification_new, categories);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // A click on any child view of a cell opens the details page with that category's name
            // and id and the value 2.
            NavigationKt.openGoodsClassificationDetails(categories.get(position).getName(), categories.get(position).getId(), 2);
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 18dp of spacing is converted to pixels for the current density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 18.0F), true));
        recyclerView.setAdapter(adapter);
    }

    public void openCategory(long id, int level, long parentId, String name) {
        presenter.loadChildCategories(id, level, parentId, name);
    }

    public void showCategories(List<HomeCategory> categories) {
        // The grid is made visible first; an empty result then hides it again through hideLoading.
        // For example, a reply of 0 items leaves the grid gone and the no-content view shown.
        recyclerView.setVisibility(View.VISIBLE);
        this.categories.clear();
        this.categories.addAll(categories);
        if (this.categories.size() == 0) {
            hideLoading();
        } else {
            super.hideNoContent();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
        // Ends the base loading state right after the base call, without sending any request.
        finishLoading();
    }

    @Override
    public void hideLoading() {
        // Overridden to mean the empty state: the grid is hidden and the no-content view shown.
        recyclerView.setVisibility(View.GONE);
        showNoContent("");
    }

}
