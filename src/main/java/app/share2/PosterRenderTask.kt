/*
 * Renders a product poster off-screen and delivers it as a Bitmap. run inflates
 * bitmap_mould_first, measures it at screen width with a fixed 244:137 height ratio and lays it
 * out. It then fills in the title, prices, SPU code, specs and image, and places the currency and
 * price row by hand. Finally it copies the drawing cache into a bitmap for the callback. The view
 * is never attached to a window, so its size comes only from the explicit measure and layout
 * calls.
 */
package app.share2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.share.BitmapCallback
import app.countdown.DensityUtils
import app.share2.ShareHelper2.measureTextHeight
import app.share2.ShareHelper2.measureTextWidth
import com.blankj.utilcode.util.ScreenUtils
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.union.xlc.R

class PosterRenderTask(
        private val activity: Activity,
        private val drawable: Drawable,
        private val item: ActivityDetailItem,
        private val addPrice: Double,
        private val callback: BitmapCallback) : Runnable {
    override fun run() {
        val posterView = LayoutInflater.from(activity).inflate(R.layout.bitmap_mould_first, null, false)

        // The drawing cache must be enabled before it is built and read at the end of run.
        posterView.isDrawingCacheEnabled = true

        val width = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
        // Multiplying before dividing keeps the ratio exact under integer division; a 1080 px
        // screen gives 244 * 1080 / 137 = 1923 px.
        val height = View.MeasureSpec.makeMeasureSpec(244 * ScreenUtils.getScreenWidth() / 137, View.MeasureSpec.EXACTLY)

        posterView.measure(width, height)
        // This places the tree at the origin, and posterView.width and height, used later for the
        // bitmap, come from this call.
        posterView.layout(0, 0, posterView.measuredWidth, posterView.measuredHeight)

        val title = posterView.findViewById<TextView>(R.id.tv_title)
        val cnyTag = posterView.findViewById<TextView>(R.id.tv)
        val obtainPrice = posterView.findViewById<TextView>(R.id.tv_settlement_price)
        val marketPrice = posterView.findViewById<TextView>(R.id.tv_mall_price)
        val spuCode = posterView.findViewById<TextView>(R.id.tv_spu_code)
        val imageView = posterView.findViewById<ImageView>(R.id.iv_goods)
        val specView = posterView.findViewById<TextView>(R.id.tv_spec)

        imageView.setImageDrawable(drawable)

        // 标题
        title.text = item.title

        // 货币
        cnyTag.text = "¥"

        // 价格
        val priceValue = PriceCalculator.add(PriceCalculator.add(item.settlementPrice, item.agencyPrice), addPrice)

        // The sum's own toString is shown as it is, with no rounding or formatting here, and the
        // same string is reused below to measure the price width.
        val priceStr = priceValue.toString()

        obtainPrice.text = priceStr

        // 定位-货币与价格
        val cnyStrWidth = measureTextWidth(activity, "¥", 14)
        val cnyHeight = measureTextHeight(activity, "¥", 14)
        // The tag spans from x 0 to its measured width, with its bottom edge at 35dp and its top
        // raised by the text height, so the price row shares that bottom edge.
        cnyTag.layout(0, DensityUtils.dpToPx(35f) - cnyHeight.toInt(), cnyStrWidth.toInt(), DensityUtils.dpToPx(35f))

        val priceWidth = measureTextWidth(activity, "¥" + priceStr, 24)
        val priceHeight = measureTextHeight(activity, "¥" + priceStr, 24)
        // The price box starts where the tag ends; its width is measured on "¥" plus the price at
        // size 24, so it includes a large currency sign.
        obtainPrice.layout(cnyStrWidth.toInt(), DensityUtils.dpToPx(35f) - priceHeight.toInt(), cnyStrWidth.toInt() + priceWidth.toInt(),
                DensityUtils.dpToPx(35f))

        // 市场价
        val price = "¥" + item.retailPrice
        val priceWidth2 = measureTextWidth(activity, price, 14)
        val priceHeight2 = measureTextHeight(activity, price, 14)
        val spacing = DensityUtils.dpToPx(7f)
        marketPrice.text = price
        // The left edge is priceWidth plus 7dp and the right edge adds cnyStrWidth and the market
        // price width, so the box is cnyStrWidth + priceWidth2 wide.
        marketPrice.layout(priceWidth.toInt() + spacing, DensityUtils.dpToPx(35f) - priceHeight2.toInt(), (priceWidth + cnyStrWidth + priceWidth2).toInt() + spacing, DensityUtils.dpToPx(35f))

        // 增加中横线
        val paint = marketPrice.paint
        // Assigning flags replaces every flag the paint had with just strike-through and
        // anti-aliasing.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // 货号
        spuCode.text = item.spuCode

        // 规格
        val skuList = item.specList
        // When specList is null, the spec view keeps the layout's own text. Each spec becomes one
        // line: the name Color with values Red and Blue gives "Color  Red  Blue  " followed by a
        // newline, even after the last spec.
        skuList?.let {
            val builder = StringBuilder()
            for (skuSpecItem in it) {
                builder.append(skuSpecItem.specName)
                builder.append("  ")
                for (skuSpec in skuSpecItem.values) {
                    builder.append(skuSpec.value)
                    builder.append("  ")
                }
                builder.append("\n")
            }
            specView.text = builder.toString()
        }

        posterView.buildDrawingCache()
        // The bitmap is taken from the cache, cropped to the laid-out size, before the cache is
        // disabled and destroyed below.
        val srcBitmap = Bitmap.createBitmap(posterView.drawingCache, 0, 0, posterView.width, posterView.height)
        posterView.isDrawingCacheEnabled = false
        posterView.destroyDrawingCache()
        // The callback runs on whichever thread runs this task.
        callback.onBitmapLoaded(srcBitmap)
    }
}
