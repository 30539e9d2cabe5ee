package app.list.adapter

import android.view.View
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

class MyOrderGoodsClickListener(private val owner: MyOrderAdapter, private val helper: h_2) : f_2.b_2 {

    /**
     * Reports any click in the inner goods list against the outer order row's position, not the
     * inner one.
     */
    override fun a(adapter: f_2<*, *>?, view: View?, position: Int) {
        if (owner.l() != null) {
            owner.l().a(owner, helper.itemView, helper.g())
        }
    }
}
