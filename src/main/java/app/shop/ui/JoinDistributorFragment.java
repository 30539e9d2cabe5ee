/*
 * Shows the page for users without a shop: a single text view that opens the shop setting screen
 * with a freshly constructed DistributorBean. Its label depends on login state. The label is
 * refreshed on each resume and whenever NewShopFragment re-shows this page through logIndex.
 */
package app.shop.ui;

import android.widget.TextView;

import app.constants.NavigationKt;
import app.shop.presenter.EmptyPresenter;
import app.ui.BaseFragment;
import app.user.session.UserManager;
import com.shop.xiaolancang.bean.shop.DistributorBean;
import com.union.xlc.R;

public class JoinDistributorFragment extends BaseFragment<EmptyPresenter> {
    public TextView joinStoreText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_distributor;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initViews() {
        joinStoreText = (TextView) findView(R.id.tv_join_store);
        // A new DistributorBean is built on every click, so no data from an earlier click reaches
        // the setting screen.
        joinStoreText.setOnClickListener(view -> NavigationKt.openShopSetting(false, new DistributorBean()));
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void postPresenterInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshJoinText();
    }

    /**
     * Reads login state at call time. joinStoreText must already have been found by initViews.
     */
    public final void refreshJoinText() {
        joinStoreText.setText(UserManager.getInstance().isAuthenticated() ? "" : "");
    }

    @Override
    public void logIndex(int index) {
        // The base handling runs first, then the label is re-read. A page that is only hidden and
        // shown again gets no onResume, so this is how it refreshes.
        super.logIndex(index);
        refreshJoinText();
    }
}
