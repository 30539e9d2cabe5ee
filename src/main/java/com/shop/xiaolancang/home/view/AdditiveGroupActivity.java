/*
 * Shows a fixed layout backed by a DefaultPresenter. View setup does nothing, and listener setup
 * only sets the title from a string resource.
 */
package com.shop.xiaolancang.home.view;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.presenter.DefaultPresenter;

/**
 * 加价组
 */

public class AdditiveGroupActivity extends BaseActivity<DefaultPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_additive_group;
    }

    @Override
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        setTitle(getString(R.string.home_additive_group));
    }
}
