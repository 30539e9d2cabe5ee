/*
 * Shows an activity product's detail screen. initViews reads goodsId and activityId from the
 * intent and sets up the image grid, then initListeners asks the presenter for the detail, which
 * comes back through showActivityDetail and is rendered by showGoodsDetail into text views, the
 * image grid and button visibility. Button clicks go to listener objects built with this activity.
 * Sharing is two steps: requestSharePermissions stores the item and requests storage permissions,
 * then onPermissionsFinished opens the share dialog with the stored item.
 */
package com.shop.xiaolancang.home.view

import android.Manifest
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.shop.base.base.BaseActivity
import com.shop.xiaolancang.bean.SkuListBean
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean
import com.union.xlc.R
import app.constants.ImageLoader
import app.user.session.UserManager
import app.dialog.share.showAddShoppingCart
import app.dialog.share.showShareSelect
import app.detail.listener.AddToCartClickListener
import app.detail.listener.BuyNowClickListener
import app.detail.listener.GoodsAddCartClickListener
import app.detail.listener.GoodsCollectClickListener
import app.detail.listener.GoodsImageClickListener
import app.detail.listener.GoodsServiceClickListener
import app.activity.presenter.ActivityPresenter
import app.activity.goods.GoodsImageAdapter
import app.share2.DateUtils
import app.share2.PriceCalculator
import app.decor.GridSpacingDecoration
import app.countdown.DensityUtils
import kotlinx.android.synthetic.main.activity_goods_detail.*

class GoodsDetailActivity : BaseActivity<ActivityPresenter>(), ActivityPresenter.ActivityView {

    // Set only in showActivityDetail; showGoodsDetail returns at once while this is still null.
    var goodsDetail: ActivityDetailItem? = null

    // Starts as the intent extra and is then overwritten with the loaded item's activityId.
    var activityId: Long = 0

    private var goodsId: Long = 0

    private lateinit var searchResultGoodsAdapter: GoodsImageAdapter

    // Carries the item from requestSharePermissions to onPermissionsFinished; while it is null the
    // callback does nothing.
    private var shareItem: ActivityDetailItem? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    override fun createPresenter(): ActivityPresenter {
        return ActivityPresenter()
    }

