package app.share2

import android.graphics.drawable.Drawable

/**
 * Delivers a non-null Drawable; no failure callback is declared here.
 */
interface DrawableResultListener
    /**
     * 图片请求结果监听
     */
{

    /**
     * 请求成功
     * @param resource 资源
     */
    fun onDrawableReady(resource: Drawable)
}
