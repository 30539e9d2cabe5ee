/*
 * Bottom popup listing ExpressInfo items in a RecyclerView, where at most one item can be checked;
 * confirming hands the checked item to the listener. The adapter's click handler toggles the
 * tapped item's isSelect flag and clears the previously checked row. It keeps selectedIndex and
 * selectedExpress in step, and the confirm button reads selectedExpress.
 */
package app.dialog.share

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import com.shop.xiaolancang.bean.ExpressInfo
import app.express.ExpressInfoAdapter
import com.lxj.xpopup.core.BottomPopupView

class SelectExpressDialog(
    context: Context,
    private var datas: List<ExpressInfo>,
    private var listener: SelectExpressListener?
) : BottomPopupView(context) {

    interface SelectExpressListener {
        fun onExpressSelected(info: ExpressInfo)
    }

    /**
     * Position of the checked row, or -1 when none; it is always set and cleared together with
     * selectedExpress.
     */
    private var selectedIndex = -1

    private var selectedExpress: ExpressInfo? = null

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_confirm_express).setOnClickListener {
            if (selectedExpress != null) {
                listener?.onExpressSelected(selectedExpress!!)
                dismiss()
            } else {
                com.hjq.toast.ToastUtils.show("请选择物流公司")
            }
        }

        val expressInfoAdapter = ExpressInfoAdapter()
        expressInfoAdapter.setOnItemClickListener { adapter, _, position ->
            selectedExpress = adapter.getItem(position) as ExpressInfo
            selectedExpress!!.isSelect = !selectedExpress!!.isSelect
            expressInfoAdapter.notifyItemChanged(position)
            // clear the previously selected item
            if (selectedIndex != -1) {
                val selectedExpress = adapter.getItem(selectedIndex) as ExpressInfo
                selectedExpress.isSelect = false
                expressInfoAdapter.notifyItemChanged(selectedIndex)
            }

            if (!selectedExpress!!.isSelect) {
                selectedIndex = -1
                selectedExpress = null
            } else {
                selectedIndex = position
            }

        }
        findViewById<RecyclerView>(R.id.rv_express).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = expressInfoAdapter
        }
        // Resets the flag on every passed-in item so no row starts checked; this changes the
        // caller's ExpressInfo objects themselves.
        datas.map {
            it.isSelect = false
        }
        expressInfoAdapter.setNewData(datas)
    }

    override fun getImplLayoutId(): Int =
        R.layout.dialog_select_express
}
