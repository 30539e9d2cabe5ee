/*
 * Shows a bottom popup listing cancel reasons as a single-choice list and passes the chosen reason
 * to a registered ReasonClickListener when confirmed. onCreate wires the confirm button and the
 * list together: tapping a row records it in selectedReason and moves the select flag onto that
 * row, and confirm reads selectedReason. Confirm stays on screen with a toast until a row has been
 * tapped. If setItemClick was never called, confirm still dismisses but the choice goes nowhere.
 */
package app.dialog.share

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.DividerDecoration
import com.shop.xiaolancang.bean.order.CancelReason
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils

/**
 * confirmStr becomes the confirm button's label, and datas is handed unchanged to the list
 * adapter.
 */
class CancelReasonDialog(
    context: Context,
    private var datas: List<CancelReason>,
    private var confirmStr: String,
    cancelStr: String
) : com.lxj.xpopup.core.BottomPopupView(context) {

    private var itemClick: ReasonClickListener? = null
    /**
     * Holds the last tapped reason. It stays null until a row is tapped, even if an item in datas
     * already carries a select flag.
     */
    private var selectedReason: CancelReason? = null

    interface ReasonClickListener {
        fun onReasonSelected(reason: CancelReason)
    }

    fun setItemClick(itemClick: ReasonClickListener) {
        this.itemClick = itemClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_back_money
    }

    override fun onCreate() {
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setText(confirmStr)
        tvConfirm.setOnClickListener {
            // Without a tapped row, the click only shows a toast and returns, so the popup stays
            // open.
            if (selectedReason == null) {
                ToastUtils.show("请选择退款原因")
                return@setOnClickListener
            }
            // The early return above means selectedReason is non-null at this point.
            itemClick?.onReasonSelected(selectedReason!!)
            dismiss()
        }
        val recycleView = findViewById<RecyclerView>(R.id.recycle_view)
        val cancelOrderAdapter = CancelReasonAdapter()
        cancelOrderAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val list = adapter.getData()
            // Clearing the flag on every item before marking the tapped one keeps at most one row
            // selected. For example, tapping row 2 after row 0 clears row 0 and marks row 2.
            for (i in list.indices) {
                val bean = list[i] as CancelReason
                bean.setSelect(false)
            }
            selectedReason = adapter.getItem(position) as CancelReason
            selectedReason?.setSelect(true)
            // A full refresh is needed because both the old row and the new row change appearance.
            cancelOrderAdapter.notifyDataSetChanged()
        })
        cancelOrderAdapter.setNewData(datas)
        recycleView.setHasFixedSize(true)
        recycleView.setLayoutManager(LinearLayoutManager(recycleView.getContext()))
        recycleView.addItemDecoration(
            DividerDecoration(
                recycleView.getContext(),
                DividerItemDecoration.VERTICAL,
                30, 0
            )
        )
        recycleView.setAdapter(cancelOrderAdapter)
    }

    fun setCancleVisiable(isShow: Boolean) {

    }
}
