package com.shop.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's service behind the route "/app/aRouterService": the network layer tells it of app
 * events (1: the session has expired).
 */
public interface ARouterAppService extends IProvider {

    Object dispatch(int event, Object data);
}
