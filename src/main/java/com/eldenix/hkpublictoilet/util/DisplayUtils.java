/*
 * Converts density-independent pixels to pixels and reads the screen size from the display
 * metrics.
 */
package com.eldenix.hkpublictoilet.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 300 dp at density 2.0 gives 600.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The screen's size in pixels.
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
