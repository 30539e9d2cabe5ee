/*
 * Backs the return and exchange shipping screens. Each public method starts one OrderRequests
 * call, and a dedicated callback reports that call's result to the single ExpressView. Submit
 * (fillDeliveryNo) and save (modifyDeliveryNo) take the same arguments and both end in
 * onExpressResult, so the view receives identical calls from either path. The list and change
 * lookups use their own view methods.
 */
package app.order.logistics;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.OrderRequests;
import com.shop.xiaolancang.bean.ExpressInfo;
import com.shop.xiaolancang.bean.order.ChangeExpressInfo;

import java.util.List;

/**
 * Express/change-goods MVP presenter.
 */
public class ExpressPresenter extends BasePresenter<ExpressPresenter.ExpressView> {

    // 供回调访问 view
    public static ExpressView getListView(ExpressPresenter presenter) {
        return presenter.view;
    }

    public static ExpressView getSubmitView(ExpressPresenter presenter) {
        return presenter.view;
    }

    public static ExpressView getSaveView(ExpressPresenter presenter) {
        return presenter.view;
    }

    public static ExpressView getChangeView(ExpressPresenter presenter) {
        return presenter.view;
    }

    public interface ExpressView extends BaseView {

        void onExpressListLoaded(List<ExpressInfo> list);

        void onExpressResult(String result);

        void onChangeExpressResult(ChangeExpressInfo info);
    }

    public void loadExpressList() {
        OrderRequests.queryAllExpress(
                provider,
                new ExpressListCallback(this));
    }

    /**
     * The true flag is passed to Response.Result's constructor as showLoading. Because the
     * callback is ExpressSubmitCallback, the result arrives at onExpressResult.
     */
    public void updateExpress(String deliveryNo, int expressId, String returnNo) {
        OrderRequests.fillDeliveryNo(
                deliveryNo,
                expressId,
                returnNo,
                provider,
                new ExpressSubmitCallback(this, true));
    }

    /**
     * Identical in shape to updateExpress, but it calls modifyDeliveryNo, and its result reaches
     * the same onExpressResult.
     */
    public void saveExpress(String deliveryNo, int expressId, String returnNo) {
        OrderRequests.modifyDeliveryNo(
                deliveryNo,
                expressId,
                returnNo,
                provider,
                new ExpressSaveCallback(this, true));
    }

    /**
     * Only the return number is needed. The answer comes back through onChangeExpressResult.
     */
    public void changeExpress(String returnNo) {
        OrderRequests.getReturnExpressInfo(
                returnNo,
                provider,
                new ChangeExpressCallback(this));
    }
}
