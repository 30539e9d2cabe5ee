package com.shop.app.route;

import android.content.Context;

/**
 * 直接放行所有路由的拦截器
 */
public class RouteInterceptor implements com.alibaba.android.arouter.facade.template.IInterceptor {

    /**
     * Every postcard goes straight back to the callback with no checks.
     */
    public void a(com.alibaba.android.arouter.facade.Postcard postcard, com.alibaba.android.arouter.facade.callback.InterceptorCallback callback) {
        callback.a(postcard);
    }

    @Override
    public void a(Context context) {
    }
}
