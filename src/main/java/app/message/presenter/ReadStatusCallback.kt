/*
 * Callback for SystemNotifyPresenter's read reports with no overrides, so all handling is
 * inherited from Response.Result.
 */
package app.message.presenter

import com.shop.base.network.bean.Response

class ReadStatusCallback : Response.Result<Boolean>()
