/*
 * Shows the shop dashboard: the distributor's name and avatar, badges for four order counts, two
 * visit figures and at most three visit-info rows. initViews finds the views, gives each its click
 * listener and sets up the visit list. onResume and logIndex both call refreshIfLoggedIn, which
 * asks ShopDataPresenter for four loads when the user has a shop. The presenter answers through
 * the ShopDataView callbacks, which look up their views in rootView each time they run. The loaded
 * DistributorBean is kept in distributor, where ShopSettingClickListener reads it on click.
 */
package app.shop.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.VisitInfoAdapter
import app.constants.ImageLoader
import com.union.xlc.R
import app.shop.presenter.ShopDataPresenter
import app.ui.BaseFragment
import app.user.session.UserManager

import com.shop.xiaolancang.bean.order.OrderCount
import com.shop.xiaolancang.bean.shop.DistributorBean
import com.shop.xiaolancang.bean.shop.ShopVisitUserBean
import com.shop.xiaolancang.bean.shop.VisitInfoBean

class ShopFragment : BaseFragment<ShopDataPresenter>(), ShopDataPresenter.ShopDataView {

    /**
     * Assigned in initViews; showVisitInfoList reads it, and reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var logisticalDetailAdapter: VisitInfoAdapter

    override fun getLayoutId(): Int {

        return R.layout.fragment_shop
    }

    override fun createPresenter(): ShopDataPresenter {

        return ShopDataPresenter()
    }

    override fun initViews() {

        logisticalDetailAdapter = VisitInfoAdapter()
        rootView.findViewById<RecyclerView>(R.id.rv_access_statistics).also {
            // The size is not fixed, so the list re-measures when setNewData swaps in between one
            // and three rows.
            it.setHasFixedSize(false)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = logisticalDetailAdapter
        }
        rootView.findViewById<TextView>(R.id.tv_add_goods_manager)
            .setOnClickListener(GoodsManagerClickListener)
        rootView.findViewById<TextView>(R.id.tv_sale_goods)
            .setOnClickListener(SaleGoodsClickListener)
        rootView.findViewById<TextView>(R.id.tv_shop_setting)
            .setOnClickListener(ShopSettingClickListener(this@ShopFragment))
        rootView.findViewById<TextView>(R.id.tv_visit_num_more)
            .setOnClickListener(VisitStatsClickListener)
        rootView.findViewById<TextView>(R.id.tv_shop_share)
            .setOnClickListener(ShareShopClickListener)
        rootView.findViewById<TextView>(R.id.tv_look_all)
            .setOnClickListener(AllOrdersClickListener)
        rootView.findViewById<TextView>(R.id.tv_to_pay)
            .setOnClickListener(PendingPayClickListener)
        rootView.findViewById<TextView>(R.id.tv_to_send)
            .setOnClickListener(PendingDeliveryClickListener)
        rootView.findViewById<TextView>(R.id.tv_to_receive)
            .setOnClickListener(OrderRefreshListener)
        rootView.findViewById<TextView>(R.id.tv_to_be_service)
            .setOnClickListener(AfterSaleClickListener)
    }

    /**
     * Messages and completion signals from the presenter are ignored; only the show callbacks
     * below change the screen.
     */
    override fun showMessage(msg: String?) {}

    override fun onComplete() {}

    override fun postPresenterInit() {

    }

    override fun onResume() {
        super.onResume()
        refreshIfLoggedIn()
    }

    /**
     * Without a shop nothing is requested, and every view keeps whatever it showed before.
     */
    fun refreshIfLoggedIn() {
        if (UserManager.getInstance().isHaveShop) {
            presenter.loadDistributor()
            presenter.loadOrderCount()
            presenter.loadVisitUser()
            presenter.loadVisitInfo()
        }
    }

    /**
     * Null until showDistributor runs; ShopSettingClickListener does nothing while it is still
     * null.
     */
    var distributor: DistributorBean? = null

