/*
 * Binds one activity goods row: it registers the action-button clicks, fills a nested three-column
 * image grid, and shows or hides the cart and listing buttons. Button visibility depends on the
 * activity's time window and the user's shop flag. The row also shows title, code, prices and spec
 * text. Start and end times from DateUtils.parseDateTime are compared with the current clock in
 * milliseconds. Color and size text come from the second and first spec groups, and material text
 * comes from the attribute list.
 */
package app.activity.goods

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countdown.DensityUtils
import app.decor.GridSpacingDecoration
import app.share2.DateUtils
import app.share2.PriceCalculator
import app.user.session.UserManager
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.union.xlc.R
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ActivityGoodsAdapter(layoutResId: Int, data: List<ActivityDetailItem>?) :
    BaseQuickAdapter<ActivityDetailItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ActivityDetailItem) {
        val imageList = ArrayList<String>()
        // These child ids are registered so the host's item-child click listener receives taps on
        // the four action buttons; this adapter handles none of them itself.
        helper.addOnClickListener(R.id.tv_ask_service)//咨询客服
        .addOnClickListener(R.id.tv_share)//分享
        .addOnClickListener(R.id.tv_add_shop)//一键铺货
        .addOnClickListener(R.id.tv_add_cart)//加入进货车
        // Each bind builds a new image adapter and layout manager for the nested grid, so a
        // recycled row never keeps the previous item's images or a listener bound to the previous
        // item.
        val rvGoods = helper.getView<RecyclerView>(R.id.rv_goods)
        val searchResultGoodsAdapter = GoodsImageAdapter()
        searchResultGoodsAdapter.run {
            setOnItemChildClickListener(GoodsImageClickListener(item, rvGoods))


        }
        rvGoods.run {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = searchResultGoodsAdapter
        }

        // 分割线只添加一次，用 tag 标记
        if (StringUtils.isEmpty(rvGoods.tag as CharSequence?)) {
            rvGoods.addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(5f), false))
            rvGoods.tag = "layoutManager"
        }
        //判断一键铺货按钮是否显示
        val activityStartTime = DateUtils.parseDateTime(item.startTime)

        val activityEndTime = DateUtils.parseDateTime(item.endTime)
        // Maps the clock to a state: with start 1000 and end 2000, a time of 500 gives 1 (not
        // started), 1500 gives 2 (running) and 2500 gives 0.
        val activityState = when (System.currentTimeMillis()) {
            in (0..(activityStartTime - 1)) -> 1
            in (activityStartTime+1 .. (activityEndTime-1)) -> 2
            else -> 0
        }
        val groundingGoods: TextView = helper.getView(R.id.tv_add_shop)//一键上货
        val gotoCart: TextView = helper.getView(R.id.tv_add_cart)//添加进货车
        // State 2 only shows the cart button and leaves tv_add_shop unchanged.
        when (activityState) {
            0, 1 -> {   //活动未开始或不在进行中
                gotoCart.visibility = View.GONE //隐藏添加进货车
                groundingGoods.visibility = View.GONE //隐藏一键铺货
            }
            2 -> {   //活动进行中
                gotoCart.visibility = View.VISIBLE//显示添加进货车
            }
        }
        // This runs after the state check, so the shop flag alone decides tv_add_shop's visibility
        // and overrides the state-based hiding above.
        if ((UserManager.getInstance().isHaveShop)) {//有店铺
            groundingGoods.visibility = View.VISIBLE //显示一键铺货
        } else {
            groundingGoods.visibility = View.GONE //隐藏一键铺货
        }


        // Replaces the grid's list with this item's images.
        searchResultGoodsAdapter.setNewData(item.imageList)

        var rightColor = ""
        var rightSize = ""
        var content = ""
        for (j in 0 until item.specList.size) {
            if (j == 1) {//右颜色
                for (k in 0 until item.specList[1].values.size) {
                    rightColor += item.specList[1].values[k].value + "/"
                }
            } else if (j == 0) {//右尺寸
                for (k in 0 until item.specList[0].values.size) {
                    rightSize += item.specList[0].values[k].value + "/"
                }
            }
        }
        for (i in 0 until item.attributeList.size) {
            content += item.attributeList[i].attribute + "/"
        }
        //标题
        helper.setText(R.id.tv_goods_name, "${item.sortNumber}." + item.title)
        //货号
        helper.setText(R.id.tv_goods_spu, item.spuCode)
        //批发价
        helper.setText(R.id.tv_add_price, item.agencyPrice.toString())
        //推荐零售价
        helper.setText(R.id.tv_goods_recommend_price, "¥"+PriceCalculator.calculate(item.settlementPrice, item.agencyPrice))
        //可赚价格
        helper.setText(R.id.tv_income_price, item.settlementPrice.toString())
        //商场价格
        helper.setText(R.id.tv_mall_price, item.retailPrice.toString())
        val mall_price = helper.getView<TextView>(R.id.tv_mall_price)
        // Adds strike-through while keeping the view's other paint flags.
        mall_price.paint.flags = mall_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        //颜色
        var rightColor1 = ""
        //尺寸
        var rightSize1 = ""
        //材质
        val content1 = StringBuilder()


        //颜色
        if (item.specList != null) {
            // Spec group 0 fills size and group 1 fills color; any later groups are ignored.
            // Values are joined with "/" and the last has none, so S, M, L becomes "S/M/L".
            for (j in 0 until item.specList.size) {
                if (j == 1) {//右颜色
                    for (k in 0 until item.specList[1].values.size) {
                        if (k == item.specList[1].values.size - 1) {
                            rightColor1 += (item.specList[1].values[k].value)
                        } else {
                            rightColor1 += (item.specList[1].values[k].value) + "/"
                        }

                    }
                } else if (j == 0) {//右尺寸
                    for (k in 0 until item.specList[0].values.size) {
                        if (k == item.specList[0].values.size - 1) {
                            rightSize1 += (item.specList[0].values[k].value)
                        } else {
                            rightSize1 += (item.specList[0].values[k].value) + "/"
                        }


                    }
                }
            }
        }
        if (item.attributeList != null) {
            for (i in 0 until item.attributeList.size) {
                content1.append(item.attributeList[i].attribute)
                content1.append("-")
                // Values are read in key-set order, and "/" follows every value except the one
                // whose key is last in the set. For example, an attribute "Material" with values
                // Cotton and Linen becomes "Material-Cotton/Linen".
                val linkedHashMap = item.attributeList[i].values.keys
                for (key in linkedHashMap) {
                    content1.append(item.attributeList[i].values[key])
                    if (linkedHashMap.indexOf(key) != linkedHashMap.size - 1) {
                        content1.append("/")
                    }
                }
                // Newlines go only between attribute entries, so a single attribute yields one
                // line with no trailing break.
                if (item.attributeList.size > 1 && i != item.attributeList.size - 1) {
                    content1.append("\n")
                }


            }
        }
        val replace = content1.toString()
        //颜色
        helper.setText(R.id.tv_goods_color, rightColor1)
        //尺寸
        helper.setText(R.id.tv_goods_size, rightSize1)
        //材质
        helper.setText(R.id.tv_goods_material, replace)
    }
}
