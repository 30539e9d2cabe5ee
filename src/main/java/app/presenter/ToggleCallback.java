/*
 * Shows the Boolean from MessagePresenter.loadToggleState through MineFragment.showFeedBadge;
 * failures are left to the base Result.
 */
package app.presenter;

import com.shop.base.network.bean.Response;

import app.myorder.ui.MineFragment;

public class ToggleCallback extends Response.Result<Boolean> {

    private final MessagePresenter presenter;

    public ToggleCallback(MessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void succeeded(Boolean result) {
        ((MineFragment) presenter.getMessageView()).showFeedBadge(result);
    }

}
