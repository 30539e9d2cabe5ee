/*
 * Hands the loaded VisitInfoBean list to the view's showVisitInfo. It does not call the base
 * succeeded, and failures are left to the base result class.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shop.VisitInfoBean;

import java.util.List;

public class VisitInfoCallback extends Response.Result<List<VisitInfoBean>> {
    public final VisitInfoPresenter presenter;

    public VisitInfoCallback(VisitInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<VisitInfoBean> result) {
        ((VisitInfoPresenter.VisitInfoView) VisitInfoPresenter.viewOf(presenter)).showVisitInfo(result);
    }
}
