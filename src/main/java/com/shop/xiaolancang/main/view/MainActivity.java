/*
 * Hosts four tab fragments under a bottom navigation bar, creating each by reflection the first
 * time its tab is chosen and then hiding or showing them in one container. Launch extras can
 * forward straight to an activity detail or a web page, and an option popup appears while a stored
 * first-run flag is unset. Presenter callbacks move the selected tab on login, logout or buy, set
 * a badge on the cart tab, and offer an app update whose download starts once the permission
 * request finishes. fragmentClasses, mFragments and the menu items share tab indexes, so their
 * order must match.
 */
package com.shop.xiaolancang.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.base.base.BaseActivity;
import com.shop.base.widget.bottomnav.BottomNavigation;
import com.top.update.UpdateUtilsKt;
import com.union.xlc.R;

import com.blankj.utilcode.util.SPUtils;

import app.countdown.ActivityStarter;
import app.constants.NavigationKt;
import app.dialog.share.PopupDialogsKt;
import app.detail.listener.HomeFragment;
import app.home.main.MainPresenter;
import app.model.ShowFlag;
import app.myorder.ui.MineFragment;
import app.shop.ui.NewShopFragment;
import app.ui.BaseFragment;
import app.user.session.UserManager;
import shop.shoppingcart.ui.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainPresenter.MainView {

    /**
     * Tab index to fragment class; the position here must follow the order of buildMenuItems.
     */
    private List<Class<? extends BaseFragment>> fragmentClasses=new ArrayList<>();
    /**
     * Fragments created so far, keyed by tab index; empty until a tab is first chosen.
     */
    private SparseArray<BaseFragment> mFragments = new SparseArray<>();
    /**
     * Kept from onVersionUpdate until onPermissionsFinished, because the download starts only
     * after the permission request returns.
     */
    private String mAppDownloadUrl;

    private BottomNavigation bottomNavigation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        int extraType=getIntent().getIntExtra("extraType",0);
        // Both extras are optional: the default type 0 matches no case in handleExtra, so a plain
        // launch forwards nowhere.
        String arount=getIntent().getStringExtra("arount");
        handleExtra(extraType,arount);
    }

    @Override
    public void initViews() {
        // The flag defaults to false, so the popup keeps showing until true is stored under this
        // key; ActivityStarter::exit is passed as its callback.
        boolean isFirstOpenApp=SPUtils.getInstance().getBoolean("isFirstOpenApp",false);
        if (!isFirstOpenApp){
            PopupDialogsKt.showOptionPopup(this, ActivityStarter::exit);
        }

        fragmentClasses.add(HomeFragment.class);
        fragmentClasses.add(NewShopFragment.class);
        fragmentClasses.add(ShoppingCartFragment.class);
        fragmentClasses.add(MineFragment.class);
        // After a recreation the manager brings back the tabs' fragments before their views exist:
        // they are dropped, so that each tab is added once, afresh.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentClasses.contains(fragment.getClass())) restored.remove(fragment);
        }
        // commitNow applies the removals at once, so the restored fragments are gone before any
        // tab is switched in.
        restored.commitNow();

        bottomNavigation =findView(R.id.navigation_bottom_menu);
        bottomNavigation.setOnItemChooseListener(this::switchFragment);
        bottomNavigation.setItems(buildMenuItems());
    }

    private List<BottomNavigation.TabMenuItem> buildMenuItems() {
        // Items are added in the same order as fragmentClasses, so menu item i shows fragment i.
        List<BottomNavigation.TabMenuItem> items = new ArrayList<>();
        items.add(
                new BottomNavigation.TabMenuItem(
                        R.drawable.tab_ic_home_normal,
                        R.drawable.tab_ic_home_pressed,
                        "首页"));

        items.add(
                new BottomNavigation.TabMenuItem(
                        R.drawable.tab_ic_shop_normal,
                        R.drawable.tab_ic_shop_pressed,
                        "店铺"));

        items.add(
                new BottomNavigation.TabMenuItem(
                        R.drawable.tab_ic_shoppingcart_normal,
                        R.drawable.tab_ic_shoppingcart_pressed,
                        "购物车"));
        
        items.add(
                new BottomNavigation.TabMenuItem(
                        R.drawable.tab_ic_my_normal,
                        R.drawable.tab_ic_my_pressed,
                        "我的"));

        return items;
    }

    private void handleExtra(int extraType, String aroundValue) {
        // Type 3 parses the string as an int, so null or non-digit text throws
        // NumberFormatException; type 2 opens it as a web page with an empty second argument;
        // other types are ignored.
        switch (extraType){
            case 3:
                NavigationKt.openActivityDetail(Integer.parseInt(aroundValue));
                break;
            case 2:
                NavigationKt.openWebView(aroundValue,"");
                break;
        }
    }

    @SuppressLint("CommitTransaction")
    private void switchFragment(int lastIndex) {
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        //全部隐藏，切换的时候使用显示指定位置的fragment
        for (int i=0;i<fragmentClasses.size();i++){
            if (i == lastIndex) {
                continue;
            }
            if (mFragments.get(i)!=null){
                transaction.hide(mFragments.get(i));
            }
        }
        BaseFragment currentFragment=getOrCreateFragment(lastIndex);
        // Null only when reflection fails; the hides queued above are then dropped uncommitted.
        if (currentFragment==null){
            return;
        }
        if (!currentFragment.isAdded()){//如果当前fragment没有添加
            transaction.add(R.id.main_fragment_container,currentFragment);
        }else {//如果当前fragment已经添加
            transaction.show(currentFragment);
            // logIndex runs only on a repeat visit, never on the fragment's first add.
            currentFragment.logIndex(lastIndex);
        }
        // Lets a switch after onSaveInstanceState go through instead of throwing, at the cost of
        // that change not being saved in the state.
        transaction.commitAllowingStateLoss();
    }

    private BaseFragment getOrCreateFragment(int lastIndex) {
        //先从集合中获取，如果没有就创建添加到集合中
        if (mFragments.get(lastIndex)!=null){
            return  mFragments.get(lastIndex);
        }
        try {
            // Needs each class to have an accessible no-arg constructor; on failure the trace is
            // printed and nothing is cached, so the next choice of this tab tries again.
            BaseFragment fragment=fragmentClasses.get(lastIndex).newInstance();
            mFragments.put(lastIndex,fragment);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initListeners() {
        presenter.refreshUserInfo();
        presenter.syncServerTime();
        presenter.postUserEvent();
        presenter.checkAppVersion();
    }

    @Override
    public void onUserLogin() {
        // Login selects tab 1, while logout and onBuyClicked below select tab 0.
        bottomNavigation.selectTab(1);
    }

    @Override
    public void onUserLogout() {
        bottomNavigation.selectTab(0);
    }

    @Override
    public void onBuyClicked() {
        bottomNavigation.selectTab(0);
    }

    @Override
    public void onUserEventPosted(ShowFlag push) {
        // The badge on tab 2 is 1 only when a user is logged in and push.show is true; every other
        // combination sets it to 0.
        if (UserManager.getInstance().isLoggedIn()) {
            if (push.show) {
                bottomNavigation.setTabBadge(2, 1);
            } else {
                bottomNavigation.setTabBadge(2, 0);
            }
        } else {
            bottomNavigation.setTabBadge(2, 0);
        }
    }

    @Override
    public void onVersionUpdate(String downloadUrl, int updateType) {
        if (TextUtils.isEmpty(downloadUrl)) return;
        mAppDownloadUrl=downloadUrl;
        // updateType 1 makes the dialog forced and 2 sets the last flag; any other value leaves
        // both false.
        boolean force=updateType==1;
        // The callback only requests permissions; the download itself waits for
        // onPermissionsFinished.
        PopupDialogsKt.showUpdateDialog(this, force, () -> {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            requestPermissions(permissions);
        }, updateType ==2);
    }

    @Override
    public void onPermissionsFinished() {
        super.onPermissionsFinished();
        UpdateUtilsKt.startDownloadService(mAppDownloadUrl);
    }
}
