package app.dialog.share

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class PopupImageTarget(private val anchorView: View) : OnSrcViewUpdateListener {
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
//根据 position 在 anchorView 中查找
        if (anchorView is RecyclerView) {

            // Look up the attached view for the adapter position; null when it is not laid out.
            val itemView = anchorView.layoutManager?.findViewByPosition(position)
            /*默认第0个view*/
            if (itemView is ConstraintLayout) {

                val imageView = itemView.getChildAt(0)
                // Any other layout leaves the viewer's source view unchanged.
                if (imageView is ImageView) {

                    popupView.updateSrcView(imageView)
                }
            }

        }
    }
}
