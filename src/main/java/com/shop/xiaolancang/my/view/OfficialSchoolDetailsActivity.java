/*
 * Shows one school article whose id comes from the intent extra id, 0 if missing, and is fetched
 * by the presenter in initListeners. showSchoolDetail fills the title, time, summary, HTML body
 * and an optional main image, and keeps the article for sharing. The toolbar share icon requests
 * storage permissions, and once the request finishes a share popup sends the main image URL and
 * the body's plain text with the chosen share type.
 */
package com.shop.xiaolancang.my.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.school.SchoolListBean;
import com.union.xlc.R;

import app.image.HtmlImageGetter;

import app.dialog.share.PopupDialogsKt;
import app.constants.ImageLoader;
import app.presenter.SchoolDetailPresenter;
import app.share.ShareHelper;

public class OfficialSchoolDetailsActivity extends BaseActivity<SchoolDetailPresenter> implements SchoolDetailPresenter.SchoolDetailView {
    private TextView titleText,contentText,timeText,summaryText;
    private ImageView mainImage;
    private int schoolId;
    private SchoolListBean school;
    @Override
    public int getLayoutId() {
        return R.layout.activity_official_school_details;
    }

    @Override
    public SchoolDetailPresenter createPresenter() {
        return new SchoolDetailPresenter();
    }

    @Override
    public void initViews() {
        setTitle("商城学院");
        setMoreIcon(R.drawable.ic_toolbar_share);
        schoolId=getIntent().getIntExtra("id",0);
        titleText=findViewById(R.id.tv_msg_detail_title);
        timeText=findViewById(R.id.tv_msg_detail_time);
        summaryText=findViewById(R.id.tv_msg_detail_summary);
        contentText=findViewById(R.id.tv_msg_detail_cotnet);
        mainImage=findViewById(R.id.iv_msg_detail_main);
    }

    @Override
    public void initListeners() {
        presenter.loadSchoolDetail(schoolId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showSchoolDetail(SchoolListBean schoolListBean) {
        // A null result leaves the screen empty and school null, which also keeps sharing
        // disabled.
        if (schoolListBean==null) return;
        this.school =schoolListBean;
        timeText.setText(schoolListBean.getPublishTime());
        // Title and module name are joined by a dash, e.g. Intro and Basics give Intro-Basics.
        titleText.setText(schoolListBean.getTitle()+"-"+schoolListBean.getModuleName());
        summaryText.setText(schoolListBean.getSummary());
        // The content is HTML, with HtmlImageGetter loading its images and no tag handler.
        contentText.setText(Html.fromHtml(schoolListBean.getContent(),new HtmlImageGetter(contentText,this),null));
        // An empty or null image URL hides the image view; otherwise it is shown and loaded.
        if (TextUtils.isEmpty(schoolListBean.getMainImage())){
            mainImage.setVisibility(View.GONE);
        }else {
            mainImage.setVisibility(View.VISIBLE);
            ImageLoader.display(schoolListBean.getMainImage(),mainImage);
        }
    }

    @Override
    public void onMoreIconClick(View v) {
        // Nothing is shared before an article has loaded.
        if (school ==null) return;
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        requestPermissions(permissions);
    }

    @Override
    public void onPermissionsFinished() {
        super.onPermissionsFinished();
        // The shared text is the text Html.fromHtml rendered, trimmed, not the raw HTML.
        PopupDialogsKt.showSharePopup(this, type -> ShareHelper.shareImageUrl(this, school.getMainImage(), contentText.getText().toString().trim(), type));
    }
}
