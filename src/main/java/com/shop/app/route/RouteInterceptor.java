/*
 * ARouter interceptor whose process forwards every postcard to callback.onContinue unchanged, so
 * navigation is never blocked or redirected; init needs no setup.
 */
package com.shop.app.route;

import android.content.Context;

/**
 * 直接放行所有路由的拦截器
 */
public class RouteInterceptor implements com.alibaba.android.arouter.facade.template.IInterceptor {

    @Override
    public void process(com.alibaba.android.arouter.facade.Postcard postcard, com.alibaba.android.arouter.facade.callback.InterceptorCallback callback) {
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
