/*
 * Builds a provider authority string by appending ".fileProvider" to the context's package name.
 */
package app.provider;

import android.content.Context;

public class FileProviderAuthority {
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }
}
