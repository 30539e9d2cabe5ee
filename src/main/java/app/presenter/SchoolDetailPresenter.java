/*
 * Fetches one SchoolListBean by id through SchoolRequests and has SchoolDetailCallback show it;
 * getView is the callback's only path to the attached view.
 */
package app.presenter;

import com.shop.xiaolancang.bean.school.SchoolListBean;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.SchoolRequests;

/**
 * 学院详情
 *
 */

public class SchoolDetailPresenter extends BasePresenter<SchoolDetailPresenter.SchoolDetailView> {

    public interface SchoolDetailView extends BaseView {
        void showSchoolDetail(SchoolListBean info);
    }

    public SchoolDetailView getView() {
        return this.mvpView;
    }
    /**
     * 获取学院信息
     */
    public void loadSchoolDetail(int id) {
        SchoolRequests.getSchoolDetail(id, provider, new SchoolDetailCallback(this));
    }

}
