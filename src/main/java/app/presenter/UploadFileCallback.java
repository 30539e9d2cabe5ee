/*
 * Passes the URL of an uploaded feedback image to FeedbackSubmitFragment.onPhotoTaken after the
 * base Result's succeeded runs; a failed upload is left to the base Result.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.file.UpLoadResult;

import app.myorder.ui.FeedbackSubmitFragment;

public class UploadFileCallback extends Response.Result<UpLoadResult> {

    private final FeedbackPresenter presenter;

    public UploadFileCallback(FeedbackPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(UpLoadResult result) {
        super.succeeded(result);
        ((FeedbackSubmitFragment) presenter.getUploadView()).onPhotoTaken(result.getUrl());
    }
}
