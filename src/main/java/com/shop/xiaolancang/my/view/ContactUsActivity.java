/*
 * Shows the titled contact screen with two tappable entries, each handing a contact string and
 * this activity to ContactHelper.copyContact.
 */
package com.shop.xiaolancang.my.view;

import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.presenter.EmptyPresenter;
import app.countdown.ContactHelper;

public class ContactUsActivity extends BaseActivity<EmptyPresenter> {
    private TextView behalfText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initViews() {
        setTitle("联系我们");
        behalfText=findView(R.id.tv_behalf);
        TextView affairsText=findView(R.id.tv_affairs);
        behalfText.setOnClickListener(v-> ContactHelper.copyContact(this, "contact_demo01"));
        // Passes the same string as the entry above, so both taps have the same effect.
        affairsText.setOnClickListener(v-> ContactHelper.copyContact(this, "contact_demo01"));
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
}
