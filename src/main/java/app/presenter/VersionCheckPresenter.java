/*
 * Asks the update helper about the running app version and passes the returned version URL to the
 * view.
 */
package app.presenter;

import com.shop.xiaolancang.bean.VersionDataBean;
import com.top.update.UpdateUtilsKt;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 版本检查
 */
public class VersionCheckPresenter extends BasePresenter<VersionCheckPresenter.VersionView> {

    /**
     * Holds the latest URL from checkVersion and stays null until a check answers.
     */
    public String versionUrl;

    public interface VersionView extends BaseView {
        void showVersionUrl(String result);
    }

    public void checkVersion() {
        UpdateUtilsKt.checkVersion(com.blankj.utilcode.util.AppUtils.getAppVersionName(), new Function1<VersionDataBean, Unit>() {
            @Override
            public Unit invoke(VersionDataBean updateInfo) {
                // The URL is stored before it is shown, so the field already holds it when
                // showVersionUrl runs.
                versionUrl = updateInfo.getVersionUrl();
                mvpView.showVersionUrl(versionUrl);
                return null;
            }
        }, true);
    }
}
