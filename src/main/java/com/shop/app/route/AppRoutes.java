package com.shop.app.route;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.shop.base.base.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.order.apply.SessionEventHandler;

/**
 * The app's routes, registered in code: ARouter finds generated route classes by reading the
 * app's dex files, which not every runtime has. register() must run before ARouter.init, so that
 * init also finds ARouter's own services (autowiring and interceptors).
 */
public final class AppRoutes {

    public static final String WEB_VIEW = "/web/WebViewActivity";
    public static final String APP_SERVICE = "/app/aRouterService";

    private AppRoutes() {
    }

    public static void register() {
        add("arouter", new ARouter$$Group$$arouter());
        add("web", new WebGroup());
        add("app", new AppGroup());
    }

    private static void add(String group, IRouteGroup routes) {
        try {
            LogisticsCenter.addRouteGroupDynamic(group, routes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register the route group " + group, e);
        }
    }

    /** The in-app browser, which takes the extras mUrl and mTitle. */
    public static final class WebGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            Map<String, Integer> params = new HashMap<>();
            params.put("mUrl", TypeKind.STRING.ordinal());
            params.put("mTitle", TypeKind.STRING.ordinal());
            routes.put(WEB_VIEW, RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class,
                    WEB_VIEW, "web", params, -1, Integer.MIN_VALUE));
        }
    }

    /** The service the network layer tells of app events (1: the session has expired). */
    public static final class AppGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> routes) {
            routes.put(APP_SERVICE, RouteMeta.build(RouteType.PROVIDER, SessionEventHandler.class,
                    APP_SERVICE, "app", null, -1, Integer.MIN_VALUE));
        }
    }
}
