/*
 * Base for fragments that inflate their own layout, create and attach a presenter, and can
 * register with EventBus. onViewCreated runs preInit, initViews, presenter creation and attach,
 * postPresenterInit, and then EventBus registration, in that order. onDestroyView unregisters,
 * detaches and drops the presenter and the no-content view. Permission requests go through
 * FragmentPermissionListener, which calls back onPermissionsGranted, onPermissionDenied or
 * onPermissionDeniedForever; these are empty hooks here for subclasses to override.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.union.xlc.R;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;

import com.blankj.utilcode.util.LogUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permissions;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseFragment
 * 基类Fragment
 */
public abstract class BaseFragment<P extends BasePresenter>
        extends com.trello.rxlifecycle3.components.support.RxFragment
        implements BaseView {
    public View rootView;
    public P presenter;
    /**
     * Read both when registering and when unregistering. It must be set before onViewCreated and
     * stay the same until onDestroyView, or EventBus registration and unregistration fall out of
     * step.
     */
    public boolean eventBusEnabled = false;

    public boolean isEventBusEnabled() {
        return eventBusEnabled;
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initViews();

    public View noContentView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public void logIndex(int index) {
        LogUtils.dTag("INDEX", new Object[]{index});
    }

    public void preInit() {
        //预处理
    }

    public void postPresenterInit() {
        //加载后处理
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preInit();
        // initViews runs before createPresenter, so presenter is still null while it runs; code
        // that needs the presenter belongs in postPresenterInit.
        initViews();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this, this);
        }
        postPresenterInit();
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Dropped along with the view hierarchy, so the next showNoContent after the view is
        // recreated inflates the stub again.
        noContentView = null;
    }

    public void showNoContent(String message) {
        // Once the view is inflated, later calls only show it again and leave its text as it was,
        // so message takes effect on the first call only.
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub mViewStub = findView(R.id.noContentView);
        // If the layout has no noContentView stub, nothing is shown.
        if (mViewStub != null) {
            noContentView = mViewStub.inflate();
            TextView textView = noContentView.findViewById(R.id.noContentText);
            textView.setText(message);
        }
    }

    public void hideNoContent() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }

    /***
     * 根据id获取View
     * @param viewId viewId
     */
    @SuppressWarnings("unchecked")
    public final <E extends View> E findView(int viewId) {
        try {
            return (E) rootView.findViewById(viewId);
        } catch (ClassCastException ex) {
            LogUtils.e(new Object[]{"Could not cast View to concrete class.", ex});
            throw ex;
        }
    }

    public void requestPermissions(String[] permissionNames) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permissionNames), new FragmentPermissionListener(this));
    }

    public void onPermissionsGranted() {
    }

    public void onPermissionDenied(String name) {
    }

    public void onPermissionDeniedForever(String name) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void hideLoading() {
    }
}
