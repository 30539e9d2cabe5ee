/*
 * Keeps app-wide state in static fields: a cached token, the wait-pay time, the app context, the
 * version code and an in-memory list of ids read from stored JSON. Login state, token, search
 * history, that JSON and the cart flag are persisted through SpUtil under the key strings below.
 * init must run before getAppContext or getVersionCode return useful values; until then they give
 * null and 0.
 */
package app.ui;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import app.countdown.SpUtil;

import java.util.ArrayList;

/**
 * AppSettings
 * 缓存数据
 *
 */
public class AppSettings {
    public static ArrayList<Integer> activitySuitcaseList = new ArrayList<>();//我的活动列表

    /**
     * The key fields are public and not final, so reassigning one sends later reads and writes to
     * a different stored entry.
     */
    public static String loginKey = "is_login";
    public static String tokenKey = "token";
    public static String token = "";
    public static String searchHistoryKey = "user_search_history";
    public static String suitcaseKey = "user_set_activity_suitcase";
    public static String cartBobbleKey = "user_is_show_cart_bobble";
    public static long waitPayTime = 0;
    public static Context appContext;
    public static int versionCode = 0;

    /**
     * Appends to the current list without clearing it, so a second call adds every stored id
     * again. Nothing is added when the stored JSON is empty.
     */
    public static void loadSuitcase() {
        String json = getSuitcaseJson();
        if (!StringUtils.isEmpty(json)) {
            ArrayList<Integer> data = (ArrayList<Integer>) JSON.parseArray(json, Integer.class);
            activitySuitcaseList.addAll(data);
        }
    }

    public static ArrayList<Integer> getActivitySuitcaseList() {
        return activitySuitcaseList;
    }

    public static void setActivitySuitcaseList(ArrayList<Integer> activitySuitcaseList) {
        AppSettings.activitySuitcaseList = activitySuitcaseList;
    }

    /**
     * A value of 0 means unset and is replaced by the 30-minute default: 60 * 30 = 1800, returned
     * as 1800 * 1000 = 1800000. Other values are treated as seconds and returned in milliseconds,
     * so setWaitPayTime(0) brings back the default.
     */
    public static long getWaitPayTime() {
        if (waitPayTime == 0) {
            waitPayTime = (long) 60 * 30;
        }
        return waitPayTime * 1000;
    }

    public static void setWaitPayTime(long time) {
        waitPayTime = time;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        appContext = context;
        versionCode = AppUtils.getAppVersionCode();
    }

    /**
     * 设置token
     */
    public static void setToken(final String value) {
        // The cached field is set before persisting, so getToken returns the new value without
        // reading the store.
        token = value;
        SpUtil.put(tokenKey, value);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        if (StringUtils.isEmpty(token)) {
            // The store is read only while StringUtils.a holds for the cached value. After that the cached
            // value wins.
            token = (String) SpUtil.get(tokenKey, "");
        }
        return token;
    }

    /**
     * 返回是否登录的状态
     */
    public static boolean isLogin() {
        return (boolean) SpUtil.get(loginKey, false);
    }

    /**
     * 登录状态保存
     */
    public static void setLogin(boolean value) {
        SpUtil.put(loginKey, value);
    }

    /**
     * 设置搜索记录
     */
    public static void setSearchHistory(String value) {
        SpUtil.put(searchHistoryKey, value);
    }

    /**
     * 获取搜索记录
     */
    public static String getSearchHistory() {
        return (String) SpUtil.get(searchHistoryKey, "");
    }

    /**
     * 设置收藏活动列表
     */
    public static void setSuitcaseJson(String value) {
        SpUtil.put(suitcaseKey, value);
    }

    /**
     * 获取收藏活动列表
     */
    public static String getSuitcaseJson() {
        return (String) SpUtil.get(suitcaseKey, "");
    }

    /**
     * 设置购物车气泡
     */
    public static void setCartBobbleShown(boolean value) {
        SpUtil.put(cartBobbleKey, value);
    }

    /**
     * 获取购物车气泡
     */
    public static boolean isCartBobbleShown() {
        return (boolean) SpUtil.get(cartBobbleKey, false);
    }

    public static int getVersionCode() {
        return versionCode;
    }
}
