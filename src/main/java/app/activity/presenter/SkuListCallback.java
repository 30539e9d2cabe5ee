/*
 * Passes the SKU list loaded for ActivityDetailPresenter2 to the view from getSkuView, together
 * with the LocalAddShoppingCartExtraBean given at construction, so the view gets both in one call.
 * Failure toasts the message after the base handler runs.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class SkuListCallback extends Response.Result<List<SkuListBean>> {

    private final ActivityDetailPresenter2 presenter;
    /**
     * Held unchanged from construction and handed back alongside the list, so the caller's bean
     * reaches showSkuList.
     */
    private final LocalAddShoppingCartExtraBean bean;

    public SkuListCallback(ActivityDetailPresenter2 presenter, LocalAddShoppingCartExtraBean bean) {
        super();
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void succeeded(List<SkuListBean> info) {
        super.succeeded(info);

        ((ActivityDetailPresenter2.ActivityDetailView) ActivityDetailPresenter2.getSkuView(presenter))
                .showSkuList(info, bean);
    }

    @Override
    public void failed(String code, String msg) {
        super.failed(code, msg);
        ToastUtils.show(msg);
    }
}
