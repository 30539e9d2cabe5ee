// Stand-in for UMeng's ShareAction: the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Hands the text, web page and image on to the system share sheet (ACTION_SEND in a chooser).
 * A web page and an image url travel as text; a local image is put into MediaStore and sent as a
 * stream (text only if that fails). A platform never set in PlatformConfig gets onError.
 */
public class ShareAction {

    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARE_MEDIA target = platform;
        if (target == null || !PlatformConfig.isConfigured(target)) {
            if (callback != null) {
                callback.onError(target, new IllegalStateException("share platform not configured: " + target));
            }
            return;
        }
        StringBuilder body = new StringBuilder();
        append(body, text);
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.getUrl());
            if (!TextUtils.isEmpty(web.getTitle())) {
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            }
        }
        Uri stream = null;
        if (image != null) {
            if (web == null && !TextUtils.isEmpty(image.getTitle())) {
                send.putExtra(Intent.EXTRA_SUBJECT, image.getTitle());
            }
            append(body, image.toUrl());
            stream = saveToMediaStore(image.toBitmap());
        }
        if (stream != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, stream);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        if (body.length() > 0) {
            send.putExtra(Intent.EXTRA_TEXT, body.toString());
        }
        if (callback != null) {
            callback.onStart(target);
        }
        try {
            activity.startActivity(Intent.createChooser(send, chooserTitle(target)));
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(target, e);
            }
            return;
        }
        if (callback != null) {
            // This is called as soon as the chooser starts, before the user picks an app, and
            // onCancel is never called here. In UMeng, onResult follows a share the platform
            // reports as done, and onCancel follows a cancelled one.
            callback.onResult(target);
        }
    }

    private Uri saveToMediaStore(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            String saved = MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
            return saved == null ? null : Uri.parse(saved);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }

    private static String chooserTitle(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "分享到微信";
            case WEIXIN_CIRCLE:
                return "分享到朋友圈";
            case SINA:
                return "分享到微博";
            default:
                return "分享到QQ";
        }
    }
}
