/*
 * Shows one promotional activity: a header with banner, supplier logo and name, promotion labels,
 * an expandable introduction and a start or end countdown, followed by a paged list of its goods.
 * initListeners reads the activity id and asks ActivityDetailPresenter2 for the header.
 * showActivityDetail fills the header and sets isDataLoaded, and only after that does loadPage
 * fetch goods pages, which come back through showActivityItems, finishLoadMoreWithNoData or
 * showNoData. The status worked out from the start and end times is copied onto each goods item as
 * its type. Sharing stores the chosen item in requestStoragePermissions so that
 * onPermissionsFinished can use it, and updateCartTip renders a cart count into the badge.
 */
package com.shop.xiaolancang.home.view

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.shop.base.base.BaseListActivity
import com.shop.xiaolancang.bean.ActivityDetail
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.union.xlc.R

import com.blankj.utilcode.util.StringUtils

import app.ui.AppSettings
import app.countdown.DensityUtils
import app.constants.ImageLoader
import app.dialog.share.showAddShoppingCart
import app.dialog.share.showShareSelect
import app.home.adapter.ActivityDetailAdapter
import app.home.adapter.PromotionLabelAdapter
import app.activity.presenter.ActivityDetailPresenter2
import app.share2.CountDown
import app.detail.listener.*

import kotlinx.android.synthetic.main.activity_shop_detail.*

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Acts as the view for ActivityDetailPresenter2, which calls back into the show and finish methods
 * below.
 */
class ActivityDetailActivity : BaseListActivity<ActivityDetailPresenter2>(), ActivityDetailPresenter2.ActivityDetailView {

    lateinit var activityDetailGoodsAdapter: ActivityDetailAdapter
    private lateinit var promotionLabelsAdapter: PromotionLabelAdapter
    var activityDetail: ActivityDetail? = null
    private var selectedItem: ActivityDetailItem? = null
    var pageNum: Int = 0
    /**
     * Defaults to 1, the same fallback initListeners uses when the intent has no "activityId"
     * extra.
     */
    private var activityId: Int = 1
    var currentIndex = 0
    /**
     * Stays 0 until showActivityDetail matches one of its time ranges, so items loaded before that
     * are typed 0.
     */
    private var activityStatus: Int = 0 // 0 其他  1 未开始  2 进行中
    /**
     * Gate for loadPage: goods pages are requested only after a header with a non-empty name has
     * been shown.
     */
    private var isDataLoaded = false
    var activityName = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun createPresenter(): ActivityDetailPresenter2? {
        return ActivityDetailPresenter2()
    }

    override fun initViews() {
        promotionLabelsAdapter = PromotionLabelAdapter()

        // The item, child and load-more listeners all receive this activity, so their callbacks
        // can reach its public members and methods.
        activityDetailGoodsAdapter = ActivityDetailAdapter().apply {
            setOnItemClickListener(GoodsItemClickListener(this@ActivityDetailActivity))//设置item 点击事件
            setOnItemChildClickListener(GoodsChildClickListener(this@ActivityDetailActivity)) //设置item 里面控件点击事件
            setOnLoadMoreListener(ReloadListener(this@ActivityDetailActivity), goods_list)/* 加载更多监听 */
        }

        goods_list.apply {
            layoutManager = LinearLayoutManager(this@ActivityDetailActivity)
            adapter = activityDetailGoodsAdapter
        }

        // Posting the runnable defers it until the app bar has been laid out.
        appbar_layout.post(ToolbarOffsetRunnable(this@ActivityDetailActivity))
        appbar_layout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        iv_shopping_cart.setOnClickListener(ServiceClickListener )
        iv_search.setOnClickListener(ShareActivityClickListener(this))
        tv_share_part.setOnClickListener(ShareGoodsClickListener(this))
        tv_share_full.setOnClickListener(ShareDetailClickListener(this))
    }

    fun getContentWidth(): Int {
        val screenWidth = DensityUtils.getScreenWidth(this)
        // This is the screen width minus 40dp. For example, 1080 px at density 3 gives 1080 − 120
        // = 960.
        return screenWidth - DensityUtils.dp2px(this@ActivityDetailActivity, 40f)
    }

