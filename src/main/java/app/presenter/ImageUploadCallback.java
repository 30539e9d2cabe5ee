/*
 * On a finished upload, passes the returned URL as a message to the upload view of the given
 * UserInfoPresenter, which it gets through that class's static getUploadView.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.file.UpLoadResult;

public class ImageUploadCallback extends Response.Result<UpLoadResult> {

    private final UserInfoPresenter presenter;

    public ImageUploadCallback(UserInfoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(UpLoadResult result) {
        UserInfoPresenter.getUploadView(presenter).showMessage(result.getUrl());
    }
}
