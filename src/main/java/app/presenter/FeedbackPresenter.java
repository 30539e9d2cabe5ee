/*
 * Drives the feedback screen: uploadFile sends one image through FileUploader, and submitFeedback
 * posts the user id, phone, opinion and image list, each with a callback holding this presenter.
 * The callbacks reach the view through the getters, which all return the same mvpView, and cast it
 * to FeedbackSubmitFragment, so that fragment must be the attached view.
 */
package app.presenter;

import java.util.List;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.upload.FileUploader;
import app.net.request.SchoolRequests;

public class FeedbackPresenter extends BasePresenter<FeedbackPresenter.FeedbackView> {

    public interface FeedbackView extends BaseView {
        void onSubmitResult(boolean result);

    }

    public void uploadFile(String fileName, String filePath) {
        FileUploader.upload(fileName, filePath, provider, new UploadFileCallback(this));
    }

    public void submitFeedback(long userId, String phone, String opinion, List<String> images) {
        SchoolRequests.addFeedback(userId, phone, opinion, images, provider, new PublishFeedbackCallback(this));
    }

    public FeedbackView getUploadView() {
        return this.mvpView;
    }

    public FeedbackView getSubmitView() {
        return this.mvpView;
    }

    public FeedbackView getFailView() {
        return this.mvpView;
    }

}
