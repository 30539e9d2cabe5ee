/*
 * Shows about-us entries that open web pages or the contact screen, shows the app version, and
 * lets the user check for an update. A version check hands back a download URL through
 * showVersionUrl, which stores it and requests camera and storage permissions; when the request
 * finishes, the stored URL goes to the download service.
 */
package com.shop.xiaolancang.my.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.top.update.UpdateUtilsKt;
import com.union.xlc.R;

import app.constants.NavigationKt;
import app.presenter.VersionCheckPresenter;
import app.share2.ClickUtils;

public class AboutUsActivity extends BaseActivity<VersionCheckPresenter> implements VersionCheckPresenter.VersionView {
    private RelativeLayout platformLayout,contactLayout,versionLayout;
    private TextView policyText,versionText;

    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public VersionCheckPresenter createPresenter() {
        return new VersionCheckPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        platformLayout=findView(R.id.rl_platform_qualification);
        contactLayout=findView(R.id.rl_contact_us);
        versionLayout=findView(R.id.rl_version_updata);
        policyText =findView(R.id.tv_protect_policy);
        versionText =findView(R.id.tv_version_name);

        platformLayout.setOnClickListener(v->{
            NavigationKt.openWebView("http://h5.mall.example/certificate","关于我们");
        });
        contactLayout.setOnClickListener(v-> NavigationKt.openContactUs());
        policyText.setOnClickListener(v->NavigationKt.openWebView("http://h5.mall.example/protocol","隐私政策"));
        versionLayout.setOnClickListener(v->{
            // Returns early whenever ClickUtils.isFastClick reports true, so only taps it lets
            // through start a check.
            if (ClickUtils.isFastClick()) return;
            presenter.checkVersion();
        });

        setTitle("关于我们");
        // Prefixes the installed version name with V.
        versionText.setText("V"+ com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showVersionUrl(String downloadUrl) {
        // Stored because the download starts only in onPermissionsFinished, after the request
        // returns.
        this.downloadUrl=downloadUrl;
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermissions(permissions);
    }

    @Override
    public void onPermissionsFinished() {
        super.onPermissionsFinished();
        // Uses the URL stored by showVersionUrl.
        UpdateUtilsKt.startDownloadService(downloadUrl);
    }
}
