package app.myorder.ui

import android.net.Uri
import com.sl.utakephoto.exception.TakeException
import e.c.a.a.i_2
import e.c.a.a.s
import e.o.a.c.b_2

class PhotoTakeCallback(
    val fragment: FeedbackSubmitFragment
) : b_2 {

    override fun a(ex: TakeException?) {
        i_2.b("ShopSettingActivity", ex)
    }

    override fun a(uriList: MutableList<Uri>) {
        // Only the first returned Uri is used. It is resolved to a file and uploaded by its path.
        if (uriList.isNotEmpty()) {
            val uri = uriList[0]
            val file = s.a(uri)
            val absolutePath = file.absolutePath
            fragment.uploadPhotoFile(absolutePath)
        }
    }

    override fun a() {

    }
}
