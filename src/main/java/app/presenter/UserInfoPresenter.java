/*
 * Edits the user profile. uploadFile sends an image through FileUploader, and saveUserInfo sends
 * new fields whose reply UserInfoSaveCallback applies. onEvent shows any UserInfoHolder posted on
 * EventBus. The EventBus registration lasts from attachView to detachView, so the two must be
 * called in pairs. While registered, the view also gets the UserInfoHolder that
 * UserInfoSaveCallback posts after a save.
 */
package app.presenter;

import com.shop.xiaolancang.bean.user.UserInfo;

import app.model.UserInfoHolder;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.upload.FileUploader;
import app.user.request.UserRequests;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {

    // View accessors for the request callbacks
    public static BaseView getUploadView(UserInfoPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getCallbackView(UserInfoPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void attachView(LifecycleProvider provider, UserInfoView view) {
        super.attachView(provider, view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops onEvent from reaching the view after detach.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder holder) {
        // Runs on the main thread, as the annotation asks, so the view can be updated directly.
        view.showUserInfo(holder.userInfo);
    }

    /*
     * 上传图片
     * */
    public void uploadFile(String fileName, String filePath) {
        FileUploader.upload(fileName, filePath, provider, new ImageUploadCallback(this));
    }

    /*
     * 保存头像、二维码
     * */
    public void saveUserInfo(String headPortrait, String qrCode, String realName) {
        UserRequests.updateProfile(headPortrait, qrCode, realName, provider,
                new UserInfoSaveCallback(this,headPortrait,qrCode,realName));
    }


    public interface UserInfoView extends BaseView {
        void showUserInfo(UserInfo userInfo);
        void showMessage(String message);
    }
}
