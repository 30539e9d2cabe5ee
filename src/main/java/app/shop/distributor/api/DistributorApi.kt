/*
 * Builds request bodies for the shop's distributor endpoints and starts each call without waiting
 * for it. Every method follows the same path: it optionally assembles a RequestParams.Builder into
 * a request body, takes the matching call from ShopApi.getService(), and hands it to
 * RxUtils.subscribeWithLifecycle. That hand-off also carries the caller's lifecycle provider and
 * the caller's callback wrapped in Response.ModelResult. No state is kept between calls and
 * nothing is returned, so the result callback is the caller's only route to the outcome.
 */
package app.shop.distributor.api

import app.api.ShopApi
import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.ItemList
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo
import com.shop.xiaolancang.bean.shop.DistributorBean
import com.shop.xiaolancang.bean.shop.ShareShopBean
import com.shop.xiaolancang.bean.shop.ShopVisitUserBean
import com.shop.xiaolancang.bean.shop.VisitInfoBean
import com.trello.rxlifecycle3.android.ActivityEvent
import com.blankj.utilcode.util.StringUtils
import com.trello.rxlifecycle3.LifecycleProvider

object DistributorApi {

@JvmStatic
fun updateSupplierIdList(
    itemList: ArrayList<Long>,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<Boolean>
) {
    // The id list goes in through getParams() rather than Builder.put, the same way
    // saveDistributorItems adds its itemList.
    val requestData = RequestParams.Builder()
        .also { it.getParams().put("supplierIdList", itemList) }
        .build()
        .toRequestBody()
    // Every method ends with this same hand-off: the service call, the provider and the wrapped
    // callback go to RxUtils.subscribeWithLifecycle, and the method returns straight away.
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().confirmSupplierActivity(requestData),
        Response.ModelResult(result)
    )
}

@JvmStatic
fun saveDistributorItems(
    distributorId: Int,
    itemList: ArrayList<ItemList>,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<Boolean>
) {
    val requestData = RequestParams.Builder()
        .also {
            // A zero id leaves the key out. For example, distributorId 0 sends only itemList,
            // while 42 sends distributorId 42 followed by itemList; also keeps the builder in the
            // chain around the condition.
            if (distributorId != 0) {
                it.put("distributorId", distributorId)
            }
        }
        .also { it.getParams().put("itemList", itemList) }
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().confirmPurchaseItem(requestData),
        Response.ModelResult(result)
    )
}

/**
 * Sends the same five keys as saveDistributorSettings but through joinDistributor, and the
 * imageQRUrl argument travels under the key qrCode.
 */
@JvmStatic
fun updateDistributorSettings(
    autoSyncActivity: Int,
    distributorName: String,
    image: String,
    increasePrice: String,
    imageQRUrl: String,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<DistributorBean>
) {
    val requestData = RequestParams.Builder()
        .put("autoSyncActivity", autoSyncActivity)
        .put("distributorName", distributorName)
        .put("image", image)
        .put("increasePrice", increasePrice)
        .put("qrCode", imageQRUrl)
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().joinDistributor(requestData),
        Response.ModelResult(result)
    )
}

/**
 * Takes nothing beyond the provider and callback, so no request body is built; the other fetch
 * methods are the same, except fetchDistributorItems.
 */
@JvmStatic
fun fetchDistributor(
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<DistributorBean>
) {
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().getDistributor(),
        Response.ModelResult(result)
    )
}

@JvmStatic
fun fetchVisitUserStats(
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<ShopVisitUserBean>
) {
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().getDataBoard(),
        Response.ModelResult(result)
    )
}

@JvmStatic
fun fetchVisitInfoList(
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<List<VisitInfoBean>>
) {
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().getVisitStatistics(),
        Response.ModelResult(result)
    )
}

/**
 * Builds the same body as updateDistributorSettings, key for key, but submits it through
 * updateDistributor instead of joinDistributor.
 */
@JvmStatic
fun saveDistributorSettings(
    autoSyncActivity: Int,
    distributorName: String,
    image: String,
    increasePrice: String,
    qrCode: String,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<DistributorBean>
) {
    val requestData = RequestParams.Builder()
        .put("autoSyncActivity", autoSyncActivity)
        .put("distributorName", distributorName)
        .put("image", image)
        .put("increasePrice", increasePrice)
        .put("qrCode", qrCode)
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().updateDistributor(requestData),
        Response.ModelResult(result)
    )
}

@JvmStatic
fun fetchShareShopList(
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<List<ShareShopBean>>
) {
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().getShareStore(),
        Response.ModelResult(result)
    )
}

/**
 * Sends activityId, spuCode and supplierId to addDistributorItem; each value is put
 * unconditionally, so zero ids go out as 0.
 */
@JvmStatic
fun bindActivitySpu(
    activityId: Int,
    spuCode: String,
    supplierId: Int,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<Boolean>
) {
    val requestData = RequestParams.Builder()
        .put("activityId", activityId)
        .put("spuCode", spuCode)
        .put("supplierId", supplierId)
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().addDistributorItem(requestData),
        Response.ModelResult(result)
    )
}

/**
 * Sends the same three keys as bindActivitySpu plus distributorId, to removeDistributorItem;
 * unlike saveDistributorItems, a zero distributorId is still included.
 */
@JvmStatic
fun bindActivitySpuToDistributor(
    activityId: Int,
    spuCode: String,
    supplierId: Int,
    distributorId: Int,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<Boolean>
) {
    val requestData = RequestParams.Builder()
        .put("activityId", activityId)
        .put("spuCode", spuCode)
        .put("supplierId", supplierId)
        .put("distributorId", distributorId)
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().removeDistributorItem(requestData),
        Response.ModelResult(result)
    )
}

@JvmStatic
fun fetchDistributorItems(
    distributorId: Long,
    secondCategoryId: Long,
    title: String,
    currentPage: Int,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<List<PurchaseDistributorItemInfo>>
) {
    // secondCategoryId is always sent, including 0; only title and distributorId are optional, and
    // putPage(currentPage) is applied after them.
    val requestData = RequestParams.Builder()
        .put("secondCategoryId", secondCategoryId)
        .also {
            // title is sent only when StringUtils.isEmpty(title) is false.
            if (!StringUtils.isEmpty(title)) {
                it.put("title", title)
            }
            // Zero means no distributor filter: 0L omits the key, while 7L sends distributorId 7.
            if (distributorId != 0L) {
                it.put("distributorId", distributorId)
            }
        }
        .putPage(currentPage)
        .build()
        .toRequestBody()
    RxUtils.subscribeWithLifecycle(
        provider,
        ShopApi.getService().getSaleItemPage(requestData),
        Response.ModelResult(result)
    )
}
}
