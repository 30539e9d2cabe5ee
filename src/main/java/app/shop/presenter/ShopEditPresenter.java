/*
 * Drives the shop settings screen: uploading a chosen image, creating a shop and saving changes to
 * an existing one. Uploads go through FileUploader, and UploadCallback returns the image URL to
 * onImageUploaded. createShop and updateShop call different DistributorApi methods with the same
 * five settings. Both replies end in onShopSaved, but only the create path marks the user as
 * owning a shop.
 */
package app.shop.presenter;

import android.text.TextUtils;

import app.upload.FileUploader;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

public class ShopEditPresenter extends BasePresenter<ShopEditPresenter.ShopEditView> {

    public interface ShopEditView extends BaseView {
        void onShopSaved(DistributorBean data);

        void onImageUploaded(String url);
    }

    public void uploadImage(String filePath) {
        // A null or empty path does nothing at all: no upload and no callback.
        if (!TextUtils.isEmpty(filePath)) {
            // For example, "/sdcard/a.jpg" gives index 7, so the name passed on is "/a.jpg", with
            // the slash kept.
            int index = filePath.lastIndexOf("/");
            String fileName = filePath.substring(index, filePath.length());
            uploadFile(fileName, filePath);
        }
    }

    public void uploadFile(String fileName, String filePath) {
        FileUploader.upload(fileName, filePath, tag, new UploadCallback(ShopEditPresenter.this));
    }


    public void createShop(int autoSyncActivity, String distributorName, String image, String increasePrice, String imageQRUrl) {
        // The image is checked before the name, so with both empty only the image prompt appears.
        // Either failed check returns without sending a request.
        if (StringUtils.isEmpty(image)) {
            ToastUtils.show("请选择店铺头像");
            return;
        }
        if (StringUtils.isEmpty(distributorName)) {
            ToastUtils.show("");
            return;
        }
        DistributorApi.updateDistributorSettings(autoSyncActivity, distributorName, image, increasePrice, imageQRUrl, tag, new CreateShopCallback(ShopEditPresenter.this));
    }

    /**
     * There are no checks here, unlike createShop; the values go straight to
     * saveDistributorSettings.
     */
    public void updateShop(int autoSyncActivity, String distributorName, String image, String increasePrice, String qrCode) {
        DistributorApi.saveDistributorSettings(autoSyncActivity, distributorName, image, increasePrice, qrCode, tag, new UpdateShopCallback(ShopEditPresenter.this));
    }
}
