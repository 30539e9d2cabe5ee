package app.activity.presenter;

import com.qiyukf.unicorn.api.Unicorn;
import com.shop.base.network.bean.Response;

import app.activity.request.ActivityRequests;
import app.message.request.MessageRequest;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

/**
 * Sums unread counts, then runs two last-message requests one after the other.
 */
public class UnreadCountPresenter extends BasePresenter<UnreadCountPresenter.UnreadCountView> {

    public int unreadCount = 0;

    public interface UnreadCountView extends BaseView{

    }

    public void loadUnread(){
        // The response body is ignored. Only success triggers the reset and recount.
        ActivityRequests.loadCategories(lifecycle, new Response.Result<Object>(true) {
            @Override
            public void succeeded(Object info) {
                unreadCount = 0;
                updateUnreadCount();
            }
        });
    }

    public void resetUnread()
    {
        unreadCount = 0;
        updateUnreadCount();
    }

    /**
     * Adds to the current value, so callers must reset it to 0 first or the count accumulates.
     */
    public final void updateUnreadCount() {
        unreadCount += Unicorn.getUnreadCount();
        loadSessions();
    }

    /**
     * Type 0 runs first, then type 1, then the refresh ends. A type 0 failure ends the refresh at
     * once.
     */
    public final void loadSessions() {
        MessageRequest.requestLastMessage(0, lifecycle, new Response.Result<Object>() {
            @Override
            public void succeeded(Object info) {
                loadHistory();
            }

            @Override
            public void failed(int error, String msg) {
                view.finishRefresh();
            }
        });
    }

    public final void loadHistory() {
        MessageRequest.requestLastMessage(1, lifecycle, new Response.Result<Object>() {
            @Override
            public void succeeded(Object info) {
                view.finishRefresh();
            }
        });
    }
}
