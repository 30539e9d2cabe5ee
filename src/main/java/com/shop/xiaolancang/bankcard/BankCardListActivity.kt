/*
 * Lists bank cards in a vertical RecyclerView backed by BankCardAdapter, with BankCardPicker as
 * presenter. initViews builds the adapter and list, then initListeners fills it with three
 * default-constructed BankCardBean entries.
 */
package com.shop.xiaolancang.bankcard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.bankcard.BankCardBean
import com.union.xlc.R
import shop.bankcard.adapter.BankCardAdapter
import shop.bankcard.picker.BankCardPicker

class BankCardListActivity : BaseActivity<BankCardPicker>(), BankCardPicker.Listener {

    /**
     * Read in initListeners, so that call throws if it runs before initViews assigns the adapter.
     */
    private lateinit var cardAdapter: BankCardAdapter

    override fun getLayoutId(): Int =
        R.layout.activity_bankcard_list

    override fun createPresenter(): BankCardPicker = BankCardPicker()

    override fun initViews() {
        cardAdapter = BankCardAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_bank_card)
        // Tells RecyclerView that adapter content changes do not resize the list itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = cardAdapter
    }

    override fun initListeners() {
        val data = ArrayList<BankCardBean>()
        data.add(BankCardBean())
        data.add(BankCardBean())
        data.add(BankCardBean())
        cardAdapter.setNewData(data)
    }
}
