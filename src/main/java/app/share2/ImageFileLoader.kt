/*
 * Downloads url through Glide, emits the resulting File once and then completes.
 * futureTarget.get() blocks until the download ends, so this must be subscribed off the main
 * thread.
 */
package app.share2

import android.content.Context
import com.bumptech.glide.Glide
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class ImageFileLoader<T>(private val context: Context, private val url: String) : ObservableOnSubscribe<File?> {
    override fun subscribe(e: ObservableEmitter<File?>) {
        val futureTarget = Glide.with(context).downloadOnly().load(url).submit()
        e.onNext(futureTarget.get())
        e.onComplete()
    }
}
