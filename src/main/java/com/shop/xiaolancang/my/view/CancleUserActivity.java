/*
 * Shows the account cancellation layout under its title, with no other behaviour.
 */
package com.shop.xiaolancang.my.view;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

public class CancleUserActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_user;
    }

    @Override
    public void initViews() {
        setTitle("注销账户");
    }
}
