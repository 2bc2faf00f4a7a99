package com.zallario.fapi.wcpredictor.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The display density of the device, read from the first activity (or again when forced).
 */
@Singleton
public class Screen {
    private float density;

    @Inject
    public Screen() {
    }

    public void calculate(Activity activity, boolean force) {
        if (force || density == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            density = metrics.density;
        }
    }

    public float getDensity() {
        return density;
    }
}
