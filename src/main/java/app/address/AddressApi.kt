/*
 * Declares the Retrofit endpoints for a user's addresses: listing, deleting by id, region lookup,
 * creation and update. Each returns an RxJava Observable of an ApiResponse. Callers build any
 * RequestBody themselves and subscribe to the Observable.
 */
package app.address

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.address.Address
import com.shop.xiaolancang.bean.address.AddressInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressApi{
    companion object {
        // Builds a new service instance on every call
        fun create(): AddressApi = RetrofitManager.instance.create(AddressApi::class.java)
    }

    @GET("user-address/")
    fun getAddressList(
    ): Observable<ApiResponse<List<AddressInfo>>>

    /**
     * The id fills the path segment, so id 12 requests user-address/delete/12.
     */
    @DELETE("user-address/delete/{id}")
    fun deleteAddress(
            @Path("id") id: Int,
    ): Observable<ApiResponse<String>>

    /**
     * Region lookup sends its filter in the request body rather than in the URL.
     */
    @POST("common/address")
    fun getRegions(
            @Body body: RequestBody
    ): Observable<ApiResponse<List<Address>>>

    @POST("user-address/create")
    fun createAddress(
            @Body body: RequestBody
    ): Observable<ApiResponse<AddressInfo>>

    @POST("user-address/update")
    fun updateAddress(
            @Body body: RequestBody
    ): Observable<ApiResponse<String>>

}
