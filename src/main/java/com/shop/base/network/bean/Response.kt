/*
 * Adapts RxJava observers of ApiResponse into a simpler callback object, with an optional loading
 * dialog. ModelResult wraps a Result. Its onSubscribe stores the Disposable, may show the progress
 * dialog and calls onStart. Its onNext hides the dialog and sends the response to succeeded or
 * failed. Its onError maps the throwable through ApiExceptionUtil before calling failed and
 * onFinished. Result's overloads fall through to one message-only failed that toasts, so a
 * subclass overrides only the level it needs.
 */
package com.shop.base.network.bean

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import app.ui.dialog.ProgressDialog
import com.hjq.toast.ToastUtils
import com.shop.base.model.ApiResponse
import com.shop.base.network.bean.exception.ApiExceptionUtil
import com.shop.base.service.ARouterAppService
import app.countdown.ActivityStarter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class Response {
    companion object {
        const val TAG = "NET_Response"

        /* 没有请求结果 */
        const val RESULT_NO_DATA = 0
        /* 开始成功操作结果 */
        const val RESULT_SUCCESS_START = 200
        /* 结束成功操作结果 */
        const val RESULT_SUCCESS_END = 300
        /* 请求结果没有消息*/
        const val RESULT_NO_MESSAGE = 1017
        /* 系统繁忙 */
        const val RESULT_SYSTEM_BUSY = 505
        const val RESULT_NO_COIN_INFO = 12001
        /* 请求过于频繁 */
        const val RESULT_REQUEST_FAST = 11001

        /* 网络不稳定*/
        const val CODE_NETWORK_IS_NOT_STABLE = 3
        /* 响应超时*/
        const val CODE_RESPONSE_TIMEOUT = 2
        /* 网络中断*/
        const val CODE_NO_NETWORK = 6

    }

    /**
     * isShowLoading is read by ModelResult when the stream is subscribed, and decides whether the
     * progress dialog appears while a current activity exists.
     */
    open class Result<T>(var isShowLoading: Boolean = false) {

        open fun onStart(disposable: Disposable?) {}
        open fun onFinished(disposable: Disposable?) {}

        /**
         * By default the value is dropped and the no-argument succeeded runs, which only logs.
         */
        open fun succeeded(result: T) {
            succeeded()
        }

        open fun succeeded() {
            LogUtils.e(TAG, "succeeded")
        }

        /*** 加载结束*/
        open fun loadEnd() {}

        /**
         * Both coded overloads ignore the code and end in failed(message). The Int form is reached
         * from onError and the String form from onNext. Override these to react to specific codes.
         */
        open fun failed(code: Int, message: String?) {
            failed(message)
        }

        open fun failed(code: String, message: String?) {
            failed(message)
        }

        open fun failed(message: String?) {
            ToastUtils.show(message)
        }

    }

    /**
     * onFinished runs from onComplete or onError, so it is the end hook for the whole stream.
     * onNext does not call it.
     */
    class ModelResult<T>(private var mResult: Result<T>) : Observer<ApiResponse<T>> {
        private var disposable: Disposable? = null

        override fun onComplete() {
            ProgressDialog.hideProgress()
            mResult.onFinished(disposable)
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d
            if (mResult.isShowLoading && ActivityStarter.getCurrentActivity() != null) {
                ProgressDialog.showProgress(ActivityStarter.getCurrentActivity(), true, null)
            }
            mResult.onStart(disposable)
        }

        override fun onNext(response: ApiResponse<T>) {
            ProgressDialog.hideProgress()
            LogUtils.dTag(TAG, response)
            if (response.success) {
                val result = response.result
                // A paged response with a result also calls loadEnd when its page is the last one.
                // A success with a null result lands in the no-argument succeeded instead.
                if (response.page != null && result != null) {
                    mResult.succeeded(result)
                    //LoadEnd
                    if (response.page!!.isEndOfPage) {
                        mResult.loadEnd()
                    }
                } else if (result != null) {
                    mResult.succeeded(result)
                } else {
                    mResult.succeeded()
                }
            } else {
                mResult.failed(response.errorCode, response.errorMessage)
                // After failed has run, error code P03 also calls dispatch(1, null) on the service
                // routed at /app/aRouterService.
                if(!StringUtils.isEmpty(response?.errorCode) && response?.errorCode == "P03"){
                    var sessionService  = ARouter.getInstance().build("/app/aRouterService").navigation()  as ARouterAppService
                    sessionService.dispatch(1,null)

                }
            }

        }

        override fun onError(e: Throwable) {
            ProgressDialog.hideProgress()
            LogUtils.eTag(TAG, e)
            val apiException = ApiExceptionUtil.onError(e)
            LogUtils.dTag(TAG, apiException)
            // Only timeout, unstable-network and no-network codes are toasted here; the rest are
            // only logged. The default failed(message) still toasts every code.
            when (apiException.code) {
                CODE_RESPONSE_TIMEOUT, CODE_NETWORK_IS_NOT_STABLE, CODE_NO_NETWORK ->
                    ToastUtils.show(apiException.message)
                else -> LogUtils.eTag(TAG, apiException.message)
            }
            mResult.failed(apiException.code, apiException.message)
            mResult.onFinished(disposable)
        }

    }

    /**
     * Only onSubscribe does anything, showing the progress dialog when requested. The other
     * callbacks are empty hooks for subclasses.
     */
    open class StringResult<T>(var isShowLoading: Boolean = false) : Observer<T> {

        override fun onSubscribe(d: Disposable) {
            if (isShowLoading && ActivityStarter.getCurrentActivity() != null) {
                ProgressDialog.showProgress(ActivityStarter.getCurrentActivity(), true, null)
            }
        }

        override fun onComplete() {}

        override fun onNext(result: T) {}

        override fun onError(e: Throwable) {}
    }

}
