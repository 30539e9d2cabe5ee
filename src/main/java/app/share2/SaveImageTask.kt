/*
 * Copies a downloaded image into the app's image directory under a timestamp name with an
 * extension that matches the detected image type, then asks the media scanner to index it. The
 * scanned URI reaches callback through MediaScanListener, and an IOException reports null instead.
 */
package app.share2

import android.content.Context
import android.media.MediaScannerConnection
import app.share2.ShareHelper2.getExtension
import app.share2.ShareHelper2.getImageDir
import com.blankj.utilcode.util.FileIOUtils
import com.lxj.xpopup.util.ImageHeaderParser
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class SaveImageTask<T>(private val context: Context, val callback: SaveResultListener) : Consumer<File?> {
    override fun accept(srcFile: File?) {
        val imageDirPath = getImageDir()
        val imageDir = File(imageDirPath)
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }
        // This .jpeg name is only a first guess; a fresh timestamp and the detected extension
        // replace it below.
        var file = File(imageDir, "${System.currentTimeMillis()}.jpeg")
        if (file.exists()) {
            file.delete()
        }
        try {
            val imageType = FileInputStream(srcFile).use { ImageHeaderParser.getImageType(it) }
            val extension = getExtension(imageType)
            file = File(imageDir, "${System.currentTimeMillis()}.$extension")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            FileIOUtils.writeFileFromIS(file, FileInputStream(srcFile))
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/$extension"), MediaScanListener(this))
        } catch (e1: IOException) {
            e1.printStackTrace()
            // Even on failure the callback still gets an onUriReady call, so counting listeners
            // keep advancing toward their totals.
            callback.onUriReady(null)
        }
    }
}
