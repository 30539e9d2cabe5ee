/*
 * Binds activity-detail goods entries to list rows: each bind fills the name, code, prices, button
 * visibility, spec and attribute texts, and a nested three-column picture grid. Button taps are
 * only registered here as child clicks, so whoever sets this adapter's child-click listener
 * handles them. Picture taps go through ImageClickListener to a preview that also gets the grid's
 * RecyclerView. Spec and attribute values are flattened into slash- and newline-separated strings
 * before being shown.
 */
package app.home.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.union.xlc.R
import app.activity.goods.GoodsImageAdapter
import app.countdown.DensityUtils
import app.decor.GridSpacingDecoration
import app.share2.PriceCalculator
import app.ui.AppSettings
import app.user.session.UserManager

class ActivityDetailAdapter : BaseQuickAdapter<ActivityDetailItem, BaseViewHolder>(R.layout.item_activity_detail_item) {
    override fun convert(helper: BaseViewHolder, item: ActivityDetailItem) {

        val mRvGoodsPicture = helper.getView<RecyclerView>(R.id.rv_goods_picture)
        // A null imageList clears the grid's adapter so a recycled row does not keep showing the
        // previous item's pictures.
        item.imageList?.let {
            setupGoodsPictures(mRvGoodsPicture, it)
        } ?: run { mRvGoodsPicture.adapter = null }

        // These ids are reported with the row position through the adapter's child-click listener,
        // which is set outside this class.
        helper.addOnClickListener(R.id.tv_ask_service)
        helper.addOnClickListener(R.id.tv_share)
        helper.addOnClickListener(R.id.tv_add_shop)
        helper.addOnClickListener(R.id.tv_add_cart)

        // The title is prefixed with the sort number, e.g. sortNumber 3 and title Coat give
        // "3.Coat".
        helper.setText(
            R.id.tv_goods_name, "${item.sortNumber}." +
                    item.title
        )
        helper.setText(R.id.tv_goods_number, item.spuCode)

        helper.setText(R.id.tv_add_price, "${item.agencyPrice}")

        val mTvAddShop = helper.getView<TextView>(R.id.tv_add_shop)
        val mTvShare = helper.getView<TextView>(R.id.tv_share)
        val mTvAddCard = helper.getView<TextView>(R.id.tv_add_cart)

        // Only type 2 shows add-to-shop and add-to-cart; share is visible for every type.
        if (item.type == 2) {
            mTvAddShop.visibility = View.VISIBLE
            mTvAddCard.visibility = View.VISIBLE
            mTvShare.visibility = View.VISIBLE
        } else {
            mTvAddShop.visibility = View.GONE
            mTvAddCard.visibility = View.GONE
            mTvShare.visibility = View.VISIBLE
        }

        // This check runs after the type check and overrides it for add-to-shop, so a user without
        // a shop never sees that button, even for type 2.
        val userInfoConfig = UserManager.getInstance()
        if (userInfoConfig.isHaveShop) {
            mTvAddShop.visibility = View.VISIBLE
        } else {
            mTvAddShop.visibility = View.GONE
        }


        // The suggested price is computed by PriceCalculator from the settlement and agency prices
        // and shown with a ¥ prefix.
        helper.setText(
            R.id.tv_goods_recommend_price, "¥" +
                    PriceCalculator.calculate(item.settlementPrice, item.agencyPrice)
        )

        helper.setText(R.id.tv_income_price, "${item.settlementPrice}")
        helper.setText(R.id.tv_mall_price, "${item.retailPrice}")

        val mallPrice = helper.getView<TextView>(R.id.tv_mall_price)
        val paint = mallPrice.paint
        // Strike-through is added to the existing paint flags.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG




        // Filled only from the first two spec entries; both stay empty when specList is null or
        // lacks that entry.
        var specColor = ""
        var specSize = ""

        val goodsMaterialStrBuilder = StringBuilder()

        item.specList?.let {
            val specSizes = it.size
            // The second-name row shows the spec at index 0 and the first-name row the one at
            // index 1, so a single spec hides only the first-name row.
            if (specSizes == 0) {
                helper.setVisible(R.id.ll_spec_first_name, false)
                helper.setVisible(R.id.ll_spec_second_name, false)
            } else if (specSizes == 1) {
                helper.setVisible(R.id.ll_spec_first_name, false)
                helper.setVisible(R.id.ll_spec_second_name, true)
            } else if (specSizes >= 2) {
                helper.setVisible(R.id.ll_spec_first_name, true)
                helper.setVisible(R.id.ll_spec_second_name, true)
            }

            // Entries past index 1 are skipped; index 1 fills specColor and index 0 fills
            // specSize, joining values with "/", e.g. S, M, L give "S/M/L".
            for (i in 0 until it.size) {
                if (i == 1) {
                    helper.setText(R.id.tv_spec_first_name, it[1].specName)
                    val specColorSize = it[1].values.size
                    for (i1 in 0 until specColorSize) {
                        specColor = if (i1 == specColorSize - 1) {
                            specColor + it[1].values[i1].value
                        } else {
                            specColor + it[1].values[i1].value + "/"
                        }
                    }
                } else if (i == 0) {
                    helper.setText(R.id.tv_spec_second_name, it[0].specName)
                    val specColorSize = it[0].values.size
                    for (i1 in 0 until specColorSize) {
                        specSize = if (i1 == specColorSize - 1) {
                            specSize + it[0].values[i1].value
                        } else
                            specSize + it[0].values[i1].value + "/"
                    }
                }
            }
        }

        // Only the first attribute's name goes into tv_attr_name; every attribute is written into
        // the material text below.
        item.attributeList?.let {
            val materialSize = it.size
            if (materialSize == 0) {
                helper.setVisible(R.id.ll_attr, false)
            } else {
                helper.setVisible(R.id.ll_attr, true)
                helper.setText(R.id.tv_attr_name, it[0].attribute)
            }

            // Each attribute becomes name-values on its own line, e.g. Fabric {a: Cotton, b:
            // Linen} and Season {x: Summer} give "Fabric-Cotton/Linen" then "Season-Summer"; value
            // order follows the map's key iteration.
            for (i in it.indices) {
                goodsMaterialStrBuilder.append(it[i].attribute)
                goodsMaterialStrBuilder.append("-")
                for (key in it[i].values.keys) {
                    goodsMaterialStrBuilder.append(it[i].values[key])
                    // A slash goes between values but not after the last key.
                    if (it[i].values.keys.indexOf(key) == it[i].values.keys.size - 1) {
                    } else {
                        goodsMaterialStrBuilder.append("/")
                    }
                }
                if (materialSize == 1 || i == materialSize - 1) {
                } else {
                    goodsMaterialStrBuilder.append("\n")
                }
            }
        }

        val goodsMaterial = goodsMaterialStrBuilder.toString()

        helper.setText(R.id.tv_goods_color, specColor)
        helper.setText(R.id.tv_goods_size, specSize)
        helper.setText(R.id.tv_goods_material, goodsMaterial)
    }

    /**
     * Builds a fresh GoodsImageAdapter on each bind, wired to an ImageClickListener holding the
     * same list so click positions index imageList.
     */
    fun setupGoodsPictures(goodsPictures: RecyclerView, imageList: List<String>) {
        val goodsPicturesAdapter = GoodsImageAdapter()
        goodsPicturesAdapter.onItemChildClickListener = ImageClickListener(imageList, goodsPictures)
        goodsPictures.run {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@ActivityDetailAdapter.mContext, 3)
            adapter = goodsPicturesAdapter
            // the tag marks a recycled view that already has its spacing decoration
            if (tag == null) {
                // Without the tag guard every rebind would stack another decoration and widen the
                // gaps; the spacing is 5 dp converted to pixels.
                addItemDecoration(
                    GridSpacingDecoration(
                        DensityUtils.dp2px(AppSettings.appContext, 5f),
                        false
                    )
                )
                tag = "true"
            }
        }
        goodsPicturesAdapter.setNewData(imageList)
    }
}
