/*
 * Second stage of the share QR job. compute encodes the distributor id of the shop at the owner's
 * position into a 52dp QR bitmap with the loaded logo inside, and onResult shows that bitmap in
 * the owner's QR view.
 */
package app.adapter2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.union.xlc.R;

import app.countdown.DensityUtils;
import app.constants.ImageLoader;
import app.share2.AsyncTask;

import com.example.qrcode.QRCodeEncoder;

public class ShareQrCodeTask extends AsyncTask<Bitmap> {
    public final ShareImageTask owner;
    public final Bitmap logo;

    public ShareQrCodeTask(ShareImageTask owner, Bitmap logo) {
        this.owner = owner;
        this.logo = logo;

    }

    @Override
    public Bitmap compute() {

        // The id is read from the adapter's list at this point, not when the first task started.
        String content = "" + owner.pagerAdapter.shops.get(owner.position).getDistributorId();

        Bitmap qrImage = QRCodeEncoder.createQRCode(content, DensityUtils.dp2px(52.0F), Color.parseColor(""), logo);

        return qrImage;
    }

    @Override
    public void onResult(Bitmap result) {
        ImageLoader.displayBitmap(owner.qrView, result, R.color.color_f7f7f7);
    }
}
