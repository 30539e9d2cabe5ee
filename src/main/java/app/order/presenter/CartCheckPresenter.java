/*
 * Checks whether cart goods are still valid before the cart is shown. checkLoseEfficacy builds one
 * IsLoseEfficacyRequestBean per GoodsInfo and sends them all in one request;
 * IsLoseEfficacyCallback then updates prices and validity and hands the list back. The attached
 * view must be a ShoppingCartFragment, because each view call here casts to it. From attachView
 * until detachView the presenter is registered on the default EventBus, and a ClearCartEvent
 * clears the cart on the main thread.
 */
package app.order.presenter;

import app.order.request.OrderRequestsKt;
import shop.shoppingcart.ui.ShoppingCartFragment;
import com.shop.app.event.ClearCartEvent;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.xiaolancang.bean.IsLoseEfficacyRequestBean;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartCheckPresenter extends BasePresenter<CartCheckPresenter.CartCheckView> {

    CartCheckView cartView() {
        return view;
    }

    @Override
    public void attachView(com.trello.rxlifecycle3.LifecycleProvider provider, CartCheckView mvpView) {
        super.attachView(provider, mvpView);
        EventBus.getDefault().register(this);

    }

    @Override
    public void detachView() {
        super.detachView();
        // Attach and detach must stay paired, because EventBus throws when the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearCartEvent event) {
           ((ShoppingCartFragment)view).clearCart();
    }



    public void checkLoseEfficacy(List<GoodsInfo> goodsInfos) {
        // An empty cart skips both the request and the progress dialog and loads the empty list
        // right away.
        if (goodsInfos.size() == 0) {
            ((ShoppingCartFragment)cartView()).loadCart(goodsInfos);
            return;
        }

        // Paired with app.ui.dialog.ProgressDialog.hideProgress() in both the success and failure paths of
        // IsLoseEfficacyCallback.
        app.ui.dialog.ProgressDialog.showProgress(((ShoppingCartFragment)cartView()).getBaseActivity(), true, null);
        // Each request bean carries the item's activity id, supplier id, SPU code and SKU code.
        ArrayList<IsLoseEfficacyRequestBean> requestBeans = new ArrayList<>();
        for (GoodsInfo itemData : goodsInfos) {
            IsLoseEfficacyRequestBean requestBean = new IsLoseEfficacyRequestBean();
            requestBean.setActivityId(itemData.getActivityId());
            requestBean.setSupplierId(itemData.getSupplierId());
            requestBean.setSpuCode(itemData.getSpuCode());
            requestBean.setSkuCode(itemData.getSkuCode());
            requestBeans.add(requestBean);
        }

        // Starts empty and is filled by the callback with only the items the server response
        // matched, so goods the response leaves out do not appear in the loaded cart.
        final ArrayList<GoodsInfo> resultBean = new ArrayList<>();
        OrderRequestsKt.checkLoseEfficacy(requestBeans, provider, new IsLoseEfficacyCallback(this, goodsInfos, resultBean));
    }

    public interface CartCheckView extends BaseView {
    }
}
