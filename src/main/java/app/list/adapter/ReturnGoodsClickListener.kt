package app.list.adapter

import android.view.View
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

class ReturnGoodsClickListener(private val owner: MyReturnOrderAdapter, private val helper: h_2) : f_2.b_2 {

    override fun a(adapter: f_2<*, *>?, view: View?, position: Int) {
        if (owner.l() != null) {
            owner.l().a(owner, helper.itemView, helper.g())
        }
    }
}
