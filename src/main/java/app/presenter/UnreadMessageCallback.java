/*
 * Last link of MessagePresenter's unread chain: it adds the type-1 count to unreadCount and shows
 * the total as MineFragment's point badge.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.message.LastMessageBean;

import app.myorder.ui.MineFragment;

public class UnreadMessageCallback extends Response.Result<LastMessageBean> {

    private final MessagePresenter presenter;

    public UnreadMessageCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(LastMessageBean result) {
        super.succeeded(result);
        // With a null result the badge is not redrawn at all.
        if (result != null) {
            presenter.unreadCount += result.getMessageCount();
            ((MineFragment) presenter.getUnreadView()).showPointBadge(presenter.unreadCount);
        }
    }

    @Override
    public void failed(String code, String message) {
        ((MineFragment) presenter.getOrderView()).showPointBadge(presenter.unreadCount);
    }

}