    override fun showDistributor(distributorBean: DistributorBean?) {
        distributor = distributorBean
        rootView.findViewById<TextView>(R.id.tv_shop_name).text =
            distributorBean?.distributorName
        // The id and image are cached in the UserManager singleton as well as shown here.
        UserManager.getInstance().distributorId = distributorBean!!.id
        UserManager.getInstance().setDistributorImage(distributorBean.image)
        val shopImg = distributorBean.image
        ImageLoader.display(
            shopImg,
            rootView.findViewById(R.id.iv_avatar)
        )
    }

    /**
     * Each of the four badges follows one rule: it is shown with the count only when the count is
     * above 0. For example, a waitPaymentCount of 3 shows tv_to_pay_num as "3", while 0 or a
     * negative count hides it with GONE.
     */
    override fun showOrderCount(result: OrderCount) {
        if (result.waitPaymentCount > 0) {
            rootView.findViewById<TextView>(R.id.tv_to_pay_num).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_to_pay_num).text =
                result.waitPaymentCount.toString()
        } else {
            rootView.findViewById<TextView>(R.id.tv_to_pay_num).visibility = View.GONE
        }
        if (result.waitDeliveryCount > 0) {
            rootView.findViewById<TextView>(R.id.tv_to_send_num).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_to_send_num).text =
                result.waitDeliveryCount.toString()
        } else {
            rootView.findViewById<TextView>(R.id.tv_to_send_num).visibility = View.GONE
        }
        if (result.waitReceiptCount > 0) {
            rootView.findViewById<TextView>(R.id.tv_to_receive_num).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_to_receive_num).text =
                result.waitReceiptCount.toString()
        } else {
            rootView.findViewById<TextView>(R.id.tv_to_receive_num).visibility = View.GONE
        }
        if (result.returnCount > 0) {
            rootView.findViewById<TextView>(R.id.tv_to_be_service_num).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_to_be_service_num).text =
                result.returnCount.toString()
        } else {
            rootView.findViewById<TextView>(R.id.tv_to_be_service_num).visibility = View.GONE
        }
    }

    override fun showVisitUserStats(shopVisitUserBean: ShopVisitUserBean?) {

        // A null bean returns early, leaving both figures as they were.
        shopVisitUserBean ?: return
        run {
            val num = shopVisitUserBean.activityCount.toString()
            val span = SpannableString(num + "个")
            val sizeSpan = RelativeSizeSpan(.5f)
            // The span covers only the one-character unit after the number, from num.length to
            // num.length + 1. For example, an activityCount of 12 gives a span over index 2 to 3,
            // so the suffix is drawn at half size and the digits are unchanged.
            span.setSpan(sizeSpan, num.length, num.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            rootView.findViewById<TextView>(R.id.tv_online_brand).text = span
        }
        run {
            val num = shopVisitUserBean.frequency.toString()
            val span = SpannableString(num + "人")
            val sizeSpan = RelativeSizeSpan(.5f)
            // Same half-size treatment, applied to the unit after the frequency figure.
            span.setSpan(sizeSpan, num.length, num.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            rootView.findViewById<TextView>(R.id.tv_today_visit_num).text = span
        }
    }

    override fun showVisitInfoList(infoBeans: List<VisitInfoBean>?) {
        val noData = rootView.findViewById<TextView>(R.id.tv_no_data)
        // Null and empty are treated alike: the list is hidden and tv_no_data is shown in its
        // place.
        if (infoBeans.isNullOrEmpty()) {
            rootView.findViewById<RecyclerView>(R.id.rv_access_statistics).visibility = View.GONE
            noData.visibility = View.VISIBLE
        } else {
            rootView.findViewById<RecyclerView>(R.id.rv_access_statistics).visibility =
                View.VISIBLE
            noData.visibility = View.GONE
            // The dashboard shows at most three rows. For example, 5 beans pass subList(0, 3),
            // which is items 0 to 2, as a view backed by infoBeans.
            if (infoBeans.size <= 3) {
                logisticalDetailAdapter.setNewData(infoBeans)
            } else {
                val  smallInfoBeans = infoBeans.subList(0, 3)
                logisticalDetailAdapter.setNewData(smallInfoBeans)
            }

        }
    }

    /**
     * Runs the base handling first, then reloads the dashboard through the same shop check as
     * onResume.
     */
    override fun logIndex(index: Int) {
        super.logIndex(index)
        refreshIfLoggedIn()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
