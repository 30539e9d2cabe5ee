/*
 * Lets the user change the bound phone number in two steps: request a verification code for the
 * typed number, then submit the number and code together. sendCode disables the get-code button
 * and asks the presenter to start the send. The presenter answers through showVerifyResult, which
 * either runs a countdown on that button or re-enables it at once. submitRevise checks both fields
 * for emptiness, with a toast on each failure, before passing them to bindPhone.
 */
package com.shop.xiaolancang.my.view;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.countdown.Countdown;
import app.presenter.PhonePresenter;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Screen for changing the bound phone number. The presenter reports the send-code outcome back
 * through showVerifyResult.
 */
public class RevisePhoneNumberActivity extends BaseActivity<PhonePresenter> implements PhonePresenter.PhoneView {

    public TextView getCodeView;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView confirmView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_phone_number;
    }

    @Override
    public PhonePresenter createPresenter() {
        return new PhonePresenter();
    }

    @Override
    public void initViews() {
        setTitle(StringUtils.getString(R.string.my_revise_phone));
        getCodeView = findView(R.id.tv_get_code);
        confirmView = findView(R.id.tv_confirm_revise);
        confirmView = findView(R.id.tv_confirm_revise);
        phoneInput = findView(R.id.et_phone);
        codeInput = findView(R.id.et_code);
        getCodeView.setOnClickListener(v -> sendCode());
        confirmView.setOnClickListener(v -> submitRevise());
    }

    @Override
    public void initListeners() {

    }

    /**
     * The button stays disabled from here until resetCodeButton runs, which blocks repeat requests
     * while one is pending or counting down. An empty number returns early and leaves the button
     * enabled.
     */
    public final void sendCode() {
        String phoneNum = phoneInput.getText().toString();
        if (!isPhoneValid(phoneNum)) {
            return;
        }
        getCodeView.setEnabled(false);
        presenter.checkToken(phoneNum);
    }

    public final void submitRevise() {
        String phoneNum = phoneInput.getText().toString();
        String identifyCode = codeInput.getText().toString();
        boolean validPhone = isPhoneValid(phoneNum);
        if (!validPhone) {
            return;
        }
        // The phone is checked first, so with both fields empty only the phone toast appears.
        if (!isCodeValid(identifyCode)) {
            return;
        }
        presenter.bindPhone(phoneNum, identifyCode);
    }

    public final boolean isCodeValid(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked; any non-empty text passes, whatever its length or characters.
     */
    public final boolean isPhoneValid(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("请输入电话号码");
            return false;
        }
        return true;
    }

    @Override
    public void showVerifyResult(boolean isSuccess) {
        if (isSuccess) {
            // Each tick above zero shows the remaining count, so 42 appears as "42s". The zero
            // tick restores the label and re-enables the button. The subscription is registered
            // through addDisposable.
            Disposable disposable = Countdown.countdown(60).subscribe(t -> {
                if (t > 0) {
                    getCodeView.setText(t + "s");
                } else {
                    resetCodeButton();
                }
            });
            addDisposable(disposable);
        } else {
            resetCodeButton();
        }
    }

    public final void resetCodeButton() {
        getCodeView.setText("获取验证码");
        getCodeView.setEnabled(true);
    }
}
