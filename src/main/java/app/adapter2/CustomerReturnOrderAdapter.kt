/*
 * Renders each return-order row. convert sets the order number, status, apply time, goods count,
 * refund total and return type, then binds the nested goods list and the first button. Taps in the
 * nested list are forwarded to this adapter's item click listener with the row position.
 * setButtonStyle sets the button's visibility, text colour and background from two flags.
 */
package app.adapter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.order.CustomerReturnOrderItemInfo
import com.union.xlc.R
import app.adapter.GoodsInfoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomerReturnOrderAdapter :
    BaseQuickAdapter<CustomerReturnOrderItemInfo, BaseViewHolder>(R.layout.item_customer_order_service_info) {
    override fun convert(helper: BaseViewHolder, item: CustomerReturnOrderItemInfo) {
        helper.setText(R.id.tv_order_num, "订单号：${item.orderNo}")

        helper.setText(R.id.tv_order_status_desc, item.statusDesc)
        // returnApplyTime is interpolated as it is, without the millisecond formatting
        // CustomerOrderAdapter applies to orderTime.
        helper.setText(R.id.tv_order_time, "申请时间：${item.returnApplyTime}")
        helper.setText(R.id.tv_goods_num, "共${item.goodsNum}件商品")
        helper.setText(R.id.tv_total_amount, "合计:¥${item.returnAmount}")
        helper.setText(R.id.tv_return_type, item.returnTypeDesc)
        val skuList = item.skuList

        bindGoodsList(helper, skuList)

        bindFirstButton(helper, item)
    }

    fun bindFirstButton(
        helper: BaseViewHolder,
        item: CustomerReturnOrderItemInfo
    ) {
        // The child click is registered before the style is applied, so it stays attached even
        // while the button is gone.
        helper.addOnClickListener(
            R.id.tv_btn_first
        )
        val tvBtnFirst = helper.getView<TextView>(R.id.tv_btn_first) as TextView

        item.apply {
            // Every branch, including else, passes false for both flags, so the button is hidden
            // for any status and gets the secondary colour and background.
            when (status) {
                10 -> {
                    setButtonStyle(tvBtnFirst, false, false)
                }
                20 -> {
                    setButtonStyle(tvBtnFirst, false, false)
                }
                30 -> {
                    setButtonStyle(tvBtnFirst, false, false)
                }

                80 -> {
                    setButtonStyle(tvBtnFirst, false, false)
                }
                else -> {
                    setButtonStyle(tvBtnFirst, false, false)
                }
            }
        }
    }

    fun bindGoodsList(helper: BaseViewHolder, skuList: List<SkuListBean>) {
        val orderGoodsAdapter = GoodsInfoAdapter()
        orderGoodsAdapter.setOnItemClickListener(ReturnGoodsClickListener(this, helper))
        val mGoodsList =
            helper.getView<RecyclerView>(R.id.goods_list) as RecyclerView
        mGoodsList.setHasFixedSize(true)
        mGoodsList.layoutManager = LinearLayoutManager(mContext)
        mGoodsList.adapter = orderGoodsAdapter
        orderGoodsAdapter.setNewData(skuList)
    }

    /**
     * isShow chooses VISIBLE or GONE. isMain true gives white text on the settlement background;
     * false gives color_4a4a4a text on the logistics background.
     */
    fun setButtonStyle(tvBtn: TextView, isShow: Boolean, isMain: Boolean) {
        tvBtn.visibility = if (isShow) View.VISIBLE else View.GONE
        tvBtn.setTextColor(
            if (isMain) {
                tvBtn.context.resources.getColor(R.color.white)
            } else {
                tvBtn.context.resources.getColor(R.color.color_4a4a4a)
            }
        )
        tvBtn.setBackgroundResource(
            if (isMain) {
                R.drawable.shoppingcart_bg_select_settlement
            } else {
                R.drawable.shape_shop_customer_order_detail_look_logistics_bg
            }
        )
    }

}
