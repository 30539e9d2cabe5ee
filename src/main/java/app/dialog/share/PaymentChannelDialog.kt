/*
 * Bottom popup that lets the user pick one payment channel from the supplied list and reports that
 * channel's type code to a listener. onCreate wires the cancel and pay buttons and makes the
 * WeChat and Alipay rows visible according to the channels list. It also attaches row clicks that
 * record the choice in selectedChannel and swap the check icons. The pay button forwards
 * selectedChannel only after a row has been tapped; otherwise it shows a toast and the popup stays
 * open.
 */
package app.dialog.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.shop.xiaolancang.bean.shoppingcart.PaymentChannelsBean
import com.union.xlc.R
import com.lxj.xpopup.core.BottomPopupView

class PaymentChannelDialog(
    context: Context, private var channels: List<PaymentChannelsBean>
    , private var listener: ChannelSelectListener?
) : BottomPopupView(context) {

    interface ChannelSelectListener {
        fun onChannelSelect(channel: Int)
    }

    /**
     * -1 means nothing has been chosen yet; a row click sets it to 1 or 2, matching the channel
     * type codes checked below.
     */
    private var selectedChannel = -1

    override fun onCreate() {
        val channelWx = findViewById<RelativeLayout>(R.id.rl_weixin)
        val channelZfb = findViewById<RelativeLayout>(R.id.rl_zhifubao)
        val ivWx = findViewById<ImageView>(R.id.iv_weixin_select)
        val ivZfb = findViewById<ImageView>(R.id.iv_zhifubao_select)

        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // Guards against confirming before a row is tapped, so the listener never receives -1.
            if (selectedChannel == -1) {
                com.hjq.toast.ToastUtils.show("请选择支付方式")
            } else {
                listener?.onChannelSelect(selectedChannel)
                dismiss()
            }
        }

        // channel type 1 is Alipay, type 2 is WeChat
        if (channels.size == 2) {
            channelWx.visibility = View.VISIBLE
            channelZfb.visibility = View.VISIBLE
        } else if (channels.size == 1) {
            val channel = channels[0]
            if (channel.type == 1) {
                channelZfb.visibility = View.VISIBLE
            } else if (channel.type == 2) {
                channelWx.visibility = View.VISIBLE
            }
        }
        channelWx.setOnClickListener {
            selectedChannel = 2
            setSelectIcon(ivWx, true)
            setSelectIcon(ivZfb, false)
        }
        channelZfb.setOnClickListener {
            selectedChannel = 1
            setSelectIcon(ivWx, false)
            setSelectIcon(ivZfb, true)
        }
    }

    private fun setSelectIcon(iv: ImageView, isSelect: Boolean) = iv.setImageResource(
        if (isSelect) R.drawable.shop_ic_stock_goods_manager_goods_select
        else R.drawable.shop_ic_stock_goods_manager_goods_un_select
    )

    override fun getImplLayoutId(): Int =
        R.layout.dialog_select_channel
}
