/*
 * Visit statistics screen that lists VisitInfoBean entries in a RecyclerView. initViews builds the
 * adapter with a text footer and attaches it, and initListeners asks the presenter to load.
 * showVisitInfo receives the result and shows either the list or the empty-state view.
 */
package com.shop.xiaolancang.shop.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import app.adapter2.VisitInfoAdapter
import app.shop.presenter.VisitInfoPresenter
import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.shop.VisitInfoBean

/**
 * @desc 访问统计
 */
class VisitStatisticsActivity : BaseListActivity<VisitInfoPresenter>(), VisitInfoPresenter.VisitInfoView {

    /**
     * lateinit, assigned in initViews, so it must be set before showVisitInfo uses it.
     */
    internal lateinit var logisticalDetailAdapter: VisitInfoAdapter

    override fun getLayoutId(): Int = R.layout.activity_visit_statistics

    override fun createPresenter(): VisitInfoPresenter = VisitInfoPresenter()

    override fun initViews() {
        setTitle("访问统计")

        logisticalDetailAdapter = VisitInfoAdapter()
        // Inflated without a parent and added as the adapter's footer.
        val footView = LayoutInflater.from(this).inflate(R.layout.item_foot_view_text, null)
        logisticalDetailAdapter.addFooterView(footView)
        val recyclerView = findViewById<RecyclerView>(R.id.visit_list)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = logisticalDetailAdapter
    }

    override fun initListeners() {
        // Requests the data; showVisitInfo is the view callback that receives the list.
        presenter.loadVisitInfo()
    }

    override fun showVisitInfo(infoBeans: List<VisitInfoBean>?) {
        // A null list and an empty list are handled alike: the list is hidden and "暂无数据" is shown.
        if (infoBeans == null || infoBeans.isEmpty()) {
            findViewById<RecyclerView>(R.id.visit_list)!!.visibility = View.GONE
            findViewById<ViewStub>(R.id.noContentView)!!.visibility = View.VISIBLE
            showNoContent("暂无数据")
        } else {
            findViewById<RecyclerView>(R.id.visit_list)!!.visibility = View.VISIBLE
            findViewById<ViewStub>(R.id.noContentView)!!.visibility = View.GONE
            // Replaces the adapter's data with the new list.
            logisticalDetailAdapter.setNewData(infoBeans)
        }
    }

}
