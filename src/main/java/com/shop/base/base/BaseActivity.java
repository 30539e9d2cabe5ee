/*
 * Base activity that runs a fixed setup sequence and releases its resources when finishing. In
 * onCreate it styles the status bar, registers with ActivityStarter, calls beforeSetContentView,
 * sets the layout, and finds the toolbar. It then calls initWidgets and initViews, creates and
 * attaches the presenter, and finally calls initListeners. It also provides toolbar helpers, a
 * lazily inflated empty-content view, permission requests, and a CompositeDisposable for Rx
 * subscriptions. The presenter and disposables are released in onStop when finishing and again in
 * onDestroy; null checks turn the second pass into a no-op.
 */
package com.shop.base.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.union.xlc.R;
import app.countdown.ActivityStarter;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.ui.ActivityPermissionListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qw.soul.permission.SoulPermission;

/**
 * activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    public P presenter;
    public Toolbar toolbar;                                                 //标题栏
    public ImmersionBar immersionBar;                                                //沉浸式
    /**
     * Created lazily by addDisposable and set back to null once disposed.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = null;                                    //订阅管理器
    public ImageView backIconView;                                          //返回按钮
    public TextView titleView;                                              //标题文本
    public TextView moreTextView;                                           //更多文本
    public ImageView moreIconView;                                          //更多按钮
    /**
     * Null until showNoContent first inflates the stub; after that the same view is shown or
     * hidden.
     */
    public View noContentView;                                              //无内容视图

    @Override public void showMessage(String msg) {}

    @Override public void onComplete() {}

    /**
     * 布局文件id(Activity对应布局文件id)
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件(子类重写，可多个方法)
     */
    public abstract void initViews();

    /**
     * 创建presenter(MVP)
     */
    public P createPresenter() {
        // Returning null means no presenter, and onCreate then skips attachView.
        return null;
    }

    /**
     * 初始化监听(子类可选择重写)
     */
    public void initListeners() {}

    /**
     * 初始化标题栏(子类可选择重写)
     */
    public void onToolbarReady(Toolbar toolbar) {}

    /**
     * 沉浸式状态栏设置(子类可选择重写)
     */
    public void initImmersionBar(ImmersionBar immersionBar) {
        // Defaults to a transparent status bar with dark icons; an override that skips super loses
        // both settings.
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
    }

    /**
     * 初始化组件(子类可选择重写)
     */
    public void initWidgets() {}

    /**
     * setContentView前(子类可选择重写)
     */
    public void beforeSetContentView() {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        immersionBar = ImmersionBar.with(this);
        // The hook runs before init() so that subclass settings are in place when the bar is
        // applied.
        initImmersionBar(immersionBar);
        immersionBar.init();

        ActivityStarter.addActivity(this);
        beforeSetContentView();
        // Everything after this line depends on the inflated layout being in place.
        setContentView(getLayoutId());

        initToolbar();
        initWidgets();
        initViews();

        // The presenter is created after initViews, so views exist before attachView, but
        // initViews cannot use the presenter yet.
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this, this);
        initListeners();
    }

    public final void initToolbar() {
        toolbar = findView(R.id.toolbar);
        // Layouts without a toolbar id skip all toolbar setup, which leaves the toolbar view
        // fields null; setTitle, setMoreText and setMoreIcon then do nothing.
        if (toolbar == null) return;

        setSupportActionBar(toolbar);
        backIconView = toolbar.findViewById(R.id.toolbar_back);
        if (backIconView != null) {
            // Goes through onBackPressed so that subclass overrides, such as WebView history
            // handling, still apply.
            backIconView.setOnClickListener(v -> onBackPressed());
        }

        titleView = toolbar.findViewById(R.id.toolbar_title);
        moreTextView = toolbar.findViewById(R.id.toolbar_more);
        moreIconView = toolbar.findViewById(R.id.iv_more);
        if (toolbar != null) onToolbarReady(toolbar);
    }

    /**
     * 申请权限列表
     */
    public void requestPermissions(String[] permissions) {
        // Results go to an ActivityPermissionListener built around this activity.
        SoulPermission.getInstance().checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build(permissions), new ActivityPermissionListener(this));
    }

    /**
     * 子类可选择重写
     */
    public void onPermissionsFinished() {}

    /**
     * 权限请求成功
     */
    public void onPermissionGranted(String permission) {
    }

    /**
     * 权限请求失败
     */
    public void onPermissionDenied(String permission) {

    }

    /**
     * 判断字符串是否为空
     */
    public boolean isEmptyText(String text) {
        // Returns true for null or an empty string, and false for anything else, including
        // whitespace such as " ".
        if (text == null) {
            return true;
        } else if (TextUtils.isEmpty(text)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    /**
     * 显示无内容
     */
    public void showNoContent(String txt) {
        // On later calls the existing view is simply shown again and txt is not applied, so the
        // first text stays.
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
            return;
        }
        // A ViewStub leaves the hierarchy once inflated, so it is found only on the first call; if
        // the layout has no stub, nothing is shown.
        ViewStub stub = (ViewStub) findView(R.id.noContentView);
        if (stub != null) {
            noContentView = stub.inflate();
            TextView textView = noContentView.findViewById(R.id.noContentText);
            textView.setText(txt);
        }
    }

    /**
     * 隐藏无内容
     */
    public void hideNoContent() {
        if (noContentView != null) noContentView.setVisibility(View.GONE);
    }

    /**
     * 设置顶部导航栏右侧文字
     */
    public void setMoreText(String text) {
        if (moreTextView != null) {
            moreTextView.setVisibility(View.VISIBLE);
            moreTextView.setText(text);
            // Clicks are routed to onMoreTextClick, which subclasses override.
            moreTextView.setOnClickListener(this::onMoreTextClick);
        }
    }

    /**
     * 设置顶部导航栏右边图标
     */
    public void setMoreIcon(int res) {
        if (moreIconView != null) {
            moreIconView.setVisibility(View.VISIBLE);
            moreIconView.setImageResource(res);
            moreIconView.setOnClickListener(this::onMoreIconClick);
        }
    }

    /**
     * 点击顶部导航栏右边图标
     */
    public void onMoreIconClick(View view) {

    }

    /**
     * 点击顶部导航栏右边文本
     */
    public void onMoreTextClick(View view) {

    }


    //在XML中获取View并将其转换为指定的视图类型
    @SuppressWarnings("unchecked")
    public final <E extends View> E findView(int id) {
        try {
            // Returns null when the id is not in the current layout.
            return (E) findViewById(id);
        } catch (ClassCastException ex) {
            LogUtils.e(new Object[]{"Could not cast View to concrete class.", ex});
            throw ex;
        }
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it, so a fresh one is created
        // after cleanup.
        if (disposables == null || disposables.isDisposed()) disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(disposable);
    }


    @Override
    public void onPause() {
        super.onPause();
        app.ui.dialog.ProgressDialog.hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a finishing activity is cleaned up here; a stop caused by going to the background
        // keeps the presenter and subscriptions alive.
        if (isFinishing()) {
            if (presenter != null) {
                presenter.detachView();
                presenter = null;
            }
            if (immersionBar != null) {
                immersionBar.reset();
            }
            if (disposables != null) {
                disposables.dispose();
                disposables = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        // Pairs with the addActivity call in onCreate.
        ActivityStarter.removeActivity(this);
        super.onDestroy();
        // Checked first so that activities which never registered pass through without error.
        unregisterEventBus();
    }

    public void unregisterEventBus() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

}
