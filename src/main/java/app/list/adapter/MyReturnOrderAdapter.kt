/*
 * Binds return-order rows with header texts, a summed goods count, a nested goods list and one
 * action button. convert fills the texts, then calls bindGoodsList and bindButtons. Taps on nested
 * goods reach this adapter's item click listener as taps on the row.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GoodsInfoAdapter
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.order.MyReturnOrderItemInfo
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyReturnOrderAdapter : BaseQuickAdapter<MyReturnOrderItemInfo, BaseViewHolder>(
        R.layout.item_my_order_service_info) {

    override fun convert(helper: BaseViewHolder, item: MyReturnOrderItemInfo) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.orderNo)
        helper.setText(R.id.tv_order_status_desc, item.statusDesc)
        helper.setText(R.id.tv_order_time, "申请时间：" + item.returnApplyTime)
        val num = item.skuList.size
        // Counts units, not lines: skuNum values 2 and 3 give "共5件商品", and an empty skuList gives
        // 0.
        var goodNumber = 0
        for (i in 0 until num) {
            val skuListBean = item.skuList[i]
            goodNumber += skuListBean.skuNum
        }
        helper.setText(R.id.tv_goods_num, "共" + goodNumber + "件商品")
        helper.setText(R.id.tv_total_amount, "合计:¥" + item.returnAmount)
        helper.setText(R.id.tv_return_type, item.returnTypeDesc)
        val skuList = item.skuList
        bindGoodsList(helper, skuList)
        bindButtons(helper, item)
    }

    private fun bindButtons(helper: BaseViewHolder, item: MyReturnOrderItemInfo) {
        helper.addOnClickListener(R.id.tv_btn_first)
        val tvBtnFirst: TextView = helper.getView(R.id.tv_btn_first)
        // The whole operate text is one label. It gets the main style only when it equals "撤销申请",
        // and an empty value hides the button.
        if (!TextUtils.isEmpty(item.operate)) {
            tvBtnFirst.text = item.operate
            setButtonStyle(tvBtnFirst, true, "撤销申请" == item.operate)
        } else {
            setButtonStyle(tvBtnFirst, false, false)
        }
    }

    /**
     * 绑定商品数据
     */
    private fun bindGoodsList(helper: BaseViewHolder, datas: List<SkuListBean>) {
        // A new nested adapter on each bind keeps recycled rows from showing another order's
        // goods.
        val orderGoodsAdapter = GoodsInfoAdapter()
        // ReturnGoodsClickListener turns a goods-line tap into a tap on this outer row.
        orderGoodsAdapter.setOnItemClickListener(ReturnGoodsClickListener(this, helper))
        val recyclerView: RecyclerView = helper.getView(R.id.goods_list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = orderGoodsAdapter
        orderGoodsAdapter.setNewData(datas)
    }

    /**
     * 订单tag实现
     */
    private fun setButtonStyle(tvBtn: TextView, isShow: Boolean, isMain: Boolean) {
        var drawableId = 0
        // A hidden button still gets the non-main colors and background, so a recycled row drops
        // an earlier main style.
        when (isShow) {
            true -> tvBtn.visibility = View.VISIBLE
            else -> tvBtn.visibility = View.GONE
        }
        val textColor: Int
        when (isMain) {
            // isMain selects the settlement background with white text; otherwise the button gets
            // the logistics-style background with color_4a4a4a.
            true -> {
                drawableId = R.drawable.shoppingcart_bg_select_settlement
                textColor = tvBtn.context.resources.getColor(R.color.white)

            }
            else -> {
                drawableId = R.drawable.shape_shop_customer_order_detail_look_logistics_bg
                textColor = tvBtn.context.resources.getColor(R.color.color_4a4a4a)
            }
        }
        tvBtn.setTextColor(textColor)
        tvBtn.setBackgroundResource(drawableId)
    }
}
