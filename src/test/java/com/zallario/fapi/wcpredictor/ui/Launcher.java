package com.zallario.fapi.wcpredictor.ui;

import com.zallario.fapi.server.AppServer;
import com.zallario.fapi.wcpredictor.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app's server stand-in and the app in its host (Robolectric creates the application
 * from the manifest), launches MainActivity and prints what the first screen shows once the
 * config is synced. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        MainActivity activity = Screens.start();
        try {
            Screens.waitUntil(() -> Config.updateTime != 8 * 1000 && Screens.menu(activity).size() > 2
                    && Screens.menu(activity).getItem(2).getTitle().length() > 0);
        } catch (AssertionError e) {
            System.out.println("(config not synced)");
        }
        System.out.println("Title: " + Screens.title(activity));
        System.out.println("Tabs: " + Screens.tabs(activity));
        for (String row : Screens.matchRows(activity)) {
            System.out.println("  " + row);
        }
        RoboMenu menu = Screens.menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        System.out.println("Synced config: updateTime=" + Config.updateTime + ", noLogos=" + Config.noLogos);
        Screens.finish();
        server.stop();
    }
}