    override fun initViews() {
        setTitle("商品详情")
        // Missing extras fall back to 0, so a screen opened without ids loads with 0 for both.
        goodsId = intent.getLongExtra("goodsId", 0)
        activityId = intent.getLongExtra("activityId", 0)
        searchResultGoodsAdapter = GoodsImageAdapter().apply {
            setOnItemChildClickListener(GoodsImageClickListener(this, this@GoodsDetailActivity))
        }
        // Not owning the scroll lets the grid scroll together with its enclosing layout.
        rv_goods.run {
            // 不独占滚动事件
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@GoodsDetailActivity, 3)
            addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(5F), false))
            adapter = searchResultGoodsAdapter
        }
        tv_ask_service.setOnClickListener(GoodsServiceClickListener(this))
        ll_go_activity.setOnClickListener(
            GoodsCollectClickListener(this)
        )
    }

    override fun initListeners() {
        // Uses the ids read in initViews, so initViews must run first; activityId is narrowed to
        // Int, so values outside Int range wrap.
        presenter.loadActivityDetail(goodsId, activityId.toInt())
    }

    override fun showActivityDetail(goods: ActivityDetailItem) {
        goodsDetail = goods
        showGoodsDetail()
    }

    private fun showGoodsDetail() {
        val item = goodsDetail ?: return
        activityId = item.activityId

        //活动标题
        tv_activity_name.text = item.activityName
        //商品编号
        tv_goods_number.text = item.spuCode

        //遍历规格参数并处理
        val specListSize = item.specList.size
        var colorStr = ""
        var sizeStr = ""
        // Only the first two spec entries are used: index 0 builds sizeStr and index 1 builds
        // colorStr, and later indices match no branch. Values "S", "M", "L" give "S/M/L", with no
        // slash after the last value.
        for (i in 0 until specListSize) {
            when (i) {
                1 -> {
                    //多个颜色的处理
                    val size = item.specList[1].values.size
                    for (j in 0 until size) {
                        colorStr += if (j == size - 1) {
                            item.specList[1].values[j].value
                        } else {
                            item.specList[1].values[j].value + "/"
                        }
                    }
                }
                0 -> {
                    val size = item.specList[0].values.size
                    for (j in 0 until size) {
                        sizeStr += if (j == size - 1) {
                            item.specList[0].values[j].value
                        } else {
                            item.specList[0].values[j].value + "/"
                        }
                    }
                }
            }
        }

        //材质处理
        val stringBuilder = StringBuilder()
        // Each attribute becomes "name-v1/v2", and lines are joined by newlines with none after
        // the last. For example, attribute A with values x and y plus attribute B with value z
        // give "A-x/y\nB-z".
        val attributeListSize = item.attributeList.size
        for (i in 0 until attributeListSize) {
            stringBuilder.append(item.attributeList[i].attribute)
            stringBuilder.append("-")
            val keySet = item.attributeList[i].values.keys
            for (j in keySet) {
                stringBuilder.append(item.attributeList[i].values[j])
                // The slash is left out after the key whose position in the key set is the last
                // one.
                if (keySet.indexOf(j) != keySet.size - 1) {
                    stringBuilder.append("/")
                }
            }
            if (attributeListSize > 1 && i != attributeListSize - 1) {
                stringBuilder.append("\n")
            }
        }
        val material = stringBuilder.toString()

        //显示销售编号-名称
        tv_goods_name.text =
            item.sortNumber.toString() + "." + item.title
        //颜色
        tv_goods_color.text = colorStr
        //尺寸
        tv_goods_size.text = sizeStr
        //材质
        tv_goods_material.text = material
        //收益价
        tv_income_price.text = item.settlementPrice.toString()
        //采销价
        tv_add_price.text = item.agencyPrice.toString()
        //市场价
        tv_mall_price.run {
            // The strike-through bit is ORed into the existing flags, so the paint's other flags
            // are kept.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tv_mall_price.text = item.retailPrice.toString()
        //建议零售价
        tv_goods_recommend_price.text =
            PriceCalculator.recommendPrice(item.settlementPrice, item.agencyPrice).toString()

        //显示商品图片
        ImageLoader.displayRounded(item.mainImage, iv_activity_logo, 4)


        //显示商品详情图片
        item.imageList?.let {
            // An empty image list leaves the adapter's current data unchanged. A non-empty one is
            // copied into a new ArrayList before it replaces the data.
            if (it.size > 0) {
                val imageList = ArrayList<String>(item.imageList)
                searchResultGoodsAdapter.setNewData(imageList)
            }
        }

        //加入店铺
        tv_add_shop.run {
            setOnClickListener(GoodsAddCartClickListener(this@GoodsDetailActivity))
        }

        //加入购物车
        tv_add_cart.run {
            setOnClickListener(AddToCartClickListener(this@GoodsDetailActivity))
        }

        //活动的开始时间
        val startTime = DateUtils.parseDateTime(item.startTime)
        //活动的结束时间
        val endTime = DateUtils.parseDateTime(item.endTime)
        // The result is 1 when now is before startTime and 2 when now is in [startTime+1,
        // endTime). Otherwise it is 0, including now exactly equal to startTime and any time at or
        // after endTime. For example, with start 1000 and end 2000, a time of 999 gives 1, 1500
        // gives 2 and 1000 gives 0.
        val stateState = when {
            System.currentTimeMillis() < startTime -> {
                //活动未开始
                1
            }
            System.currentTimeMillis() !in startTime + 1 until endTime -> {
                //活动已结束
                0
            }
            else -> {
                //进行中
                2
            }
        }
        // When the activity is ongoing, only the cart button is shown here; the shop button is
        // left for the check below.
        when (stateState) {
            0, 1 -> {
                //未开始或已结束
                tv_add_cart.run {
                    visibility = View.GONE
                }
                tv_add_shop.run {
                    visibility = View.GONE
                }
            }
            2 -> {
                //进行中
                tv_add_cart.run {
                    visibility = View.VISIBLE
                }
            }
        }
        // This check runs after the time-state branch, so it overrides the GONE set there: a user
        // with a shop sees the shop button even when the activity has not started or has ended.
        if (UserManager.getInstance().isHaveShop) {
            tv_add_shop.run {
                visibility = View.VISIBLE
            }
        } else {
            tv_add_shop.run {
                visibility = View.GONE
            }
        }
        tv_share.run {
            setOnClickListener(BuyNowClickListener(this@GoodsDetailActivity))
        }
    }

    fun requestSharePermissions(item: ActivityDetailItem) {
        shareItem = item
        val ps = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        // The stored shareItem is what onPermissionsFinished reads; calling this again before that
        // replaces the item.
        requestPermissions(ps)
    }

    override fun onPermissionsFinished() {
        val item = shareItem ?: return
        showShareSelect(this, item)
    }



    override fun onJoinSucceeded() {
    }

    override fun showSkuList(
        skuListBeans: List<SkuListBean>,
        localAddShoppingCartExtraBean: LocalAddShoppingCartExtraBean
    ) {
        // The dialog takes a MutableList, so the read-only list is cast to one.
        showAddShoppingCart(localAddShoppingCartExtraBean, this, skuListBeans as MutableList<SkuListBean>, null)

    }
}
