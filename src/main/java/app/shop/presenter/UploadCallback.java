/*
 * Passes the URL of an image uploaded through ShopEditPresenter.uploadFile to the edit view's
 * onImageUploaded. Only the URL is forwarded, and failures fall to the base Response.Result
 * handling.
 */
package app.shop.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.file.UpLoadResult;

public class UploadCallback extends Response.Result<UpLoadResult> {
    public final ShopEditPresenter presenter;

    public UploadCallback(ShopEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void succeeded(UpLoadResult data) {
        ((ShopEditPresenter.ShopEditView) presenter.view).onImageUploaded(data.getUrl());
    }
}
