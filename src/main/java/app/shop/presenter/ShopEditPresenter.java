package app.shop.presenter;

import android.text.TextUtils;

import app.upload.FileUploader;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.shop.distributor.api.DistributorApi;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import e.c.a.a.p;
import e.i.a.k_2;

public class ShopEditPresenter extends BasePresenter<ShopEditPresenter.ShopEditView> {

    public interface ShopEditView extends BaseView {
        void onShopSaved(DistributorBean data);

        void onImageUploaded(String url);
    }

    public void uploadImage(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            int index = filePath.lastIndexOf("/");
            String fileName = filePath.substring(index, filePath.length());
            uploadFile(fileName, filePath);
        }
    }

    public void uploadFile(String fileName, String filePath) {
        FileUploader.upload(fileName, filePath, tag, new UploadCallback(ShopEditPresenter.this));
    }


    public void createShop(int autoSyncActivity, String distributorName, String image, String increasePrice, String imageQRUrl) {
        if (p.a(image)) {
            k_2.a("请选择店铺头像");
            return;
        }
        if (p.a(distributorName)) {
            k_2.a("");
            return;
        }
        DistributorApi.updateDistributorSettings(autoSyncActivity, distributorName, image, increasePrice, imageQRUrl, tag, new CreateShopCallback(ShopEditPresenter.this));
    }

    public void updateShop(int autoSyncActivity, String distributorName, String image, String increasePrice, String qrCode) {
        DistributorApi.saveDistributorSettings(autoSyncActivity, distributorName, image, increasePrice, qrCode, tag, new UpdateShopCallback(ShopEditPresenter.this));
    }
}
