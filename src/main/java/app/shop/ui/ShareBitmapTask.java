/*
 * Captures the share activity's current view into a bitmap and then shares it through ShareHelper
 * with the stored index. compute returns null when there is no current view. onResult shares only
 * a non-null bitmap, so in that case nothing happens.
 */
package app.shop.ui;

import android.graphics.Bitmap;

import app.share.ShareHelper;
import app.share2.AsyncTask;
import app.share2.ShareHelper2;
import com.shop.xiaolancang.shop.view.ShopShareActivity;

public class ShareBitmapTask extends AsyncTask<Bitmap> {
    public final ShopShareActivity activity;
    public final int index;

    public ShareBitmapTask(ShopShareActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Bitmap compute() {
        return ShopShareActivity.getCurrentView2(activity) == null ? null : ShareHelper2.captureView(ShopShareActivity.getCurrentView2(activity));
    }

    @Override
    public void onResult(Bitmap bitmap) {
        if (bitmap != null) {
            ShareHelper.shareImage(activity, bitmap, index);
        }
    }
}
