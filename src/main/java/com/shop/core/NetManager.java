package com.shop.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import app.ui.AppSettings;

/**
 * Starts what the requests rely on: the app context and version that AppSettings gives the
 * request headers (with the stored token), and the util library.
 */
public class NetManager {

    public static void init(Application application) {
        Utils.init(application);
        AppSettings.init(application);
    }
}
