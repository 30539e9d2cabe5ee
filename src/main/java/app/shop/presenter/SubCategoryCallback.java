/*
 * Result handler bound to a CategoryPresenter2. On success the categories go to that presenter's
 * CategoryView showCategories; on failure the server message is toasted after the base handler
 * runs.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;

import com.hjq.toast.ToastUtils;

import java.util.List;

public class SubCategoryCallback extends Response.Result<List<HomeCategory>> {
    public final CategoryPresenter2 presenter;

    public SubCategoryCallback(CategoryPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<HomeCategory> result) {
        super.succeeded(result);
        ((CategoryPresenter2.CategoryView) CategoryPresenter2.viewOf(presenter)).showCategories(result);
    }

    @Override
    public void failed(int code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
