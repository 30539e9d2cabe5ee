/*
 * Applies a saved profile reply. It updates the cached user info in UserManager, shows the reply
 * on the view, shows a success toast and posts the reply on EventBus for subscribers.
 */
package app.presenter;

import android.text.TextUtils;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;

import app.model.UserInfoHolder;
import app.user.session.UserManager;
import com.hjq.toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class UserInfoSaveCallback extends Response.Result<UserInfo> {

    public final UserInfoPresenter presenter;
    public final String headPortrait,qrCode,realName;

    public UserInfoSaveCallback(UserInfoPresenter presenter, String headPortrait, String qrCode, String realName) {
        this.presenter = presenter;
        this.headPortrait = headPortrait;
        this.qrCode = qrCode;
        this.realName = realName;
    }

    @Override
    public void succeeded(UserInfo data) {
        // Only the fields the caller sent as non-null and non-empty are copied from the reply. For
        // example, saving only a new realName leaves the cached head portrait and QR code
        // untouched.
        if (!TextUtils.isEmpty(headPortrait)){
            UserManager.getInstance().getUserInfo().setHeadPortrait(data.getHeadPortrait());
        }
        if(!TextUtils.isEmpty(qrCode)){
            UserManager.getInstance().getUserInfo().setQrCode(data.getQrCode());
        }
        if(!TextUtils.isEmpty(realName)){
            UserManager.getInstance().getUserInfo().setRealName(data.getRealName());
        }
        ((UserInfoPresenter.UserInfoView) UserInfoPresenter.getCallbackView(presenter)).showUserInfo(data);
        ToastUtils.show("保存成功");
        // UserInfoPresenter's own onEvent also receives this while attached, so its view gets
        // showUserInfo a second time.
        EventBus.getDefault().post(new UserInfoHolder(data));
    }

    @Override
    public void failed(String code, String message) {
        super.failed(code, message);
        ToastUtils.show(message);
    }
}
