// Stand-in for XPopup's BasePopupView: the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup shown in a full-screen transparent Dialog. The content (getImplLayoutId() inflated, or
 * what createContentView() builds) is placed by layoutContent(); the rest of the screen is the
 * optional shadow, and a tap on it dismisses when dismissOnTouchOutside is set.
 */
public class BasePopupView extends FrameLayout {

    protected static final int SHADOW_COLOR = 0x7F000000;

    /** Settings from XPopup.Builder; defaults when the popup is shown without a builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;

    private View contentView;

    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Layout of the popup's content; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; by default inflates getImplLayoutId(). */
    protected View createContentView() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Places the content on the screen; centred by default. Called before every show. */
    protected void layoutContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    /** Called once, after the content has been created and added. */
    protected void onCreate() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** The content view, or null before the first show. */
    protected View getContentView() {
        return contentView;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            contentView = createContentView();
            if (contentView != null) {
                // Taps inside the content must not fall through to the outside-dismiss handler.
                contentView.setClickable(true);
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                addView(contentView, lp instanceof FrameLayout.LayoutParams
                        ? lp
                        : new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        setBackground(popupInfo.hasShadowBg ? new ColorDrawable(SHADOW_COLOR) : null);
        if (contentView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            layoutContent(params);
            contentView.setLayoutParams(params);
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (callback != null) {
            callback.beforeShow();
        }
        dialog.show();
        animateIn();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback != null && callback.onBackPressed()) {
                    return;
                }
                if (popupInfo.dismissOnBackPressed) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        d.setOnDismissListener(di -> {
            onDismiss();
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onDismiss();
            }
        });
        return d;
    }

    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation;
        View v = contentView;
        if (v == null || animation == null || animation == PopupAnimation.NoAnimation) {
            return;
        }
        float distance = getResources().getDisplayMetrics().heightPixels / 3f;
        switch (animation) {
            case ScaleAlphaFromCenter:
                v.setScaleX(0.85f);
                v.setScaleY(0.85f);
                v.setAlpha(0f);
                break;
            case TranslateAlphaFromBottom:
                v.setTranslationY(distance);
                v.setAlpha(0f);
                break;
            case TranslateFromBottom:
                v.setTranslationY(distance);
                break;
            case TranslateFromTop:
                v.setTranslationY(-distance);
                break;
            default:
                break;
        }
        v.animate().scaleX(1f).scaleY(1f).alpha(1f).translationY(0f).setDuration(200).start();
    }
}
