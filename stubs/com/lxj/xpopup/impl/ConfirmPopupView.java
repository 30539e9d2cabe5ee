// Stand-in for XPopup's ConfirmPopupView: the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centred dialog built in code: title, content, and cancel / confirm buttons. An empty title or
 * content is hidden. The views exist from the first show(); the buttons carry the tags
 * TAG_CANCEL / TAG_CONFIRM and generated ids.
 */
public class ConfirmPopupView extends CenterPopupView {

    public static final String TAG_TITLE = "xpopup_title";
    public static final String TAG_CONTENT = "xpopup_content";
    public static final String TAG_CANCEL = "xpopup_cancel";
    public static final String TAG_CONFIRM = "xpopup_confirm";

    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText = "取消";
    private CharSequence confirmText = "确定";
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean hideCancel;

    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return messageView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleView = text(context, TAG_TITLE, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        messageView = text(context, TAG_CONTENT, 15, Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(12), 0, 0);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);
        cancelView = text(context, TAG_CANCEL, 15, Color.GRAY);
        confirmView = text(context, TAG_CONFIRM, 15, 0xFF1E88E5);
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setPadding(pad, dp(10), pad, dp(10));
            button.setClickable(true);
            buttons.addView(button);
        }
        root.addView(buttons);

        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        root.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        messageView.setText(content);
        messageView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        cancelView.setText(cancelText);
        cancelView.setVisibility(hideCancel ? GONE : VISIBLE);
        confirmView.setText(confirmText);
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Confirm always dismisses in this stub, whereas XPopup's confirm button dismisses
            // only when the builder's autoDismiss setting is on (the default).
            dismiss();
        });
    }

    private TextView text(Context context, String tag, int sp, int color) {
        TextView view = new TextView(context);
        view.setId(View.generateViewId());
        view.setTag(tag);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
