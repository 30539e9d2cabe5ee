// Stand-in for LitePal 1.x/2.x: the members this app calls.
package org.litepal;

import android.content.Context;

/** Holds the Context that the database in assets/litepal.xml is opened with. */
public final class LitePal {

    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        Context application = appContext.getApplicationContext();
        context = application != null ? application : appContext;
    }

    /** The Context given to initialize, or else the current Application. */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                return (Context) application;
            }
        } catch (ReflectiveOperationException e) {
            // Falls through to the error below.
        }
        throw new IllegalStateException("LitePal.initialize(Context) was not called");
    }
}
