/*
 * First of two chained unread lookups started by MessagePresenter.loadLastMessage: it adds the
 * type-0 message count to the presenter's unreadCount, then starts the type-1 lookup.
 */
package app.presenter;

import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.message.LastMessageBean;

public class LastMessageCallback extends Response.Result<LastMessageBean> {

    private final MessagePresenter presenter;

    public LastMessageCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(LastMessageBean result) {
        super.succeeded(result);
        // A null result adds nothing, but the chain still goes on.
        if (result != null) {
            presenter.unreadCount += result.getMessageCount();
        }
        presenter.loadUnreadNotices();
    }

    @Override
    public void failed(String code, String message) {
        presenter.loadUnreadNotices();
    }

}
