/*
 * Wraps AddressApi calls for callers that pass plain values. Each method packs its arguments into
 * a RequestBody through RequestParams.Builder where a body is needed, calls the matching endpoint,
 * and hands the Observable to RxUtils with the caller's Response.Result wrapped in
 * Response.ModelResult. Every method except loadRegions also takes an activity LifecycleProvider
 * and subscribes with it. @JvmStatic lets Java call these as static methods on AddressRequests.
 */
package app.address

import app.network.RequestParams
import app.network.RxUtils
import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.address.Address
import com.shop.xiaolancang.bean.address.AddressInfo
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.LifecycleProvider
import okhttp3.RequestBody

object AddressRequests {

@JvmStatic
fun loadRegions(addressLevel: Int, parentAddressId: Int, result: Response.Result<List<Address>>) {
    // also runs the puts on the builder and returns it, so build and toRequestBody see both keys.
    val requestBody: RequestBody = RequestParams.Builder()
            .also {
                it.put("addressLevel",addressLevel)
                it.put("parentAddressId",parentAddressId)
            }
            .build()
            .toRequestBody()
    // This is the only call here that goes through subscribeAsync, with no lifecycle provider to
    // bind to.
    RxUtils.subscribeAsync(AddressApi.create().getRegions(requestBody), Response.ModelResult(result))
}

@JvmStatic
fun loadAddressList(provider: LifecycleProvider<ActivityEvent>, result: Response.Result<List<AddressInfo>>) {
    // The list request needs no body, and each call gets a fresh AddressApi from create.
    RxUtils.subscribeWithLifecycle(provider,AddressApi.create().getAddressList(), Response.ModelResult(result))
}

@JvmStatic
fun saveNewAddress(receiverPhone:String,receiverName:String,provinceId:String,provinceName:String,
                   cityId:String,cityName:String,districtId:String,districtName:String,
                   detailAddress:String,isDefault:Boolean, provider: LifecycleProvider<ActivityEvent>,result: Response.Result<AddressInfo>){
    val requestBody = RequestParams.Builder()
            .also{
                it.put("receiverPhone",receiverPhone)
                it.put("receiverName",receiverName)
                it.put("provinceId",provinceId)
                it.put("provinceName",provinceName)
                it.put("cityId",cityId)
                // Keys are sent exactly as written here, and the city name uses the key city
                // rather than cityName.
                it.put("city",cityName)
                it.put("districtId",districtId)
                it.put("districtName",districtName)
                it.put("detailAddress",detailAddress)
                it.put("isDefault",isDefault)
            }
            .build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, AddressApi.create().createAddress(requestBody), Response.ModelResult(result))
}
@JvmStatic
fun deleteAddress(id: Int,provider: LifecycleProvider<ActivityEvent>, result: Response.Result<String>){
    // Deletion puts the id in the URL path instead of in a body.
    RxUtils.subscribeWithLifecycle(provider,AddressApi.create().deleteAddress(id), Response.ModelResult(result))
}

@JvmStatic
fun updateAddress(id:Int,receiverPhone:String,receiverName:String,provinceId:String,provinceName:String,
                   cityId:String,cityName:String,districtId:String,districtName:String,
                   detailAddress:String,isDefault:Boolean, provider: LifecycleProvider<ActivityEvent>,result: Response.Result<String>){
    val requestBody = RequestParams.Builder()
            .also{
                // Update sends the same fields as creation plus id, which selects the stored
                // address, and its result is a String rather than an AddressInfo.
                it.put("id",id)
                it.put("receiverPhone",receiverPhone)
                it.put("receiverName",receiverName)
                it.put("provinceId",provinceId)
                it.put("provinceName",provinceName)
                it.put("cityId",cityId)
                it.put("city",cityName)
                it.put("districtId",districtId)
                it.put("districtName",districtName)
                it.put("detailAddress",detailAddress)
                it.put("isDefault",isDefault)
            }
            .build()
            .toRequestBody()
    RxUtils.subscribeWithLifecycle(provider, AddressApi.create().updateAddress(requestBody), Response.ModelResult(result))
}
}
