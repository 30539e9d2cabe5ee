package com.top.update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import app.network.RxUtils
import app.ui.AppSettings
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.ToastUtils
import com.shop.base.model.ApiResponse
import com.shop.xiaolancang.bean.VersionDataBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

private const val TAG = "AppUpdate"

/** The name the downloaded installer is saved under. */
const val UPDATE_FILE_NAME = "update.apk"

/**
 * Asks the server whether a newer version than [versionName] exists. [onUpdate] gets the answer
 * only when there is one (a non-empty download address). A manual check ([manual] true) tells
 * the user when the app is already up to date or the check failed; the automatic one at start
 * stays silent.
 */
fun checkVersion(versionName: String, onUpdate: (VersionDataBean) -> Unit, manual: Boolean) {
    RxUtils.subscribeAsync(
        UpdateApi.getApi().getLatestVersion(versionName, "android"),
        VersionObserver(onUpdate, manual)
    )
}

/**
 * Downloads the installer at [url] through the system download service, which shows the progress
 * in a notification and keeps the file in the app's download folder.
 */
fun startDownloadService(url: String?) {
    if (TextUtils.isEmpty(url)) return
    val context = AppSettings.getAppContext()
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    if (manager == null) {
        ToastUtils.show("无法下载新版本")
        return
    }
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle("下载新版本")
        .setMimeType("application/vnd.android.package-archive")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, UPDATE_FILE_NAME)
    manager.enqueue(request)
    ToastUtils.show("正在下载新版本")
}

/** Hands an available update to the caller, and a manual check's other outcomes to the user. */
internal class VersionObserver(
    private val onUpdate: (VersionDataBean) -> Unit,
    private val manual: Boolean
) : Observer<ApiResponse<VersionDataBean>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: ApiResponse<VersionDataBean>) {
        val version = response.result
        if (response.success && version != null && !TextUtils.isEmpty(version.versionUrl)) {
            onUpdate(version)
        } else if (manual) {
            ToastUtils.show(if (response.success) "已是最新版本" else response.errorMessage)
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.eTag(TAG, e)
        if (manual) ToastUtils.show("检查更新失败")
    }

    override fun onComplete() {}
}
