package com.shop.xiaolancang.message.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.message.SystemNotifyBean
import app.message.adapter.SystemNotifyAdapter
import app.message.presenter.SystemNotifyPresenter
import app.message.listener.OfficialItemClickListener
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_official_message.*

class OfficialMessageActivity : BaseListActivity<SystemNotifyPresenter>(),
    SystemNotifyPresenter.SystemNotifyView {

  private lateinit var officialMessageAdapter: SystemNotifyAdapter

  override fun getLayoutId() = R.layout.activity_official_message

  override fun createPresenter(): SystemNotifyPresenter = SystemNotifyPresenter()

  override fun initViews() {
    setTitle("系统官方消息")
    officialMessageAdapter = SystemNotifyAdapter()
    officialMessageAdapter.setOnItemChildClickListener(OfficialItemClickListener(officialMessageAdapter, this))
    office_info_list.setHasFixedSize(true)
    office_info_list.layoutManager = LinearLayoutManager(this)
    office_info_list.adapter = officialMessageAdapter
  }

  override fun showSystemNotifies(list: List<SystemNotifyBean>) {
    // Shown again because onEmpty hides it.
    office_info_list.visibility = View.VISIBLE
    hideNoContent()
    // Page 1 replaces the list and ends the initial loading; both branches close the load-more
    // state.
    if (pageIndex == 1) {
      finishLoading()
      officialMessageAdapter.setNewData(list)
      officialMessageAdapter.loadMoreComplete()
    } else {
      officialMessageAdapter.addData(list)
      officialMessageAdapter.loadMoreComplete()
    }

  }

  override fun loadPage(pageIndex: Int) {
    presenter.loadSystemNotifies(pageIndex)
  }

  // Ends paging with the no-more-data state; no request is made here.
  override fun onLoadMore() {
    finishLoadMoreWithNoData()
  }

  // An empty result hides the list and shows the placeholder instead.
  override fun onEmpty() {
    finishLoading()
    office_info_list.visibility = View.GONE
    showNoContent("暂无消息")
  }


}
