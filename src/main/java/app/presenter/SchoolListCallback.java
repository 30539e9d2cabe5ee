/*
 * Passes a page of school entries to SchoolListFragment.showSchools; the view interface declares
 * no methods, so the callback casts to that fragment, which must be the attached view.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.school.SchoolListBean;

import java.util.List;

import app.myorder.ui.SchoolListFragment;

public class SchoolListCallback extends Response.Result<List<SchoolListBean>> {

    private final SchoolListPresenter presenter;

    public SchoolListCallback(SchoolListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<SchoolListBean> result) {
        super.succeeded(result);
        ((SchoolListFragment) presenter.getView()).showSchools(result);
    }
}
