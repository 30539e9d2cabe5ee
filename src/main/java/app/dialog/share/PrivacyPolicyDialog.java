/*
 * A centered popup shows the privacy notice, with a red, tappable span over the two agreement
 * titles that opens them in a web view. Confirm records the "isFirstOpenApp" flag through SPUtils'
 * default preferences and dismisses. Cancel only informs the PolicyCallback.
 */
package app.dialog.share;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.union.xlc.R;

import app.constants.NavigationKt;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @description 隐私协议
 */

public class PrivacyPolicyDialog extends CenterPopupView implements View.OnClickListener {

    private PolicyCallback policyListener;
    private TextView policyTextView;


    public PrivacyPolicyDialog(@NonNull Context context, PolicyCallback listener) {
        super(context);
        this.policyListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_protect_policy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        policyTextView = findViewById(R.id.tv_policy_click);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("当您使用APP前，请仔细阅读");
        text.append("《青禾集隐私政策》");
        text.append("《用户协议》");
        text.append("，了解我们对您个人信息的处理规则。");
        // The lead sentence is 14 characters and the two bracketed titles are 9 and 6, so offsets
        // 14 to 29 cover exactly both titles. Editing any of these strings needs new offsets.
        text.setSpan(new ForegroundColorSpan(Color.RED), 14, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        text.setSpan(new ProtocolSpan(), 14, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyTextView.setText(text);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel does not call dismiss(). It only notifies the listener, if one is set.
            case R.id.tv_cancel:
                if (policyListener != null) {
                    policyListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                SPUtils.getInstance().put("isFirstOpenApp", true);
                dismiss();
                break;
        }
    }

    public interface PolicyCallback {
        void onCancel();
    }


    /**
     * One span covers both titles, so tapping either one opens the same combined page.
     */
    private class ProtocolSpan extends ClickableSpan {

        ProtocolSpan() {
            super();
        }

        @Override
        public void onClick(@NonNull View widget) {
            String url = "http://h5.mall.example/protocol";
            // Opens a web view with this page and title.
            NavigationKt.openWebView(url, "用户协议和隐私政策");
        }
    }
}
