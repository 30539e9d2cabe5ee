/*
 * Shows a bill list screen whose RecyclerView is filled, in initListeners, with five
 * default-constructed AddressInfo items through an AddressAdapter.
 */
package com.shop.xiaolancang.shop.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.address.AddressInfo
import com.union.xlc.R

import app.adapter2.AddressAdapter
import app.shop.presenter.RawPresenter
import kotlinx.android.synthetic.main.activity_shop_bill.*

class ShopBillActivity : BaseActivity<RawPresenter>() {

    private lateinit var shopBillAdapter: AddressAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_bill
    }

    override fun createPresenter(): RawPresenter {
        return RawPresenter()
    }


    override fun initViews() {
        setTitle("账单")
        shopBillAdapter = AddressAdapter()
        // setHasFixedSize tells RecyclerView that changes to the items do not change the size of
        // the list view itself.
        visit_list.setHasFixedSize(true)
        visit_list.layoutManager = LinearLayoutManager(this)
        visit_list.adapter = shopBillAdapter
    }

    override fun initListeners() {
        val data = ArrayList<AddressInfo>()
        // 0..4 is inclusive, giving five items; initViews must already have created
        // shopBillAdapter, or the lateinit access throws.
        for (i in 0..4) {
            data.add(AddressInfo())
        }
        shopBillAdapter.setNewData(data)
    }
}
