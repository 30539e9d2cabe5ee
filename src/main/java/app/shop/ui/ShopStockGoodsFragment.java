/*
 * Shows categories in a four-column grid and opens the goods classification page for a tapped one.
 * It follows the same flow as ShopInSaleGoodsFragment, except that the data comes from
 * HomeCategoryPresenter.loadCategories and the details page is given 3. openCategory starts a
 * load, showCategories replaces the list, and loadPage only ends the loading state.
 */
package app.shop.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.NavigationKt;
import app.countdown.DensityUtils;
import app.decor.GridSpacingDecoration;
import app.home.adapter.HomeCategoryAdapter;
import app.activity.presenter.HomeCategoryPresenter;
import app.ui.AppSettings;
import app.ui.BaseListFragment;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopStockGoodsFragment extends BaseListFragment<HomeCategoryPresenter>
    implements HomeCategoryPresenter.HomeCategoryView {
    public RecyclerView recyclerView;
    public ArrayList<HomeCategory> categories = new ArrayList<>();
    public HomeCategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_stock_goods_mamnager_goods_new;
    }

    @Override
    public HomeCategoryPresenter createPresenter() {
        return new HomeCategoryPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_goods);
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
            // and id and the value 3.
            NavigationKt.openGoodsClassificationDetails(categories.get(position).getName(), categories.get(position).getId(), 3);
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 18dp of spacing is converted to pixels for the current density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 18.0F), true));
        recyclerView.setAdapter(adapter);
    }

    public void openCategory(long id, int level, long parentId, String name) {
        presenter.loadCategories(id, level, parentId, name);
    }

    public void showCategories(List<HomeCategory> categories) {
        // The grid is made visible first; an empty result then hides it again through hideLoading,
        // leaving only the no-content view.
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
        // Ends the base loading state at once; paging never sends a request here, so data arrives
        // only through openCategory.
        finishLoading();
    }

    @Override
    public void hideLoading() {
        // Overridden to mean the empty state: the grid is hidden and the no-content view shown.
        recyclerView.setVisibility(View.GONE);
        showNoContent("");
    }

}
