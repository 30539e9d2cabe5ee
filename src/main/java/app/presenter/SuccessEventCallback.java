/*
 * After a successful feedback request, posts a FeedBackChangedEvent so EventBus subscribers can
 * refresh; the Boolean reply itself is not read.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

import app.model.FeedBackChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class SuccessEventCallback extends Response.Result<Boolean> {

    public SuccessEventCallback(FeedBackPresenter presenter) {
    }

    @Override
    public void succeeded(Boolean data) {
        EventBus.getDefault().post(new FeedBackChangedEvent());
    }

}
