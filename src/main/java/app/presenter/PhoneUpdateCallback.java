/*
 * After a phone change succeeds, it writes the new phone into UserManager's cached user and then
 * posts a UserInfoHolder on EventBus, which MessagePresenter.onEvent answers with a profile
 * reload. Because the cache is updated first, it already holds the new phone before any subscriber
 * runs. Failures show a toast, and the presenter argument is not kept.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.model.UserInfoHolder;
import app.user.session.UserManager;

public class PhoneUpdateCallback extends Response.Result<UserInfo> {

    public PhoneUpdateCallback(PhonePresenter presenter, boolean showLoading) {
        super(showLoading);
    }

    @Override
    public void succeeded(UserInfo result) {
        UserManager.getInstance().getUserInfo().setPhone(result.getPhone());
        UserInfoHolder holder = new UserInfoHolder(result);
        EventBus.getDefault().post(holder);
    }

    @Override
    public void failed(String message) {
        super.failed(message);
        com.hjq.toast.ToastUtils.show(message);
    }

}
