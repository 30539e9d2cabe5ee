/*
 * Lets the user edit a share title and pick one of two options before sharing a whole activity
 * page. The intent supplies the activity id, title, description and image. The two buttons act as
 * a toggle that sets soldOutFlag to 0 or 1. Confirm opens a share popup, stores the chosen type
 * and asks the presenter to join the activity. Only a true join result builds the page link from
 * the distributor id, activity id and soldOutFlag, and shares it using the title currently in the
 * edit box.
 */
package com.shop.xiaolancang.home.view;

import android.widget.EditText;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.dialog.share.PopupDialogsKt;
import app.activity.presenter.ActivityJoinPresenter;
import app.share.ShareHelper;
import app.user.session.UserManager;

/**
 * 转发全场--分享设置
 */

public class HomeShareSetActivity extends BaseActivity<ActivityJoinPresenter> implements ActivityJoinPresenter.ActivityJoinView {
    public int activityId;
    public TextView oneButton;
    public TextView twoButton;
    public TextView confirmButton;//确定按钮
    public EditText contentEdit;

    public String shareTitle;//分享的标题
    /**
     * Overwritten from the intent in initViews, so this default holds only until that runs.
     */
    public String shareDescription = ".";
    public String shareImage = "";
    public int soldOutFlag = 0;//链接中isSoldOut参数的值, 默认0
    public int selectedType;//分享弹窗中选择的类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_share_set;
    }

    @Override
    public void initViews() {
        setTitle("转发全场");
        activityId = getIntent().getExtras().getInt("activityId");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDescription = getIntent().getStringExtra("shareDescription");
        shareImage = getIntent().getStringExtra("image");
        oneButton = (TextView) findView(R.id.tv_one);
        twoButton = (TextView) findView(R.id.tv_two);
        confirmButton = (TextView) findView(R.id.tv_confirm);
        contentEdit = (EditText) findView(R.id.et);
        contentEdit.setText(shareTitle);
        // The first button restores the default flag 0 and swaps the highlight styles with the
        // second button.
        oneButton.setOnClickListener(view -> {
            oneButton.setBackgroundResource(R.drawable.home_bg_share_set_select);
            oneButton.setTextColor(getColor(R.color.white));

            twoButton.setBackgroundResource(R.drawable.home_bg_share_set_un_select);
            twoButton.setTextColor(getColor(R.color.color_4a4a4a));
            soldOutFlag = 0;
        });
        twoButton.setOnClickListener(view -> {
            twoButton.setBackgroundResource(R.drawable.home_bg_share_set_select);
            twoButton.setTextColor(getColor(R.color.white));

            oneButton.setBackgroundResource(R.drawable.home_bg_share_set_un_select);
            oneButton.setTextColor(getColor(R.color.color_4a4a4a));
            soldOutFlag = 1;
        });
        confirmButton.setOnClickListener(view -> {
            // The chosen type is saved before joining because the share happens later, in
            // showJoinResult, where this field is read back.
            PopupDialogsKt.showSharePopup(this, type -> {
                selectedType = type;
                presenter.joinActivity(activityId);
            });

        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public ActivityJoinPresenter createPresenter() {
        return new ActivityJoinPresenter();
    }

    @Override
    public void showJoinResult(Boolean aBoolean) {
        if (aBoolean) {
            //分享活动页面
            final String url = "http://h5.shop.example/shopDetail/" + UserManager.getInstance().getDistributorId() + "/" + activityId + "?isSoldOut=" + soldOutFlag;
            // The title is read from the edit box at share time, so edits made while the join
            // request is pending are included.
            shareTitle = contentEdit.getText().toString();

            ShareHelper.shareWebPage(this, url, selectedType, shareTitle, shareDescription, shareImage);
        }
    }
}
