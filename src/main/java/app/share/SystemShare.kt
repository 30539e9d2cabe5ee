package app.share

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands files to the system share sheet: one uri goes out with ACTION_SEND, several with
 * ACTION_SEND_MULTIPLE. The receiving app is allowed to read the uris.
 */
class SystemShare private constructor(
    private val activity: Activity,
    private val contentType: String,
    private val uris: ArrayList<Uri>,
    private val title: String?
) {

    /**
     * Opens the chooser. Nothing happens when no uri was given.
     */
    fun shareBySystem() {
        if (uris.isEmpty()) {
            return
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = contentType
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    class Builder(private val activity: Activity) {
        private var contentType = "*/*"
        private val uris = ArrayList<Uri>()
        private var title: String? = null

        /** The MIME type of the shared files. */
        fun setContentType(contentType: String): Builder {
            this.contentType = contentType
            return this
        }

        /** Shares this one file. */
        fun setShareFileUri(uri: Uri): Builder {
            uris.clear()
            uris.add(uri)
            return this
        }

        /** Shares these files. */
        fun setShareFileUris(uris: ArrayList<Uri>): Builder {
            this.uris.clear()
            this.uris.addAll(uris)
            return this
        }

        /** The chooser's title. */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun build(): SystemShare {
            return SystemShare(activity, contentType, ArrayList(uris), title)
        }
    }
}
