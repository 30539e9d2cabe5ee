package com.shop.xiaolancang.logistical.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.LogisticsInfo
import app.logistics.adapter.LogisticsInfoAdapter
import app.logistics.listener.CopyExpressCodeListener
import app.order.logistics.LogisticsPresenter
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_logistical_detail.*

class LogisticalDetailActivity : BaseListActivity<LogisticsPresenter>(),
    LogisticsPresenter.LogisticsView {
  private var type = 0

  private var logisticsInfo: LogisticsInfo? = null

  private lateinit var addressManagerAdapter: LogisticsInfoAdapter

  private var orderNo = ""

  companion object {
    /** The logistics shown on the screen, or null before they are loaded. */
    @JvmStatic
    fun getLogisticsInfo(activity: LogisticalDetailActivity): LogisticsInfo? = activity.logisticsInfo
  }

  override fun getLayoutId() = R.layout.activity_logistical_detail

  override fun createPresenter(): LogisticsPresenter = LogisticsPresenter()

  override fun initWidgets() {
    // A missing extra gives type 0; initListeners loads logistics for 0, the track for 1, and
    // nothing for any other value.
    type = intent?.getIntExtra("type", 0) ?: 0
    orderNo = intent?.getStringExtra("orderNo") ?: ""
  }

  override fun initViews() {
    setTitle("物流详情")
    addressManagerAdapter = LogisticsInfoAdapter()
    logistical_info_list.setHasFixedSize(true)
    logistical_info_list.layoutManager = LinearLayoutManager(this)
    logistical_info_list.adapter = addressManagerAdapter
    tv_copy_logistics_num.setOnClickListener(CopyExpressCodeListener(this))
  }

  override fun initListeners() {
    when (type) {
      0 -> presenter.loadLogistics(orderNo)
      1 -> presenter.loadTrack(orderNo)
    }
  }

  override fun onLogisticsLoaded(result: LogisticsInfo) {
    logisticsInfo = result
    showLogisticsInfo()
  }

  // The header text is built by string concatenation.
  @SuppressLint("SetTextI18n")
  private fun showLogisticsInfo() {
    logisticsInfo?.let {
      tv_logistics_num.text = "${it.expressCompany} ${it.expressCode}"
      // With no nodes the placeholder is shown and the adapter keeps whatever it held; the company
      // and code line is still set.
      if (it.nodes.isEmpty()) {
        showNoContent("暂无物流信息")
      } else {
        addressManagerAdapter.setNewData(it.nodes)
      }
    }
  }
}
