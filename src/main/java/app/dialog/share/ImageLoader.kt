/*
 * Image loader for the XPopup preview. loadImage hands the url, treated as a String, to
 * ImageEngine. getImageFile fetches the image as a file through Glide, blocking on get(), and
 * returns null if that throws.
 */
package app.dialog.share

import android.content.Context
import android.widget.ImageView
import app.image.GlideApp
import app.image.ImageEngine
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

/**
 * 预览图片的图片加载器
 */
 class ImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        ImageEngine.getInstance().loadImage(imageView.context,url as String,imageView)
    }

    override fun getImageFile(context: Context, url: Any): File? {
        var image_file: File? = null
        try {
            image_file = GlideApp.with(context).asFile()
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return image_file
    }
}
