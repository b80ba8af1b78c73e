/*
 * Counts a smallest width of 600dp or more, read from the system configuration, as a tablet.
 */
package org.soldalio.dictionary.util;

import android.content.res.Resources;

public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    public boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
