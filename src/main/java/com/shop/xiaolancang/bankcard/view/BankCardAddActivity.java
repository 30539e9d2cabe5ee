/*
 * Activity whose getLayoutId returns the activity_bankcard_add layout. initViews finds the card
 * number, name and phone inputs and two text views by id, holding each in a local variable that is
 * not read afterwards.
 */
package com.shop.xiaolancang.bankcard.view;

import android.widget.EditText;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.presenter.EmptyPresenter;

public class BankCardAddActivity extends BaseActivity<EmptyPresenter> {
	@Override
	public int getLayoutId() {
		return R.layout.activity_bankcard_add;
	}

	@Override
	public void initViews() {
		EditText etBankcardNum = findView(R.id.et_bankcard_num);
		EditText etBankcardName = findView(R.id.et_bankcard_name);
		EditText etBankcardPhone = findView(R.id.et_bankcard_phone);
		TextView tvAddBankcardSuc = findView(R.id.tv_add_bankcard_suc);
		TextView tvSupportBank = findView(R.id.tv_support_bank);

	}
}
