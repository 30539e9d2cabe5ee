package com.top.update

import app.network.RetrofitManager
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.VersionDataBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The version check: the server answers with the version to update to, or with an empty download
 * address when the installed version is the latest.
 */
interface UpdateApi {
    @GET("common/version")
    fun getLatestVersion(
        @Query("versionName") versionName: String,
        @Query("platform") platform: String
    ): Observable<ApiResponse<VersionDataBean>>

    companion object {
        fun getApi(): UpdateApi = RetrofitManager.instance.create(UpdateApi::class.java)
    }
}
