/*
 * Keeps settings in one private SharedPreferences file of the application context. put chooses the
 * editor method from the value's runtime type, and get chooses the getter from the default's type.
 * A key should therefore be read with a default of the type it was written with.
 */
package app.countdown;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.AppSettings;

/**
 * The app's key-value store (SharedPreferences): a value is read back in the type of its default.
 */
public class SpUtil {

    public static final String FILE_NAME = "app_settings";

    private static SharedPreferences preferences() {
        return AppSettings.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Types other than Boolean, Integer, Long and Float, such as a Double, are stored as their
        // toString text; a null value stores a null string.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A Double or null default reaches here: 1.5 is passed as the string "1.5".
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
