/*
 * A Glide bitmap transformation that first center-crops the image to the requested size. It then
 * paints the image through a BitmapShader onto a rounded rectangle covering the whole bitmap, so
 * the corners outside the curve are not painted. The radius passed in is multiplied by the display
 * density once, at construction. The private roundBitmap does the drawing, and the public static
 * overload feeds it the shared static radius.
 */
package app.decor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Static, holds the radius from the latest construction for roundBitmap(BitmapPool, Bitmap).
     * The argument is scaled by system density, e.g. 8 at density 3 gives 24 px.
     */
    public static float radius = 0f;

    private final float cornerRadius;

    /**
     * Density is read from Resources.getSystem(). Each construction also replaces the shared
     * static radius used by roundBitmap(pool, source).
     */
    public RoundedCornersTransformation(Context context, int radius) {
        this.cornerRadius = radius * Resources.getSystem().getDisplayMetrics().density;
        RoundedCornersTransformation.radius = this.cornerRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // Cropping comes first so the result is exactly outWidth x outHeight, and the rounding
        // then covers the cropped bitmap's full bounds.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap, cornerRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        return roundBitmap(pool, source, radius);
    }

    /**
     * Returns null for null input. The output is ARGB_8888, so it has an alpha channel for the
     * corners outside the rounded rectangle.
     */
    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source, float radius) {
        if (source == null){
            return null;
        }
        // Tries to reuse a same-size ARGB_8888 bitmap from Glide's pool, and allocates a new one
        // only when the pool returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // The rectangle matches the source size, so the shader maps source pixels onto the canvas
        // one to one.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
