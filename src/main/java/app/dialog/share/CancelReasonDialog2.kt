/*
 * Shows a bottom popup that lists cancel-order reasons for single selection and reports the chosen
 * one. The constructor only stores the list and the button labels. onCreate labels the buttons,
 * sets up the adapter and fills the list. Tapping a row moves the selection to that row. Confirm
 * then passes selectedReason to the optional ItemClickListener and dismisses, while cancel only
 * dismisses.
 */
package app.dialog.share

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.DividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.shop.xiaolancang.bean.order.CancelReason
import com.union.xlc.R
import com.lxj.xpopup.core.BottomPopupView

/**
 *
 * 取消订单原因 对话框
 */
class CancelReasonDialog2(context: Context, datas: List<CancelReason>, confirmStr: String, cancelStr: String) : BottomPopupView(context) {
    private var itemClickListener: ItemClickListener? = null
    private var reasons: List<CancelReason>? = null
    /**
     * Set only by a row tap; while it is null, confirm shows a toast and leaves the dialog open.
     */
    private var selectedReason: CancelReason? = null
    private var confirmText =""
    private var cancelText = ""
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_order
    }

    fun setItemClick(itemClick: ItemClickListener) {
        this.itemClickListener = itemClick
    }

    interface ItemClickListener {
        fun onItemClick(data: CancelReason)
    }

    init {
        this.reasons = datas

        this.confirmText = confirmStr
        this.cancelText = cancelStr
    }

    public override fun onCreate() {
        /* 取消按钮 */
        (findViewById<View>(R.id.tv_cancel) as TextView).apply {
            text = cancelText
            setOnClickListener {
         dismiss()
            }
        }
        /* 确定按钮 */
        (findViewById<View>(R.id.tv_confirm) as TextView).apply {
            text = confirmText
            setOnClickListener { view: View ->
                if (selectedReason == null) {
                    ToastUtils.show("请选择取消订单的原因")
                    return@setOnClickListener
                }
                // The listener is optional; without one the chosen reason is not reported, but dismiss()
                // still runs.
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(selectedReason!!)
                }
                dismiss()
            }
        }


        /* 创建列表 适配器*/
        val adapter = CancelReasonAdapter()
        // Keeps a single selection: every item's isSelect is cleared before the tapped one is set,
        // and notifyDataSetChanged redraws all rows so the old icon is replaced. For example,
        // tapping row 2 after row 0 leaves only row 2 marked.
        adapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            //单选 把所有的选择设置为false
            for (i in baseAdapter.data.indices) (baseAdapter.data[i] as CancelReason).isSelect = false

            //获取点击的item，设置为选中状态
            selectedReason = baseAdapter.getItem(position) as CancelReason
            selectedReason?.isSelect = true
            adapter.notifyDataSetChanged()
        }
        adapter.setNewData(reasons)


        /* 列表视图 */
        val recyclerView = findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.addItemDecoration(DividerDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL, 30, 0))
        recyclerView.setAdapter(adapter)
    }
}
