/*
 * Shows the identity-add layout; initViews sets nothing up, so the screen is only its layout.
 */
package com.shop.xiaolancang.my.view;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

public class IdentityAddActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_add;
    }

    @Override
    public void initViews() {

    }
}
