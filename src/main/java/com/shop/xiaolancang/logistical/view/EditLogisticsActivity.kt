package com.shop.xiaolancang.logistical.view

import android.text.Editable
import android.text.TextUtils
import com.hjq.toast.ToastUtils
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.ExpressInfo
import com.shop.xiaolancang.bean.order.ChangeExpressInfo
import com.shop.xiaolancang.event.LogisticsSubmitEvent
import app.order.logistics.ExpressPresenter
import app.logistics.listener.SelectExpressClickListener
import com.union.xlc.R
import kotlinx.android.synthetic.main.activity_edit_logistics.*
import org.greenrobot.eventbus.EventBus

class EditLogisticsActivity : BaseActivity<ExpressPresenter>(), ExpressPresenter.ExpressView {


  private var expressList: List<ExpressInfo>? = null

  private var selectedExpress: ExpressInfo? = null

  private var isEditMode = false

  private var returnNo = ""

  override fun getLayoutId() = R.layout.activity_edit_logistics

  override fun createPresenter(): ExpressPresenter = ExpressPresenter()

  override fun initWidgets() {
    // Empty when no "returnNo" extra is given; initListeners then skips the changeExpress lookup.
    returnNo = intent?.getStringExtra("returnNo") ?: ""
  }

  override fun initViews() {
    setTitle("填写物流")
    ll_select_express.setOnClickListener(SelectExpressClickListener(this))
    tv_confirm_express.setOnClickListener { submit() }
  }

  private fun submit() {
    val inputExpressNo = et_logistics_no.text.toString().trim()
    if (TextUtils.isEmpty(inputExpressNo)) {
      ToastUtils.show("请填写物流单号")
      return
    }
    // Local copy of the mutable property so the null check smart-casts for the call below.
    val selectedExpress = selectedExpress
    if (selectedExpress == null) {
      ToastUtils.show("请选择快递公司")
      return
    }
    // isEditMode is set only by onChangeExpressResult, when a delivery number already exists; it
    // picks which presenter call runs.
    if (isEditMode) {
      presenter.saveExpress(inputExpressNo, selectedExpress.id, returnNo)
    } else {
      presenter.updateExpress(inputExpressNo, selectedExpress.id, returnNo)
    }
  }

  override fun initListeners() {
    presenter.loadExpressList()
    if (!TextUtils.isEmpty(returnNo)) {
      presenter.changeExpress(returnNo)
    }
  }

  override fun onExpressListLoaded(result: List<ExpressInfo>) {
    expressList = result
  }

  override fun onExpressResult(result: String) {
    ToastUtils.show("物流信息提交成功")
    // Posted before finish() so subscribers can refresh after the submit.
    EventBus.getDefault().post(LogisticsSubmitEvent())
    finish()
  }

  override fun onChangeExpressResult(result: ChangeExpressInfo) {
    // An empty deliverNo leaves the form blank and isEditMode false.
    if (!TextUtils.isEmpty(result.deliverNo)) {
      isEditMode = true
      // Builds a preselected express from the result, so submit() passes its null check without
      // the user picking one.
      val express = ExpressInfo()
      express.setName(result.expressName)
      express.setId(result.expressId)
      express.setSelect(true)
      selectedExpress = express
      tv_select_address.text = result.expressName
      et_logistics_no.setText(Editable.Factory.getInstance().newEditable(result.deliverNo))
    }

  }

  /**
   * Access to the screen's state for its listeners (SelectExpressClickListener, ExpressSelectCallback,
   * SaveLogisticsClickListener).
   */
  companion object {
    fun getExpressList(activity: EditLogisticsActivity): List<ExpressInfo>? = activity.expressList

    fun setSelectedExpress(activity: EditLogisticsActivity, express: ExpressInfo?) {
      activity.selectedExpress = express
    }

    fun getSelectedExpress(activity: EditLogisticsActivity): ExpressInfo? = activity.selectedExpress

    fun submitAction(activity: EditLogisticsActivity) {
      activity.submit()
    }
  }
}
