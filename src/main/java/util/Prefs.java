/*
 * Static helpers that all read and write through prefs(), one private preferences file named
 * "quotebook"; each writer sets one value on a fresh editor and applies it.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's shared preferences.
 */
public final class Prefs {
    private static final String NAME = "quotebook";

    private Prefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Boxes the primitive from SharedPreferences, so the result is never null; a key stored as
     * another type makes the read throw ClassCastException.
     */
    public static Integer getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
