package app.list.adapter

import app.model.PlainModelE
import k.a.a.d_2

/**
 * 倒计时结束后发送事件
 */
object PostEventRunnable : Runnable {

    /**
     * Each run posts a fresh, empty PlainModelE, and this object holds no state.
     */
    override fun run() {
        d_2.a().a(PlainModelE<Any>())
    }
}
