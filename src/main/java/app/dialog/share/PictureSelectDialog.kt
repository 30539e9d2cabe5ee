/*
 * Bottom popup offering camera, photo album or cancel. Camera reports 1 and album reports 2 to the
 * optional listener before closing, while cancel just closes.
 */
package app.dialog.share

import android.content.Context
import android.widget.TextView
import com.union.xlc.R
import com.lxj.xpopup.core.BottomPopupView

class PictureSelectDialog(context: Context) : BottomPopupView(context){
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_select_camera).setOnClickListener {
            mOnItemClickListener?.onPictureSelect(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_select_photo_album).setOnClickListener {
            mOnItemClickListener?.onPictureSelect(2)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_picture
    /**
     * Set through setOnItemClickListener before the popup is shown; if it stays null, taps still
     * dismiss but report nothing.
     */
    var mOnItemClickListener: PictureSelectListener? = null

    interface PictureSelectListener{
        fun onPictureSelect(type : Int)
    }

    fun setOnItemClickListener(itemClickListener: PictureSelectListener){
        this.mOnItemClickListener = itemClickListener
    }

    companion object {
    }
}
