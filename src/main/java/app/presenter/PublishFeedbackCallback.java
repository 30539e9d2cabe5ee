package app.presenter;

import com.shop.base.network.bean.Response;

import app.myorder.ui.FeedbackSubmitFragment;

/**
 * A success passes the Boolean on to onSubmitResult. A failure passes false to it, which puts the
 * add-photo placeholder back in front.
 */
public class PublishFeedbackCallback extends Response.Result<Boolean> {

    private final FeedbackPresenter presenter;

    public PublishFeedbackCallback(FeedbackPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(Boolean result) {
        super.succeeded(result);
        ((FeedbackSubmitFragment) presenter.getSubmitView()).onSubmitResult(result);
    }

    @Override
    public void failed(String message) {
        super.failed(message);
        ((FeedbackSubmitFragment) presenter.getFailView()).onSubmitResult(false);
    }
}
