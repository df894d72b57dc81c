/*
 * Converts dp to whole pixels by the screen density, adding 0.5 before truncating: 3 dp at density
 * 2.75 gives 8.
 */
package com.pririnix.shoppingguide.util.dimen;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtil {
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
