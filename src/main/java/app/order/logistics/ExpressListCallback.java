/*
 * Hands the courier list from ExpressPresenter.loadExpressList to onExpressListLoaded unchanged. A
 * failure reaches the view only through whatever the base Response.Result does.
 */
package app.order.logistics;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.ExpressInfo;

import java.util.List;

/**
 * 查询所有物流公司的回调。
 */
public class ExpressListCallback extends Response.Result<List<ExpressInfo>> {

    public final ExpressPresenter presenter;

    public ExpressListCallback(ExpressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<ExpressInfo> value) {
        ExpressPresenter.getListView(presenter).onExpressListLoaded(value);
    }
}
