/*
 * Backs MineFragment: it loads order counts, the feedback toggle, the user profile and banners,
 * and adds up an unread total from Unicorn and two message lookups. Every callback reaches the
 * view through one of six getters, which all return the same mvpView, and casts it to
 * MineFragment. The unread total lives in the public unreadCount field, which the callbacks update
 * as replies arrive. While attached, the presenter is also an EventBus subscriber.
 */
package app.presenter;

import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.model.UserInfoHolder;
import app.message.request.MessageRequest;
import app.net.request.OrderRequests;
import app.myorder.ui.MineFragment;
import app.user.request.UserRequests;

public class MessagePresenter extends BasePresenter<MessagePresenter.MessageView> {

    /**
     * Running unread total: refreshUnread resets it, then Unicorn's count and both message lookups
     * add to it; for example 2 + 3 + 1 gives a badge of 6.
     */
    public int unreadCount = 0;

    public interface MessageView extends BaseView {
    }

    @Override
    public void attachView(com.trello.rxlifecycle3.LifecycleProvider provider, MessageView mvpView) {
        super.attachView(provider, mvpView);
        // Registering here and unregistering in detachView means onEvent only runs between attach
        // and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * PhoneUpdateCallback posts this holder after a phone change; delivery on the main thread lets
     * the fragment be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder event) {
        ((MineFragment) getPresenterView()).reloadUserInfo();
    }

    public MessageView getPresenterView() {
        return this.mvpView;
    }

    public MessageView getMessageView() {
        return this.mvpView;
    }

    public MessageView getNoticeView() {
        return this.mvpView;
    }

    public MessageView getCountView() {
        return this.mvpView;
    }

    public MessageView getUnreadView() {
        return this.mvpView;
    }

    public MessageView getOrderView() {
        return this.mvpView;
    }

    /**
     * 查询信息数目
     */
    public void loadOrderCount() {
        OrderRequests.queryOrderCount(provider, new OrderCountCallback(this));
    }

    public void loadToggleState() {
        OrderRequests.hasUnreadOpinion(provider, new ToggleCallback(this));
    }

    /**
     * 查询用户信息
     */
    public void loadUserInfo() {
        UserRequests.fetchUser(provider, new UserInfoCallback(this));
    }

    /**
     * 加载banner广告列表
     */
    public void loadBanners() {
        OrderRequests.listMineBanners(provider, new HomeBannerCallback(this));
    }

    /**
     * 查询获取未读客服消息总数
     */
    public void refreshUnread() {
        // Resetting first keeps repeated refreshes from stacking old counts; calling queryUnread
        // alone adds to the previous total.
        unreadCount = 0;
        queryUnread();
    }

    public final void queryUnread() {
        unreadCount += Unicorn.getUnreadCount();
        loadLastMessage();
    }

    /**
     * 查询未读站内信数量
     */
    public final void loadLastMessage() {
        MessageRequest.requestLastMessage(0, provider, new LastMessageCallback(this));
    }

    /**
     * 获取未读的系统消息数量
     */
    public final void loadUnreadNotices() {
        MessageRequest.requestLastMessage(1, provider, new UnreadMessageCallback(this));
    }

}
