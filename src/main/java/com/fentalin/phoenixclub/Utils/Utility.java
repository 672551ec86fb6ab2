package com.fentalin.phoenixclub.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utility {

    /** Columns of about 180dp that fit the screen's width, at least one. */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / 180));
    }
}
