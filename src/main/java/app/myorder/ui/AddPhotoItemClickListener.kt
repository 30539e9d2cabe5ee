/*
 * Starts photo selection when the first cell of the feedback photo list is tapped, hiding the soft
 * keyboard first if the fragment still has an activity.
 */
package app.myorder.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddPhotoItemClickListener(
    val fragment: FeedbackSubmitFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // Position 0 is where the fragment keeps its empty add-photo placeholder while more photos
        // are allowed.
        if (position == 0) {
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                KeyboardUtils.hideSoftInput(activity)
            }
            fragment.requestPhotoPermission()
        }
    }
}
