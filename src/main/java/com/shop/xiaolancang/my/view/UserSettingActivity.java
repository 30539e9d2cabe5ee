/*
 * Shows the account-settings screen: the user's avatar, name and phone, the current cache size,
 * and rows that open other screens or run actions. Every clickable row routes through the single
 * onClick, which switches on the view id. onResume reloads the user from UserManager each time,
 * and the screen finishes itself when no user is stored. Clearing the cache and logging out each
 * ask for confirmation first.
 */
package com.shop.xiaolancang.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.user.UserInfo;
import com.union.xlc.R;

import app.ui.AppSettings;
import com.shop.base.cache.CacheManager;
import app.constants.ImageLoader;
import app.constants.NavigationKt;
import app.dialog.share.PopupDialogsKt;
import app.presenter.AccountPresenter;
import app.user.session.UserManager;
import com.hjq.toast.ToastUtils;

public class UserSettingActivity extends BaseActivity<AccountPresenter> implements View.OnClickListener {

    public RelativeLayout portraitLayout;
    public RelativeLayout addressLayout;
    public RelativeLayout identityLayout;
    public RelativeLayout bankCardLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout clearCacheLayout;
    public TextView logoutText;
    public ImageView portraitView;
    public TextView cacheText;
    public TextView nameText;
    public TextView numberText;
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void initViews() {
        setTitle("账户信息");
        portraitLayout = findView(R.id.rl_portrait);
        portraitLayout.setOnClickListener(this);
        addressLayout = findView(R.id.rl_address);
        addressLayout.setOnClickListener(this);
        identityLayout = findView(R.id.rl_identity);
        identityLayout.setOnClickListener(this);
        bankCardLayout = findView(R.id.rl_bank_card);
        bankCardLayout.setOnClickListener(this);
        aboutUsLayout = findView(R.id.rl_about_us);
        aboutUsLayout.setOnClickListener(this);
        clearCacheLayout = findView(R.id.rl_clear_cache);
        clearCacheLayout.setOnClickListener(this);
        logoutText = findView(R.id.tv_logout);
        logoutText.setOnClickListener(this);
        cacheText = findView(R.id.tv_cache);
        nameText = findView(R.id.tv_name);
        numberText = findView(R.id.tv_number);
        portraitView = findView(R.id.iv_portrait);

        findView(R.id.tv_cancle_user).setOnClickListener(this);
        try {
            // The cache size is read once here, not on resume, and is shown as the text
            // CacheManager returns. A failure is printed and leaves the label as laid out.
            String cacheSize = CacheManager.getTotalCacheSize(AppSettings.getAppContext());
            cacheText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a user saved into UserManager by the user-info screen shows
        // up when returning here.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            refreshUserInfo();
        } else {
            finish();
        }
    }

    public final void refreshUserInfo() {
        // A stored user alone is not enough. Without authentication the views keep their layout
        // defaults, including the phone text's layout visibility.
        if (UserManager.getInstance().isAuthenticated()) {
            ImageLoader.displayWithPlaceholder(userInfo.getHeadPortrait(), portraitView, R.drawable.my_default_portrait);
            nameText.setText(userInfo.getRealName());
            numberText.setText(userInfo.getPhone());
            numberText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through with no action.
        switch (v.getId()) {
            case R.id.rl_portrait:
                NavigationKt.openUserInfo();
                break;
            case R.id.rl_address:
                NavigationKt.openAddressManagerSimple();
                break;
            case R.id.rl_bank_card:
                NavigationKt.openBankCards();
                break;
            case R.id.rl_about_us:
                NavigationKt.openAboutUs();
                break;
            case R.id.rl_clear_cache:
                clearCache();
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.tv_cancle_user:
                NavigationKt.openCancelUser();
                break;
        }
    }

    public final void clearCache() {
        PopupDialogsKt.showConfirm(this, "是否清空缓存？", () -> {
            // After clearing, the label is set to a fixed 0K rather than recomputed with
            // getTotalCacheSize.
            CacheManager.clearAllCache(this);
            try {
                ToastUtils.show("清空缓存成功");
                cacheText.setText("0K");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public final void logout() {
        PopupDialogsKt.showConfirm(this, "是否退出登录？", () -> {
            // Runs only after the user confirms in the dialog.
            presenter.loadAccount();
        });
    }
}
