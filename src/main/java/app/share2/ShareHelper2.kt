/*
 * Turns a product's images into a shareable poster Bitmap, and saves images into a gallery folder.
 * Image URLs are loaded asynchronously with Glide into DrawableResultListener objects. The
 * collected drawables end up in renderSharePoster or renderGridPoster, which inflate a layout,
 * size it to the screen width at a 137:244 ratio, fill its views, snapshot it and pass the Bitmap
 * to a BitmapCallback through runOnUiThread. shareItem picks which of these paths runs. For
 * saving, fetchUri runs ImageFileLoader on the io scheduler and delivers on the main thread, and
 * saveBitmap writes a JPEG under imageDir and reports a Uri through SaveResultListener after a
 * media scan. Each share call creates its own map or list for its callbacks to share, and imageDir
 * is the only state kept across calls.
 */
package app.share2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.TextPaint
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView

import app.countdown.DensityUtils
import app.dialog.share.BitmapCallback
import com.lxj.xpopup.enums.ImageType
import com.shop.xiaolancang.bean.home.ActivityDetailItem
import com.union.xlc.R

import com.bumptech.glide.Glide

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref

object ShareHelper2
    /**
     * 分享功能辅助类
     */
{

    // Root folder for saved images, fixed once when the object is first used; @JvmField makes Java
    // read it as a static field with no getter.
    @JvmField
    val imageDir: String

    init {
        // Built from the shared external storage root, so the full path depends on the device.
        this.imageDir = Environment.getExternalStorageDirectory().absolutePath + "/share/images"
    }

    fun getImageDir(): String {
        return this.imageDir
    }

    /**
     * 获取图片扩展名
     * @param type 图片类型
     * @return 扩展名
     */
    fun getExtension(type: ImageType): String {
        // Delegates to resolveExtension, so types it does not match also give "jpeg".
        return resolveExtension(type)
    }


    // Builds a poster from only the first image; DrawableShareCallback is given the activity,
    // item, price add-on and callback for the later poster step.
    fun shareFirstImage(activity: Activity, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        val datas = item.imageList
        // With no images the callback gets null at once and nothing is loaded.
        if (datas == null || datas.isEmpty()) {
            listener.onBitmapLoaded(null)
            return
        }

        val imageUrl = item.imageList[0]
        this.loadImageDrawable(activity, imageUrl, DrawableShareCallback(activity, item, addPrice, listener))
    }

    /**
     * 分享资源
     * @param activity 上下文
     * @param item 商品数据
     * @param addPrice 加价
     * @param type 分享类型(1, 2, 3)
     * @param listener 回调
     */
    fun shareItem(activity: Activity, item: ActivityDetailItem, addPrice: Double, type: Int, listener: BitmapCallback) {
        // Types 1, 2 and 3 select the all-image poster, the first-image poster and the raw URL
        // list through shareUrls; any other value returns without ever calling the listener.
        when (type) {
            1 -> this.shareAllImages(activity, item, addPrice, listener)
            2 -> this.shareFirstImage(activity, item, addPrice, listener)
            3 -> {
                val datas = item.imageList
                // shareUrls returns silently on an empty list, so this check is what gives the
                // caller a null result in that case.
                if (datas == null || datas.isEmpty()) {
                    listener.onBitmapLoaded(null)
                    return
                }
                shareUrls(activity, item.imageList, listener)
            }
        }
    }

    /**
     * 加载全部图片后生成分享海报
     * @param activity 上下文
     * @param item 商品详情
     * @param addPrice 加价
     * @param listener 回调
     */
    fun shareAllImages(activity: Activity, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        // A missing or empty image list is reported as a null bitmap, and no loads are started.
        val datas = item.imageList
        if (datas == null || datas.isEmpty()) {
            listener.onBitmapLoaded(null)
            return
        }
        // One map is shared by every load callback below; collectDrawables later reads it in
        // ascending key order.
        val indexArray = ArrayMap<Int, Drawable>()

        val first = item.imageList[0]
        // Image 0 gets a different collector type from the others, but both types receive the same
        // map, item, price add-on and callback.
        this.loadImageDrawable(activity, first, PosterDrawableCollector(indexArray, item, activity, addPrice, listener))
        // Starts one Glide load per remaining image and passes its index i; the loads run
        // separately and may finish in any order.
        for (i in 1 until item.imageList.size) {
            val imageUrl = item.imageList[i]
            this.loadImageDrawable(activity, imageUrl, PosterIndexedCollector(indexArray, i, item, activity, addPrice, listener))
        }
    }

    /**
     * 按下标顺序收集Drawable并生成海报
     * @param map 下标对应的Drawable
     * @param activity 上下文
     * @param item 商品详情
     * @param addPrice 加价
     * @param listener BitmapCallback
     */
    fun collectDrawables(map: ArrayMap<Int, Drawable>, activity: Activity, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        val datas = ArrayList<Drawable>()
        // Walks keys 0 through map.size in order and skips absent keys, so the list follows image
        // order; for example, keys 0, 1 and 2 give [d0, d1, d2], and the extra check of key 3
        // finds nothing.
        for (index in 0..map.size) {
            if (map.get(index) != null) {
                datas.add(map.get(index)!!)
            }
        }
        // renderSharePoster uses at most the first four drawables of this list.
        this.renderSharePoster(activity, datas, item, addPrice, listener)
    }

    /**
     * 将指定ImageDrawable分享出去
     * @param map 下标对应的Drawable
     * @param activity 上下文
     * @param item 商品详情
     * @param addPrice 加价
     * @param listener BitmapCallback
     */
    fun shareMappedDrawables(map: ArrayMap<Int, Drawable>, activity: Activity, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        this.collectDrawables(map, activity, item, addPrice, listener)
    }

    /**
     * 先得到Drawable, 再转Bitmap, 最后分享出去
     * @param activity 上下文
     * @param urls url数组
     * @param listener 回调
     */
    fun shareUrls(activity: Activity, urls: MutableList<String>, listener: BitmapCallback) {
        // An empty list returns without calling the listener.
        if (urls.isEmpty()) {
            return
        }
        val datas = ArrayList<Drawable>()
        for (url in urls) {
            // Each collector gets its own Ref, but every Ref's element is the same datas list, so
            // all loads add into one instance; the full urls list goes along too.
            this.loadImageDrawable(activity, url, DrawableListCollector(Ref.ObjectRef<ArrayList<Drawable>>().apply { element = datas }, urls, activity, listener))
        }
    }

    /**
     * 根据布局自动生成Bitmap数据
     */
    @Suppress("unused")
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun sharePosterDrawable(activity: Activity, resource: Drawable, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        this.postShareDrawable(activity, resource, item, addPrice, listener)
    }

    /**
     * 获取分享帖子, 在ui线程生成
     * @param activity 上下文
     * @param resource drawable资源
     * @param item 商品信息
     */
    @SuppressLint("SetTextI18n")
    fun postShareDrawable(activity: Activity, resource: Drawable, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        // runOnUiThread runs PosterRenderTask at once when already on the UI thread and otherwise
        // posts it there.
        activity.runOnUiThread(PosterRenderTask(activity, resource, item, addPrice, listener))
    }

    /**
     * 测量Text宽
     * @param context 上下文
     * @param text 要处理的字符串
     * @param textSize 文字大小
     * @return 文字宽度
     */
    fun measureTextWidth(context: Context, text: String, textSize: Int): Float {
        val paint = TextPaint()
        val fontScale = context.resources.displayMetrics.scaledDensity
        // textSize is treated as sp and scaled by the font density; for example, 14 with a
        // scaledDensity of 3.0 sets 42 px before measuring.
        paint.textSize = textSize * fontScale
        return paint.measureText(text)
    }

    /**
     * 测量Text高
     * @param context 上下文
     * @param text 要处理的字符串
     * @param textSize 文字大小
     * @return 文字高度
     */
    fun measureTextHeight(context: Context, text: String, textSize: Int): Float {
        val paint = TextPaint()
        val fontScale = context.resources.displayMetrics.scaledDensity
        paint.textSize = textSize * fontScale
        // The height comes only from the paint's font metrics, so the text itself does not change
        // it; only textSize and the font scale do.
        return paint.descent() - paint.ascent()
    }

    @SuppressLint("SetTextI18n")
    fun renderSharePoster(activity: Activity, datas: MutableList<Drawable>, item: ActivityDetailItem, addPrice: Double, listener: BitmapCallback) {
        // Inflated with no parent, so sizing and layout are done by hand below, and the view is
        // never shown on screen.
        val viewGroup = LayoutInflater.from(activity).inflate(R.layout.bitmap_mould_second, null, false)
        val width = MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY)
        // Height is screenWidth × 244 / 137 in integer math; a 1080 px wide screen gives 263520 /
        // 137 = 1923 px.
        val height = MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth() * 244 / 137, MeasureSpec.EXACTLY) // 长宽 - 137:244

        // Measure and layout must run before the price views are placed and before the drawing
        // cache is built, because the snapshot uses the laid-out width and height.
        viewGroup.measure(width, height)
        viewGroup.layout(0, 0, viewGroup.measuredWidth, viewGroup.measuredHeight)
        val tvTitle = viewGroup.findViewById<TextView>(R.id.tv_title)
        val tvRmb = viewGroup.findViewById<TextView>(R.id.tv)
        val tvStPrice = viewGroup.findViewById<TextView>(R.id.tv_settlement_price)
        val tvMtPrice = viewGroup.findViewById<TextView>(R.id.tv_mall_price)
        val tvSpu = viewGroup.findViewById<TextView>(R.id.tv_spu_code)
        val tvSpec = viewGroup.findViewById<TextView>(R.id.tv_spec)
        // title
        tvTitle.text = item.title

        // rmb
        tvRmb.text = "¥"

        // 计算结算价格
        val originPrice = PriceCalculator.add(item.settlementPrice, item.agencyPrice)
        // The final price is settlement price plus agency price plus the caller's addPrice, with
        // each sum done by PriceCalculator.add.
        val price = PriceCalculator.add(originPrice, addPrice)
        // st price tv
        tvStPrice.text = price.toString()

        // test size
        val rmbWidth = this.measureTextWidth(activity, tvRmb.text.toString(), 14)
        val rmbHeight = this.measureTextHeight(activity, tvRmb.text.toString(), 14)
        // Each price view is placed directly with layout, so all bottoms sit on one line at
        // dp2px(35f) and each top is raised by the measured text height.
        tvRmb.layout(0, DensityUtils.dp2px(35f) - rmbHeight.toInt(), rmbWidth.toInt(), DensityUtils.dp2px(35f))

        // The width is measured on "¥" plus the price at 24 sp, while the view starts right after
        // the 14 sp "¥" view.
        val stPriceWidth = this.measureTextWidth(activity, tvRmb.text.toString() + tvStPrice.text.toString(), 24)
        val stPriceHeight = this.measureTextHeight(activity, tvRmb.text.toString() + tvStPrice.text.toString(), 24)
        tvStPrice.layout(rmbWidth.toInt(), DensityUtils.dp2px(35f) - stPriceHeight.toInt(), rmbWidth.toInt() + stPriceWidth.toInt(), DensityUtils.dp2px(35f))

        // retailPrice is appended unformatted after "¥".
        val mtPriceStr = "¥" + item.retailPrice
        val mtPriceWidth = this.measureTextWidth(activity, mtPriceStr, 12)
        val mtPriceHeight = this.measureTextHeight(activity, mtPriceStr, 12)
        val margin = DensityUtils.dp2px(7f)
        tvMtPrice.text = mtPriceStr
        // Placed after the settlement price with a 7 dp gap, and bottom-aligned on the same 35 dp
        // line as the other two prices.
        tvMtPrice.layout(stPriceWidth.toInt() + margin, DensityUtils.dp2px(35f) - mtPriceHeight.toInt(), (rmbWidth + stPriceWidth + mtPriceWidth).toInt() + margin, DensityUtils.dp2px(35f))
        // 中划线
        val paint = tvMtPrice.paint
        // Assigning flags replaces all of the paint's flags, leaving only strike-through and
        // anti-aliasing.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // spu
        tvSpu.text = item.spuCode
        // skuList
        val specArray = item.specList
        // When the spec list is null, tvSpec keeps the text the layout gives it.
        if (specArray != null) {
            val builder = StringBuilder()
            // Each spec becomes one line: its name, then each value, each followed by two spaces;
            // for example, Color with Red and Blue gives "Color  Red  Blue  " and then a newline.
            for (model in specArray) {
                builder.append(model.specName)
                builder.append("  ")
                for (subModel in model.values) {
                    builder.append(subModel.value)
                    builder.append("  ")
                }
                builder.append("\n")
            }
            tvSpec.text = builder.toString()
        }

        val her = viewGroup.findViewById<ImageView>(R.id.iv_goods)
        val o = viewGroup.findViewById<ImageView>(R.id.iv_first)
        val t = viewGroup.findViewById<ImageView>(R.id.iv_second)
        val th = viewGroup.findViewById<ImageView>(R.id.iv_third)
        // datas must not be empty, since the main image always comes from datas[0]; slots 1 to 3
        // are filled only while drawables remain, and the other views keep what the layout sets.
        her.setImageDrawable(datas[0])
        if (datas.size > 1) {
            o.setImageDrawable(datas[1])
        }
        if (datas.size > 2) {
            t.setImageDrawable(datas[2])
        }
        if (datas.size > 3) {
            th.setImageDrawable(datas[3])
        }

        // perform
        viewGroup.isDrawingCacheEnabled = true
        // The bitmap is made from the drawing cache before destroyDrawingCache releases it, so
        // these steps must stay in this order.
        viewGroup.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(viewGroup.drawingCache, 0, 0, viewGroup.width, viewGroup.height)
        viewGroup.destroyDrawingCache()

        // 在ui线程回调结果
        activity.runOnUiThread(BitmapDeliveryTask(listener, bitmap))
    }

    /**
     * 网格分享
     * @param activity 上下文
     * @param datas 数据
     * @param listener BitmapCallback
     */
    fun shareDrawables(activity: Activity, datas: MutableList<Drawable>, listener: BitmapCallback) {
        this.renderGridPoster(activity, datas, listener)
    }

    /**
     * 渲染图片海报
     * @param activity 上下文
     * @param datas 数据
     * @param listener BitmapCallback
     */
    fun renderGridPoster(activity: Activity, datas: MutableList<Drawable>, listener: BitmapCallback) {
        // Same sizing as renderSharePoster, but with a layout that has six image slots and no
        // text.
        val viewGroup = LayoutInflater.from(activity).inflate(R.layout.bitmap_mould_third, null, false)
        val width = MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth() * 244 / 137, MeasureSpec.EXACTLY) // 长宽 - 137:244

        viewGroup.measure(width, height)
        viewGroup.layout(0, 0, viewGroup.measuredWidth, viewGroup.measuredHeight)
        val her = viewGroup.findViewById<ImageView>(R.id.iv_first)
        val o = viewGroup.findViewById<ImageView>(R.id.iv_second)
        val t = viewGroup.findViewById<ImageView>(R.id.iv_third)
        val th = viewGroup.findViewById<ImageView>(R.id.iv_fourth)
        val f = viewGroup.findViewById<ImageView>(R.id.iv_fifth)
        val s = viewGroup.findViewById<ImageView>(R.id.iv_sixth)
        // The first slot always takes datas[0]; slots 2 to 6 fill in order while drawables remain,
        // and drawables past the sixth are not shown.
        her.setImageDrawable(datas[0])
        if (datas.size > 1) {
            o.setImageDrawable(datas[1])
        }
        if (datas.size > 2) {
            t.setImageDrawable(datas[2])
        }
        if (datas.size > 3) {
            th.setImageDrawable(datas[3])
        }
        if (datas.size > 4) {
            f.setImageDrawable(datas[4])
        }
        if (datas.size > 5) {
            s.setImageDrawable(datas[5])
        }

        // perform
        viewGroup.isDrawingCacheEnabled = true
        // As in renderSharePoster, the bitmap is created from the cache before the cache is
        // destroyed.
        viewGroup.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(viewGroup.drawingCache, 0, 0, viewGroup.width, viewGroup.height)
        viewGroup.destroyDrawingCache()

        // 在ui线程回调结果
        activity.runOnUiThread(BitmapDispatchTask(listener, bitmap))
    }

    /**
     * 异步获取图片Drawable
     * @param activity 上下文
     * @param url 图片地址
     * @param listener DrawableResultListener
     */
    fun loadImageDrawable(activity: Activity, url: String, listener: DrawableResultListener) {
        // Glide.with(activity) ties the load to the activity's lifecycle; RESOURCE caches the
        // decoded resource on disk rather than the source data, and GlideDrawableTarget carries
        // the result to the listener.
        Glide.with(activity)
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(GlideDrawableTarget(listener))
    }

    /**
     * 保存Bitmap到文件夹, 最后扫描到相册
     * @param context 上下文
     * @param bitmap 实体Bitmap
     * @param listener SaveResultListener
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, listener: SaveResultListener) {

        // 保存的路径
        val dir = File(this.imageDir)
        // The folder, along with any missing parents, is created on the first save.
        if (!dir.exists()) {
            dir.mkdirs() // 创建文件夹
        }

        // 保存的图片文件名
        val file = File(dir, System.currentTimeMillis().toString() + ".jpeg")
        // The name is the current time in milliseconds plus ".jpeg"; any file that already has
        // that name is deleted and replaced.
        if (file.exists()) {
            file.delete()
        }

        var writer: BufferedOutputStream? = null
        try {
            file.createNewFile()
            writer = BufferedOutputStream(FileOutputStream(file))
            // Written as JPEG at quality 100 through the buffered stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, writer)
            // Flushing before the scan request puts the buffered bytes on disk before the scanner
            // reads the file.
            writer.flush()

            // 把文件插入到系统图库
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), MediaScanListener2(listener))
        } catch (e: Exception) {
            // Any failure from file creation through compression is logged under the tag "share".
            LogUtils.eTag("share", e)
            // A failed save reports null, so the listener still ends its wait.
            listener.onUriReady(null)
        } finally {
            // Runs on both success and failure: the stream is closed and the bitmap recycled, so
            // callers must not use the bitmap after this call.
            writer?.close()
            bitmap.recycle()
        }
    }

    /**
     * 获取图片位置
     * @param context 上下文
     * @param urls 图片数组
     * @param listener SaveResultListener
     */
    fun fetchUris(context: Context, urls: MutableList<String>, listener: SaveResultListener) {
        // One Uri list and one counter are made per call, and the same instances go to every
        // CountingUriCollector together with the full urls list.
        val datas = ArrayList<Uri>()
        // 所有回调共用的计数
        val index = Ref.IntRef()
        index.element = 0
        for (url in urls) {
            // Fetches start in list order but may finish in any order.
            this.fetchUri(context, url, CountingUriCollector(index, datas, urls, listener))
        }
    }

    /**
     * 把指定的图片URL保存在本地并且返回Uri
     * @param context 上下文
     * @param url 图片地址
     * @param listener SaveResultListener
     */
    fun fetchUri(context: Context, url: String, listener: SaveResultListener) {

        // ImageFileLoader runs on the io scheduler, and SaveImageTask receives its emissions on
        // the Android main thread.
        io.reactivex.Observable
                .create(ImageFileLoader<File>(context, url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveImageTask<File>(context, listener))
    }

    /**
     * 通过ImageType计算扩展名
     * @param type ImageType
     */
    fun resolveExtension(type: ImageType): String {
        // PNG_A and WEBP_A map to the same extensions as PNG and WEBP.
        when (type) {
            ImageType.GIF -> return "gif"
            ImageType.PNG, ImageType.PNG_A -> return "png"
            ImageType.WEBP, ImageType.WEBP_A -> return "webp"
            ImageType.JPEG -> return "jpeg"
            else -> {}
        }
        // Any ImageType not matched above falls back to "jpeg".
        return "jpeg"
    }
}
