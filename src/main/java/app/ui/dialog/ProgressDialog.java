/*
 * Shows one loading dialog at a time with an animated image, and keeps it in the static instance.
 * showProgress dismisses any dialog still showing, builds a new one from the progress_hud layout,
 * loads the spinner drawable with Glide and shows it. hideProgress dismisses the dialog and clears
 * the reference, so a second call finds null and only sets null again.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.union.xlc.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(final Context context, final int theme) {
        super(context, theme);
    }

    /***
     * Dialog实例
     */
    public static ProgressDialog instance;

    /***
     * 显示加载对话框
     *
     * @param ctx 上下文
     * @param cancelable 能否取消
     * @param cancelListener 监听器
     */
    public static ProgressDialog showProgress(final Context ctx,
                                              boolean cancelable,
                                              DialogInterface.OnCancelListener cancelListener) {
        // 关闭之前的对话框
        if (null != instance && instance.isShowing()) {
            // Without this dismiss the old window would stay on screen, because instance is about
            // to be overwritten and the old dialog could no longer be reached.
            instance.dismiss();
        }

        // 加载样式
        instance = new ProgressDialog(ctx, R.style.ProgressHUD);
        instance.setContentView(DialogLayoutIds.progress_hud);
        instance.findViewById(R.id.message);
        ImageView imgView = instance.findViewById(R.id.spinnerImageView);
        // 加载动画图片
        RequestOptions requestOptions = new RequestOptions().centerInside();
        // Glide loads the drawable resource by its Integer id and applies centerInside, so the
        // image fits within the view's bounds without cropping.
        Glide.with(ctx)
                .load(Integer.valueOf(R.drawable.loading1))
                .apply(requestOptions)
                .into(imgView);

        // 点击外部不消失
        instance.setCanceledOnTouchOutside(false);
        // 是否可以按"返回键"消失
        instance.setCancelable(cancelable);
        // 取消监听
        instance.setOnCancelListener(cancelListener);

        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        // 设置屏幕中央显示
        params.gravity = Gravity.CENTER;
        if (!instance.isShowing()) {
            instance.show();
        }
        return instance;
    }

    /***
     * 隐藏对话框
     */
    public static void hideProgress() {
        // Dismisses the dialog if it is showing. The reference is cleared afterwards.
        if (null != instance && instance.isShowing()) {
            instance.dismiss();
        }
        // Cleared even when the dialog was not showing, so no dialog reference is kept between
        // uses.
        instance = null;
    }

}
