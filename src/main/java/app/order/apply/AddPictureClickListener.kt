/*
 * Only a tap on position 0 of the picture list opens the activity's picture chooser, and taps on
 * any other position do nothing.
 */
package app.order.apply

import android.view.View
import com.shop.xiaolancang.service.ApplyBackMoneyActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 点击添加凭证
 */
class AddPictureClickListener(private val activity: ApplyBackMoneyActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, v: View?, position: Int) {
        if (position == 0) {
            activity.openPicChooser()
        }
    }
}
