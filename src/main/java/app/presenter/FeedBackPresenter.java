/*
 * Loads pages of feedback entries and marks one entry by id. List pages reach the attached view
 * through FeedBackListCallback. A successful mark posts a FeedBackChangedEvent on EventBus and
 * does not touch the view.
 */
package app.presenter;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.net.request.SchoolRequests;

public class FeedBackPresenter extends BasePresenter<FeedBackPresenter.FeedBackView> {

    // View accessors for the request callbacks
    public static BaseView getView(FeedBackPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getDeleteView(FeedBackPresenter presenter) {
        return presenter.view;
    }

    /*
     * 加载列表
     * */
    public void loadFeedBackList(int currentPage) {
        // The page size is fixed at 20.
        SchoolRequests.listFeedback(currentPage, 20, provider, new FeedBackListCallback(this));
    }
    /**
     * 删除意见反馈信息
     */
    public void deleteFeedBack(int id) {
        SchoolRequests.markRead(id,provider,new SuccessEventCallback(this));
    }

    public interface FeedBackView extends BaseView {
        void onLoadMore();

    }

}
