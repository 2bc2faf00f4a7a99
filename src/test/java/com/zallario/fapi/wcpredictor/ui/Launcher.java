package com.zallario.fapi.wcpredictor.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (Robolectric creates the application from the manifest), launches
 * MainActivity and prints what the first screen shows. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity activity = Screens.start();
        System.out.println("Title: " + Screens.title(activity));
        System.out.println("Tabs: " + Screens.tabs(activity));
        for (String row : Screens.matchRows(activity)) {
            System.out.println("  " + row);
        }
    }
}
