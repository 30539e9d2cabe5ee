// Stand-in for UMeng's UMImage: the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** An image to share: a bitmap, a drawable resource, a local file or a web url. */
public class UMImage {

    private final Context context;
    private final Object source;
    /** Kept for the API; the system share sheet takes no thumbnail. */
    private UMImage thumb;
    private String title;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.source = bitmap;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.source = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.source = resId;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.source = file;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The web url, or null when the image is local. */
    public String toUrl() {
        return source instanceof String ? (String) source : null;
    }

    /** The local image decoded, or null for a url or an unreadable image. */
    public Bitmap toBitmap() {
        if (source instanceof Bitmap) {
            return (Bitmap) source;
        }
        if (source instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) source);
        }
        if (source instanceof File) {
            return BitmapFactory.decodeFile(((File) source).getAbsolutePath());
        }
        return null;
    }
}
