package app.list.adapter

import app.model.OrderRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * 倒计时结束后发送事件
 */
object PostEventRunnable : Runnable {

    /**
     * Each run posts a fresh OrderRefreshEvent, and this object holds no state.
     */
    override fun run() {
        EventBus.getDefault().post(OrderRefreshEvent())
    }
}
