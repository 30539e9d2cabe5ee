package app.order.apply

import android.view.View
import app.adapter.PictureAdapter
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import com.union.xlc.R
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

/**
 * 点击删除按钮
 */
class DeletePictureClickListener(private val callback: PictureAdapter,
                                 private val activity: ApplyBackMoneyActivity) : f_2.a_2 {

    override fun a(adapter: f_2<Any, h_2>?, v: View, position: Int) {
        if (v.id == R.id.iv_delete) {
            // The adapter position indexes picPaths directly.
            activity.picPaths.removeAt(position)
            // A deletion frees a slot, so restore the empty add entry at index 0 if it was
            // removed.
            if (!activity.allowAddPic) {
                activity.allowAddPic = true
                activity.picPaths.add(0, "")
            }
            callback.notifyDataSetChanged()
        }
    }
}
