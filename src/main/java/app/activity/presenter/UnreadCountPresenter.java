package app.activity.presenter;

import com.qiyukf.unicorn.api.Unicorn;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.shop.xiaolancang.bean.message.LastMessageBean;

import app.activity.request.ActivityRequests;
import app.message.request.MessageRequest;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

import java.util.List;

/**
 * Sums unread counts, then runs two last-message requests one after the other.
 */
public class UnreadCountPresenter extends BasePresenter<UnreadCountPresenter.UnreadCountView> {

    public int unreadCount = 0;

    public interface UnreadCountView extends BaseView{
        void setCategories(List<HomeCategory> categories);

        void setPointVisible(int number);
    }

    public void loadUnread(){
        // The categories build the home tabs; success also triggers the reset and recount.
        ActivityRequests.loadCategories(lifecycle, new Response.Result<List<HomeCategory>>(true) {
            @Override
            public void succeeded(List<HomeCategory> info) {
                view.setCategories(info);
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
     * Type 0 runs first, then type 1, each adding its message count, then the dot is updated and
     * the refresh ends. A type 0 failure ends the refresh at once.
     */
    public final void loadSessions() {
        MessageRequest.requestLastMessage(0, lifecycle, new Response.Result<LastMessageBean>() {
            @Override
            public void succeeded(LastMessageBean info) {
                unreadCount += info.getMessageCount();
                loadHistory();
            }

            @Override
            public void failed(int error, String msg) {
                view.finishRefresh();
            }
        });
    }

    public final void loadHistory() {
        MessageRequest.requestLastMessage(1, lifecycle, new Response.Result<LastMessageBean>() {
            @Override
            public void succeeded(LastMessageBean info) {
                unreadCount += info.getMessageCount();
                view.setPointVisible(unreadCount);
                view.finishRefresh();
            }
        });
    }
}
