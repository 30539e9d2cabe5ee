package com.shop.app.route;

import android.content.Context;

/**
 * 直接放行所有路由的拦截器
 */
public class RouteInterceptor implements e.a.a.a.b.d.a_2 {

    /**
     * Every postcard goes straight back to the callback with no checks.
     */
    public void a(e.a.a.a.b.a_2 postcard, e.a.a.a.b.a.a_2 callback) {
        callback.a(postcard);
    }

    @Override
    public void a(Context context) {
    }
}
