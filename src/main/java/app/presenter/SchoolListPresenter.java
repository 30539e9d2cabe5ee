/*
 * Requests one page of school entries for a module through SchoolRequests, with SchoolListCallback
 * showing the result.
 */
package app.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.SchoolRequests;

/**
 * 学院信息列表
 *
 */

public class SchoolListPresenter extends BasePresenter<SchoolListPresenter.SchoolListView> {

    public interface SchoolListView extends BaseView {

    }

    public SchoolListView getView() {
        return this.mvpView;
    }
    /**
     * 获取学院信息
     */
    public void loadSchoolList(int moduleId, int currentPage) {
        // The page size is fixed at 20; only the module and the page change between calls.
        SchoolRequests.listSchools(moduleId, currentPage, 20, provider, new SchoolListCallback(this));
    }

}
