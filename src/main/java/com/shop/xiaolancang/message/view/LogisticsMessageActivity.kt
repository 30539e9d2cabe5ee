package com.shop.xiaolancang.message.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.message.DeliveryNotifyBean
import app.message.adapter.DeliveryNotifyAdapter
import app.message.presenter.LogisticsPresenter
import app.message.listener.LogisticsItemClickListener
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_logistics_message.*

class LogisticsMessageActivity : BaseListActivity<LogisticsPresenter>(),
    LogisticsPresenter.LogisticsView {

  private lateinit var logisticalMessageAdapter: DeliveryNotifyAdapter

  override fun getLayoutId() = R.layout.activity_logistics_message

  override fun createPresenter(): LogisticsPresenter = LogisticsPresenter()

  override fun initViews() {
    setTitle("交易物流消息")
    logisticalMessageAdapter = DeliveryNotifyAdapter()
    logisticalMessageAdapter.setOnItemChildClickListener(LogisticsItemClickListener(logisticalMessageAdapter, this))
    logistics_info_list.setHasFixedSize(true)
    logistics_info_list.layoutManager = LinearLayoutManager(this)
    logistics_info_list.adapter = logisticalMessageAdapter
  }

  override fun loadPage(pageIndex: Int) {
    presenter.loadDeliveryNotifies(pageIndex)
  }

  override fun showDeliveryNotifies(list: List<DeliveryNotifyBean>) {
    // Shown again because onEmpty hides it.
    logistics_info_list.visibility = View.VISIBLE
    hideNoContent()
    // Page 1 replaces the list and ends the initial loading; later pages append and close the
    // load-more state.
    if (pageIndex == 1) {
      finishLoading()
      logisticalMessageAdapter.setNewData(list)
    } else {
      logisticalMessageAdapter.addData(list)
      logisticalMessageAdapter.loadMoreComplete()
    }
  }

  // An empty result hides the list and shows the placeholder instead.
  override fun onEmpty() {
    finishLoading()
    logistics_info_list.visibility = View.GONE
    showNoContent("暂无消息")
  }

  // Ends paging with the no-more-data state; no request is made here.
  override fun onLoadMore() {
    finishLoadMoreWithNoData()
  }


}
