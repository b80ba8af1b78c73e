/*
 * A singleton over the default SharedPreferences for display settings; init must run before
 * instance(). The word zoom size is stored by enum name under wordZoomSize.
 */
package org.soldalio.dictionary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settings {

    private static Settings instance;

    private final SharedPreferences preferences;

    public enum ZoomSize {
        SMALL, NORMAL, LARGE
    }

    private Settings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new Settings(context);
    }

    public static Settings instance() {
        return instance;
    }

    public ZoomSize getWordZoomSize() {
        // Defaults to NORMAL when unset. A stored string that names no constant makes valueOf
        // throw.
        return ZoomSize.valueOf(preferences.getString("wordZoomSize", ZoomSize.NORMAL.name()));
    }

    public void setWordZoomSize(ZoomSize zoomSize) {
        preferences.edit().putString("wordZoomSize", zoomSize.name()).apply();
    }

    public boolean isShowFullScreenAds() {
        // Defaults to true when it has never been set.
        return preferences.getBoolean("showFullScreenAds", true);
    }
}
