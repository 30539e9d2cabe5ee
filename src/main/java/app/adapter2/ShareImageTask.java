/*
 * First step of a two-stage job that puts a QR code on a share page. compute loads the image of
 * the shop at position as a 20dp by 20dp bitmap. onResult then starts a ShareQrCodeTask through
 * CountDown.runTask with that bitmap as the logo. The fields stay public because the follow-up
 * task reads the adapter, the position and the target view from this one.
 */
package app.adapter2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.countdown.DensityUtils;
import app.share2.AsyncTask;
import app.share2.CountDown;
import app.ui.AppSettings;

import java.util.concurrent.ExecutionException;

public class ShareImageTask extends AsyncTask<Bitmap> {
    public final SharePagerAdapter pagerAdapter;
    public final int position;
    public final ImageView qrView;

    public ShareImageTask(SharePagerAdapter sharePagerAdapter, int position, ImageView qrView) {
        this.pagerAdapter = sharePagerAdapter;
        this.position = position;
        this.qrView = qrView;
    }

    @Override
    public Bitmap compute() {

        try {
            // submit(...).get() blocks until Glide delivers the bitmap, so this must not run on
            // the main thread, where Glide refuses such calls.
            Bitmap logo = Glide.with(AppSettings.getAppContext()).asBitmap().load(pagerAdapter.shops.get(position).getImage()).submit(DensityUtils.dp2px(20.0F), DensityUtils.dp2px(20.0F)).get();

            return logo;
        } catch (ExecutionException e1) {
            e1.printStackTrace();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // Reached only when the load failed or was interrupted; null stops the chain in onResult
        // and leaves the QR view untouched.
        return null;
    }

    @Override
    public void onResult(Bitmap result) {
        if (result != null) {
            CountDown.runTask(new ShareQrCodeTask(this, result));
        }
    }
}
