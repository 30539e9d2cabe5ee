/*
 * Uploads one local file as a multipart form to the upload endpoint and reports the parsed result
 * to a callback. The request is subscribed through RxUtils bound to the given activity lifecycle,
 * with the callback wrapped in Response.ModelResult.
 */
@file:JvmName("FileUploader")

package app.upload

import com.shop.base.network.bean.Response
import com.shop.xiaolancang.bean.file.UpLoadResult
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import app.network.RxUtils
import app.network.upload.UploadApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

fun upload(
    fileName: String,
    filePath: String,
    provider: LifecycleProvider<ActivityEvent>,
    result: Response.Result<UpLoadResult>
) {
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    // The single part is named "file" with fileName as its filename; the file is only read when
    // the request is written, so a bad path fails then, not here.
    builder.addFormDataPart(
        "file",
        fileName,
        File(filePath).asRequestBody("multipart/form-data".toMediaTypeOrNull())
    )
    val requestBody = builder.build()
    val observable = UploadApi.api.uploadFile(requestBody)
    RxUtils.subscribeWithLifecycle(provider, observable, Response.ModelResult(result))
}
