/*
 * Declares the Retrofit endpoint that posts a request body to common/upload and emits the wrapped
 * UpLoadResult.
 */
package app.network.upload

import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.file.UpLoadResult
import app.network.RetrofitManager
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadApi {
    companion object Holder {
        /**
         * Each read calls create again, so every access builds a new proxy.
         */
        val api: UploadApi
            get() = RetrofitManager.instance.create(UploadApi::class.java)
    }

    @POST("common/upload")
    fun uploadFile(@Body body: RequestBody): Observable<ApiResponse<UpLoadResult>>
}
