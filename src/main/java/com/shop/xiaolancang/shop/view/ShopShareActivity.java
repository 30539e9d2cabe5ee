/*
 * Loads shareable shop cards into a paged carousel and shares the card on screen. initListeners
 * configures the pager and asks the presenter for data; showShareShops appends the results to
 * shareShops and installs an adapter. The share button stores the current card's view in
 * currentView and requests storage permissions. onPermissionsFinished then shows a share popup,
 * and each chosen type starts a ShareBitmapTask, while getCurrentView2 exposes the stored view to
 * other classes.
 */
package com.shop.xiaolancang.shop.view;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.shop.ShareShopBean;
import com.union.xlc.R;

import app.countdown.DensityUtils;
import app.dialog.share.PopupDialogsKt;
import app.adapter2.SharePagerAdapter;
import app.shop.presenter.ShareShopPresenter;
import app.shop.ui.ShareBitmapTask;
import app.share2.CountDown;
import app.ui.pager.ScaleAlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分享
 */
public class ShopShareActivity extends BaseActivity<ShareShopPresenter> implements ShareShopPresenter.ShareShopView {

    public TextView shareButton;
    public ViewPager viewPager;
    /**
     * Kept beside the adapter so the click handler can map the pager's current index back to a
     * bean.
     */
    public ArrayList<ShareShopBean> shareShops;
    /**
     * Stored before the permission request so the view is still known once onPermissionsFinished
     * runs.
     */
    public View currentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_share;
    }

    @Override
    public ShareShopPresenter createPresenter() {
        return new ShareShopPresenter();
    }

    @Override
    public void initViews() {
        setTitle("分享店铺");
        shareButton = findView(R.id.tv_share);
        viewPager = (ViewPager) findViewById(R.id.vp);
        shareShops = new ArrayList<>();
        adjustViewPagerHeight();
    }

    public final void adjustViewPagerHeight() {
        LinearLayout.LayoutParams vpLayoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // The pager takes the screen height minus a fixed dp2px(223) offset, computed once when
        // the views are set up.
        vpLayoutParams.height = DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(223);
        viewPager.setLayoutParams(vpLayoutParams);
    }

    @Override
    public void initListeners() {
        // Two pages are kept alive on each side and child clipping is off, so neighbouring cards
        // stay drawn beside the current one while the page transformer is applied to them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(DensityUtils.dp2px(8));
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new ScaleAlphaPageTransformer());

        presenter.loadShareShops();

        shareButton.setOnClickListener(v -> {
            int position = viewPager.getCurrentItem();
            // Without loaded data there is nothing to share, and get(position) on an empty list
            // would throw.
            if (shareShops.size() <= 0) {
                return;
            }
            currentView = shareShops.get(position).getCurrentView();
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The popup is shown from onPermissionsFinished, not from this handler.
            requestPermissions(permissions);

        });
    }

    @Override
    public void showShareShops(List<ShareShopBean> shareList) {
        // Entries are appended to shareShops, while the adapter is built from this call's
        // shareList alone.
        for (int i = 0, n = shareList.size(); i < n; i++) {
            shareShops.add(shareList.get(i));
        }
        SharePagerAdapter shopShareAdapter = new SharePagerAdapter(shareList);
        viewPager.setAdapter(shopShareAdapter);
    }


    @Override
    public void onPermissionsFinished() {
        super.onPermissionsFinished();
        PopupDialogsKt.showSharePopup(this,type->{
            // Each type the popup reports starts a new ShareBitmapTask, bound to this activity,
            // through CountDown.runTask.
            CountDown.runTask(new ShareBitmapTask(this, type));
        });
    }

    /**
     * Returns null until the share button has been pressed after data arrived.
     */
    public static View getCurrentView2(ShopShareActivity a){
        return a.currentView;
    }
}
