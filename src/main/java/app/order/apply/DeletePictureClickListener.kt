/*
 * Handles taps on a picture cell's delete button by removing that path from the activity's list,
 * putting back the add-picture placeholder if it was missing, and redrawing the adapter.
 */
package app.order.apply

import android.view.View
import app.adapter.PictureAdapter
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 点击删除按钮
 */
class DeletePictureClickListener(private val callback: PictureAdapter,
                                 private val activity: ApplyBackMoneyActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, v: View, position: Int) {
        if (v.id == R.id.iv_delete) {
            // The adapter position is used directly as the index into picPaths, so the adapter
            // must show picPaths in the same order.
            activity.picPaths.removeAt(position)
            // When adding was disabled, the list held no placeholder, so an empty path is put back
            // at index 0, the cell AddPictureClickListener treats as add.
            if (!activity.allowAddPic) {
                activity.allowAddPic = true
                activity.picPaths.add(0, "")
            }
            callback.notifyDataSetChanged()
        }
    }
}
