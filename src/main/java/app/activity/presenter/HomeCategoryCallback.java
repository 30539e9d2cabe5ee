/*
 * Delivers the child categories loaded by HomeCategoryPresenter.loadCategories to the attached
 * HomeCategoryView after the base success handler runs. Failure runs the base handler and shows
 * the message as a toast. The showLoading flag only goes to the base constructor.
 */
package app.activity.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class HomeCategoryCallback extends Response.Result<List<HomeCategory>> {
    private final HomeCategoryPresenter presenter;

    public HomeCategoryCallback(HomeCategoryPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeCategory> info) {
        super.succeeded(info);
        // Categories are passed on to the attached view as received.
        HomeCategoryPresenter.HomeCategoryView fragment = (HomeCategoryPresenter.HomeCategoryView) HomeCategoryPresenter.getView(presenter);
        fragment.showCategories(info);
    }

    @Override
    public void failed(int error, String msg) {
        super.failed(error, msg);
        ToastUtils.show(msg);
    }
}
