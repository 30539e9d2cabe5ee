/*
 * A centered popup for entering a cart remark. setInitialRemark seeds the input before showing.
 * Confirm hands the edited text to RemarkCallback and closes, while cancel closes without calling
 * it.
 */
package app.dialog.share;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.union.xlc.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 备注弹窗
 */

public class RemarkDialog extends CenterPopupView {
    private TextView confirmView;
    private TextView cancelView;
    private EditText remarkInput;
    private RemarkCallback remarkListener;
    private String initialRemark;

    public RemarkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_shopping_cart_add_remark;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        remarkInput = findViewById(R.id.et_input);
        // The remark passed in before showing is put into the input each time onCreate() runs.
        remarkInput.setText(initialRemark);

        cancelView.setOnClickListener(view -> {
            dismiss();
        });

        // The text goes to the callback before dismiss(). A missing callback just means the text is
        // dropped.
        confirmView.setOnClickListener(v -> {
            if (null != remarkListener) {
                // The text is passed as typed and may be empty.
                remarkListener.onRemarkConfirmed(remarkInput.getText().toString());
            }

            dismiss();
        });

    }

    public RemarkCallback getRemarkListener() {
        return remarkListener;
    }

    public void setRemarkListener(RemarkCallback remarkListener) {
        this.remarkListener = remarkListener;
    }

    public String getInitialRemark() {
        return initialRemark;
    }

    /**
     * Takes effect only if called before onCreate fills the input. Later calls do not change the
     * input while it is shown.
     */
    public void setInitialRemark(String initialRemark) {
        this.initialRemark = initialRemark;
    }

    /**
     * Receives the remark text when the user confirms.
     */
    public interface RemarkCallback {
        void onRemarkConfirmed(String string);
    }

}
