/*
 * Shows a paged three-column grid of purchasable supplier items for one second-level category.
 * Loading starts from reloadByCategory, which stores the category id and asks the presenter for
 * the current page. Results come back through showSupplierItems, which replaces the list on page 1
 * and appends on later pages. Each delivered batch also posts a SupplierIdHolder event with the
 * ids of its preselected suppliers. selectAll flips every loaded item's flag.
 */
package app.shop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.NavigationKt;
import app.countdown.DensityUtils;
import app.decor.GridSpacingDecoration;
import app.model.SupplierIdHolder;
import app.adapter2.PurchaseSupplierAdapter;
import app.shop.presenter.SecondCategoryItemsPresenter;
import app.ui.AppSettings;
import app.ui.BaseListFragment;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;
import com.union.xlc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PurchaseSupplierFragment extends BaseListFragment<SecondCategoryItemsPresenter>
    implements SecondCategoryItemsPresenter.ItemsView {

    public RecyclerView recyclerView;
    public ArrayList<PurchaseSupplierItemInfo> supplierItems = new ArrayList<>();
    public PurchaseSupplierAdapter adapter;
    public int secondCategoryId;
    public OnDataChangedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared before calling the base onCreateView, so it is already false during base view
        // setup. Requests here start from reloadByCategory or loadPage.
        autoLoad = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_stock_goods_mamnager_activities;
    }

    @Override
    public SecondCategoryItemsPresenter createPresenter() {
        return new SecondCategoryItemsPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rv_sort_activities_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 9dp of spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 9.0F), true, false, 0));
    }

    public void reloadByCategory(String title, int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
        // The old items are dropped before the request, and loadPage is called with pageIndex as
        // it currently stands.
        supplierItems.clear();
        loadPage(pageIndex);
    }

    /**
     * The adapter is bound to the supplierItems list itself, so later changes to the list show
     * once the adapter is notified.
     */
    public final void initAdapter() {
        adapter = new PurchaseSupplierAdapter(R.layout.item_shop_stock_goods_manager_activities, supplierItems);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // Only taps on the ff_activities child open the activity detail, using the activity id
            // of the item at that position.
            if (view.getId() == R.id.ff_activities) {
                PurchaseSupplierItemInfo purchaseSupplierItemInfo = supplierItems.get(position);
                NavigationKt.openActivityDetail(purchaseSupplierItemInfo.getActivityId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void postPresenterInit() {
        // The adapter is built here, after initViews has found recyclerView.
        initAdapter();
    }


    public void showSupplierItems(List<PurchaseSupplierItemInfo> items) {
        // An empty first page switches to the no-content state and stops, leaving old items, the
        // listener and the event untouched. An empty later page falls through, appends nothing and
        // still posts an event with no ids.
        if (pageIndex == 1 && items.size() == 0) {
            hideLoading();
            finishLoading();
            return;
        }

        if (pageIndex == 1) {
            supplierItems.clear();
            // The listener is optional and is told only about a non-empty first page.
            if (listener != null) {
                listener.onDataChanged();
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
        hideNoContent();

        // Collect the ids of preselected suppliers and broadcast them
        ArrayList<Long> supplierIds = new ArrayList<>();
        for (PurchaseSupplierItemInfo item : items) {
            if (item.isSelected()) {
                supplierIds.add((long) item.getSupplierId());
            }
        }
        supplierItems.addAll(items);
        adapter.notifyDataSetChanged();

        SupplierIdHolder event = new SupplierIdHolder();
        event.setSupplierIds(supplierIds);
        // Posted on the default EventBus once per delivered batch, after the adapter has been
        // notified.
        EventBus.getDefault().post(event);

        finishLoading();
    }

    @Override
    public void hideLoading() {
        // Overridden to mean the empty state: the grid is hidden and the no-content view shown.
        // showSupplierItems makes the grid visible again.
        recyclerView.setVisibility(View.GONE);
        showNoContent("");
    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);

        // secondCategoryId stays 0 until reloadByCategory sets it, so an earlier call requests
        // items with 0.
        presenter.loadItems(secondCategoryId, page);
    }

    /**
     * Changes only the local flags and redraws the grid; no SupplierIdHolder event is posted here.
     */
    public void selectAll(boolean selectAll) {
        for (PurchaseSupplierItemInfo item : supplierItems) {
            item.setSelected(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The host sets this through the public listener field, and it may stay null.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