    override fun initListeners() {
        // The id is read here, not in initViews, and the header request follows immediately, so
        // this method starts all data loading.
        activityId = intent.getIntExtra("activityId", 1)
        presenter.loadActivity(activityId)
    }

    override fun onResume() {
        super.onResume()
        // pageNum is reset on every resume, including the first. A CartCountTask is then run
        // through CountDown.
        pageNum = 0
        CountDown.runTaskWithLoading(false, CartCountTask(this))
    }


    // 更新 iv_shopping_cart 右上角tip 购物车数量
    fun updateCartTip(count: Int?) {
        // A null count throws here. Zero and negative counts hide the badge.
        if (count!! > 0) {
            // Worked cases: 7 shows "7" on the small shape, 42 shows "42" on the big shape, and
            // 150 shows "99+" on the big shape.
            when (count) {
                in 1..9 -> {
                    // 在 1-9 范围内
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_tip)
                    shopping_cart_tip.text = count.toString()
                }
                in 10..99 -> {
                    // 在 10-99 范围内
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_big_tip)
                    shopping_cart_tip.text = count.toString()
                }
                else -> {
                    // 超过 99 的情况
                    shopping_cart_tip.setBackgroundResource(R.drawable.shape_shopping_cart_big_tip)
                    shopping_cart_tip.text = "99+"
                }
            }
            shopping_cart_tip.visibility = View.VISIBLE
        } else {
            shopping_cart_tip.text = "0"
            shopping_cart_tip.visibility = View.GONE
        }
    }

    override fun loadPage(currentPageIndex: Int) {
        // 数据加载完
        if (isDataLoaded)
            // pageIndex comes from the base list activity. The same index is checked again in
            // showActivityItems to choose between replacing and appending.
            presenter.loadActivityPage(currentPageIndex, activityId)
    }

    @SuppressLint("SetTextI18n")
    override fun showActivityDetail(detail: ActivityDetail?) {
        if (detail != null) {
            // When StringUtils.a rejects the name, nothing is stored and isDataLoaded stays false, so no
            // goods are ever requested.
            if (StringUtils.isEmpty(detail.name))
                return

            activityDetail = detail
            activityName = detail.name
            isDataLoaded = true
            // The first goods page is requested here, before activityStatus is computed further
            // down in this method.
            loadPage(pageIndex)

            if (detail.promotionLabelList != null) {
                // Each label is copied into a new TextView inflated from item_home_flow and added
                // directly to rv_promotion_labels. The views are inflated without attaching so
                // addView can add them.
                val labels = ArrayList(detail.promotionLabelList!!)
                labels.indices.forEach { i ->
                    val tv = LayoutInflater.from(AppSettings.getAppContext()).inflate(R.layout.item_home_flow, rv_promotion_labels, false) as TextView
                    tv.text = labels[i]
                    rv_promotion_labels.addView(tv)
                }
            }

            if (StringUtils.isEmpty(detail.image)) {
                iv_shop_adv.setImageResource(R.drawable.home_bg_activity_details_default)
            } else {
                ImageLoader.display(detail.image, iv_shop_adv)
            }

            ImageLoader.displayRoundedWithPlaceholder(detail.supplierLogo, iv_shop_logo,R.drawable.ic_place_holder, 4)

            tv_shop_name.text = detail.name
            tv_shop_type.text = detail.identityType
            tv_shop_goods_num.text = "共" + detail.spuNumber + "款商品"
            tv_delivery_method.isSelected=true
            tv_delivery_method.text = detail.deliveryMethod

            if (detail.introduce != null) {
                tv_shop_introduce.apply {
                    // The collapsed two-line layout needs the available width in advance, and
                    // getContentWidth supplies it.
                    this.initWidth(getContentWidth())
                    maxLines = 2
                    setHasAnimation(false)
                    setCloseInNewLine(true)
                    setOpenSuffixColor(resources.getColor(R.color.color_4a4a4a))
                    setCloseSuffixColor(resources.getColor(R.color.color_4a4a4a))
                    setOriginalText(detail.introduce)
                }
            }
            promotionLabelsAdapter.setNewData(detail.promotionLabelList)

            val startTime= detail.startTime
            val startMillis = parseDateToMillis(startTime)
            val endTime= detail.endTime
            val endMillis = parseDateToMillis(endTime)

            // 0 其他  1 即将开始 2即将结束
            //判断当前时间是不是在startTime早
            when {
                System.currentTimeMillis() < startMillis -> {
                    activityStatus = 1
                }
                System.currentTimeMillis() in startMillis + 1L until endMillis -> {
                    activityStatus = 2
                }

            }
            when (activityStatus) {
                0 -> {
                    tv_label.visibility=View.INVISIBLE
                    cus_time.visibility=View.INVISIBLE
                }
                1 -> { //距开始
                    tv_label.visibility=View.VISIBLE
                    cus_time.visibility=View.VISIBLE
                    val time = startMillis - System.currentTimeMillis()
                    if (time > 0) {
                        // Stopping first ensures a countdown left from an earlier call does not
                        // keep running alongside the new one.
                        cus_time.stop()
                        cus_time.start(time)
                        // The label shows whole days only. For example, 90,000,000 ms left shows 1
                        // day.
                        tv_label.text = "距开始:${millisToDays(time)}天"
                        // The listener is registered with a 1000 ms interval and receives the same
                        // detail object.
                        cus_time.setOnCountdownIntervalListener(1000, ActivityStartCountdownListener(this,detail))
                    } else {
                        cus_time.stop()
                    }
                }
                2 -> { //距结束
                    tv_label.visibility=View.VISIBLE
                    cus_time.visibility=View.VISIBLE
                    val time= endMillis - System.currentTimeMillis()
                    if (time > 0) {
                        cus_time.stop()
                        cus_time.start(time)
                        tv_label.text = "距结束:${millisToDays(time)}天"
                        cus_time.setOnCountdownIntervalListener(1000, ActivityEndCountdownListener(this,detail))
                    } else {
                        cus_time.stop()
                    }
                }
            }
        }
    }

    override fun showActivityItems(result: MutableList<ActivityDetailItem>) {
        goods_list.visibility = View.VISIBLE
        result.forEach {
            // Each item takes the status held at the moment the page arrives.
            it.type = activityStatus
        }
        // Page 1 replaces the list. Any later page is appended and then ends the load-more
        // spinner.
        if (pageIndex == 1) {
            activityDetailGoodsAdapter.setNewData(result)
        } else {
            // 按 Collection 重载追加数据
            activityDetailGoodsAdapter.addData(result as Collection<ActivityDetailItem>)
            activityDetailGoodsAdapter.loadMoreComplete()
        }
    }

    override fun finishLoadMoreWithNoData() {
        // Signals to the adapter that no further pages follow.
        activityDetailGoodsAdapter.loadMoreEnd()
    }

    override fun showNoData() {
        goods_list.visibility = View.GONE
        showNoContent("暂无数据")
    }

    fun requestStoragePermissions(item: ActivityDetailItem) {
        // The item must be stored before requesting permissions, because the result callback only
        // has this field to work from.
        this.selectedItem = item;
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(permissions)
    }

    /** 点击分享操作权限 */
    override fun onPermissionsFinished() {
        // With no stored item, the permission result is ignored.
        val item = selectedItem ?: return
        showShareSelect(this,item)
    }

    override fun showSkuList(skuListBeans: MutableList<SkuListBean>?, tempBean:LocalAddShoppingCartExtraBean?) {
        // Both the extra bean and the SKU list are force-unwrapped, so a null from the presenter
        // throws here.
        showAddShoppingCart(tempBean!!,this,skuListBeans!!,CartNumberChangeListener(this) )

    }

    override fun onSkuLoadComplete() {
    }



    fun parseDateToMillis(data: String): Long {
        val toMillis: Long
        // Parsing uses the device's default time zone and locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(data)
            toMillis = date.time//获取时间的毫秒数
        } catch (e: ParseException) {
            e.printStackTrace()
            // On a parse failure the method returns 0, which showActivityDetail then treats as a
            // time far in the past.
            return 0
        }
        return toMillis
    }

    fun millisToDays(mss: Long): Long {
        // Integer division truncates, so anything under 86,400,000 ms gives 0. The divisor fits in
        // an Int.
        return mss / (1000 * 60 * 60 * 24)
    }


}
