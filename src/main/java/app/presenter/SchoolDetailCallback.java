/*
 * Hands the SchoolListBean fetched by SchoolDetailPresenter.loadSchoolDetail to showSchoolDetail
 * after the base Result's own succeeded runs; failures are left to the base.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.school.SchoolListBean;

public class SchoolDetailCallback extends Response.Result<SchoolListBean> {

    private final SchoolDetailPresenter presenter;

    public SchoolDetailCallback(SchoolDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(SchoolListBean result) {
        super.succeeded(result);
        presenter.getView().showSchoolDetail(result);
    }
}
