package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.feed.FeedBackListInfoBean;

import app.myorder.ui.FeedBackListFragment;

import java.util.List;

/**
 * Sends one page of feedback to the list fragment. The view must be a FeedBackListFragment or the
 * cast fails.
 */
public class FeedBackListCallback extends Response.Result<List<FeedBackListInfoBean>> {
    public final FeedBackPresenter presenter;

    public FeedBackListCallback(FeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(List<FeedBackListInfoBean> data) {
        ((FeedBackListFragment) FeedBackPresenter.getView(presenter)).showFeedBackList(data);
    }

    /**
     * The last page has come: the view ends its load-more. Both getters return the same view.
     */
    @Override
    public void loadEnd() {
        ((FeedBackPresenter.FeedBackView) FeedBackPresenter.getDeleteView(presenter)).onLoadMore();
    }
}
