/*
 * Keeps the running list of supplier ids chosen on the stock goods screen and submits it. After
 * attachView registers it on the default EventBus, it receives events on the main thread:
 * SuitcaseItem for a single toggle and SupplierIdHolder for a batch. Each event updates
 * selectedIds and selectedCount and pushes the count to the view. detachView unregisters it, so
 * events posted while it is detached are not seen. onConfirm sends the whole list through
 * SubmitCallback, and the two load methods fetch categories for CategoryCallback and
 * SecondCategoryCallback.
 */
package app.shop.presenter;

import com.shop.xiaolancang.bean.home.HomeCategory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.request.ActivityRequests;
import app.home.stub.StubHolder;
import app.model.SupplierIdHolder;
import app.model.SuitcaseItem;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;

import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

public class StockGoodsPresenter extends BasePresenter<StockGoodsPresenter.StockView> {

    /**
     * Can hold the same id more than once, because the handlers add ids without looking for
     * existing entries.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();

    /**
     * The handlers keep this equal to selectedIds.size(), because each add, each batch and each
     * successful removal changes both by the same amount.
     */
    public int selectedCount = 0;

    public static BaseView viewOf(StockGoodsPresenter presenter) {
        return presenter.mvpView;
    }

    /**
     * Returns the live list, not a copy; changes made through it are not reflected in
     * selectedCount.
     */
    public ArrayList<Long> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void attachView(LifecycleProvider provider, StockView mvpView) {
        super.attachView(provider, mvpView);
        // Registration is what starts delivery to the onEvent methods; without it no selection
        // change is counted.
        EventBus.getDefault().register(this);

    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StubHolder sellGoodsGoodsEvent) {

        sellGoodsGoodsEvent.getCount();

        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplierIdHolder shopStockGoodsManagerActivityEvent) {
        // A batch adds every id it carries; a count of 2 plus a holder with 3 ids gives 5.
        selectedCount += shopStockGoodsManagerActivityEvent.getSupplierIds().size();

        selectedIds.addAll(shopStockGoodsManagerActivityEvent.getSupplierIds());

        mvpView.showCount(selectedCount);
        mvpView.showSummary(selectedCount);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuitcaseItem shopStockGoodsManagerActivityEvent) {

        if (shopStockGoodsManagerActivityEvent.getAdded()) {

            // The id is added even if it is already in the list.
            selectedIds.add(Long.valueOf(shopStockGoodsManagerActivityEvent.getId()));
            selectedCount++;
            mvpView.showCount(selectedCount);
            mvpView.showSummary(selectedCount);


        } else {
            // Boxing to Long makes this List.remove(Object), which removes the first equal value
            // instead of treating the id as an index; removing 7 from [5, 7] leaves [5].
            final boolean delSuccess = selectedIds.remove(Long.valueOf(shopStockGoodsManagerActivityEvent.getId()));

            // An id that is not in the list leaves the count unchanged, so the count stays equal
            // to the list size.
            if (delSuccess) {
                selectedCount--;
            }


            mvpView.showCount(selectedCount);
            mvpView.showSummary(selectedCount);

        }
    }


    public void loadCategories() {
        ActivityRequests.loadCategories(provider, new CategoryCallback(this));
    }

    /**
     * Asks for child categories with page 1 and shop id 0; the result goes to showSubCategories.
     */
    public void loadSubCategories() {
        ActivityRequests.loadChildCategories("", 1, "", 0L, provider, new SecondCategoryCallback(this));
    }

    /**
     * Only tab 0 does anything; on any other tab the call has no effect.
     */
    public void onConfirm(int tab) {

        if (tab == 0) {
            int size = selectedIds.size();
            // An empty selection is not submitted; a toast is shown instead.
            if (size == 0) {
                ToastUtils.show("");
            } else {
                submitSelection();
            }


        }

    }

    public final void submitSelection() {
        // Sends the whole selectedIds list as it stands and does not clear it afterwards.
        DistributorApi.updateSupplierIdList(selectedIds, provider, new SubmitCallback(this));
    }

    public interface StockView extends BaseView {
        void showCategories(List<HomeCategory> result);

        void showSubCategories(List<HomeCategory> result);

        void showCount(int result);

        void showSummary(int result);
    }

}
