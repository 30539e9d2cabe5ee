/*
 * Presenter that fetches the visit info list through DistributorApi and lets VisitInfoCallback
 * deliver it to the view.
 */
package app.shop.presenter;

import com.shop.xiaolancang.bean.shop.VisitInfoBean;

import java.util.List;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;

public class VisitInfoPresenter extends BasePresenter<VisitInfoPresenter.VisitInfoView> {

    /**
     * Static accessor that the callback uses to reach mvpView.
     */
    public static BaseView viewOf(VisitInfoPresenter presenter) {
        return presenter.mvpView;
    }

    public void loadVisitInfo() {

        DistributorApi.fetchVisitInfoList(provider, new VisitInfoCallback(this));
    }

    public interface VisitInfoView extends BaseView {

        void showVisitInfo(List<VisitInfoBean> result);

    }
}
