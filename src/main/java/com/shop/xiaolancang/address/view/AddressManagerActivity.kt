/*
 * Lists the user's addresses and reloads them from AddressListPresenter on every onResume, so
 * returning from the add or edit screen refreshes the list. Taps on items go to
 * AddressSelectListener and taps on item children go to AddressItemClickListener, both given this
 * activity. A delete is applied locally at selectedPosition when onAddressDeleted arrives.
 */
package com.shop.xiaolancang.address.view

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import address.adapter.AddressItemAdapter
import address.listener.AddNewAddressClickListener
import address.listener.AddressItemClickListener
import address.listener.AddressSelectListener
import address.presenter.AddressListPresenter
import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.address.AddressInfo

class AddressManagerActivity : BaseListActivity<AddressListPresenter>(), AddressListPresenter.AddressListView {

    /**
     * Taken from the intent extra of the same name, defaulting to 0; the safe call also covers a
     * null intent.
     */
    var type = 0
    private lateinit var addressManagerAdapter: AddressItemAdapter
    /**
     * -1 means no row is chosen, and onAddressDeleted then does nothing.
     */
    var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_assress_manager
    }

    override fun initWidgets() {
        type = intent?.getIntExtra("type", 0) ?: 0
    }

    override fun createPresenter(): AddressListPresenter {
        return AddressListPresenter()
    }

    override fun initViews() {
        setTitle("地址管理")
        findViewById<Button>(R.id.btn_add_address).setOnClickListener(AddNewAddressClickListener)
        addressManagerAdapter = AddressItemAdapter()
        addressManagerAdapter.setOnItemClickListener(AddressSelectListener(this))
        addressManagerAdapter.setOnItemChildClickListener(AddressItemClickListener(this))
        findViewById<RecyclerView>(R.id.address_list).run {
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(this@AddressManagerActivity))
            setAdapter(addressManagerAdapter)
        }
    }

    override fun initListeners() {

    }

    override fun onResume() {
        super.onResume()
        presenter.loadAddressList()
    }

    override fun showAddressList(addressList: List<AddressInfo>) {
        findViewById<RecyclerView>(R.id.address_list).setVisibility(View.VISIBLE)
        addressManagerAdapter.setNewData(addressList)
    }

    /**
     * Removes the row locally instead of reloading, and switches to the empty view once the last
     * row is gone.
     */
    override fun onAddressDeleted() {
        if (selectedPosition == -1) {
            return
        }
        addressManagerAdapter.remove(selectedPosition)
        if (addressManagerAdapter.getData().size == 0) {
            showEmptyView()
        }
    }

    /**
     * Hides the list and shows the no-content message in its place.
     */
    override fun showEmptyView() {
        findViewById<RecyclerView>(R.id.address_list).setVisibility(View.GONE)
        showNoContent("暂无内容")
    }
}
