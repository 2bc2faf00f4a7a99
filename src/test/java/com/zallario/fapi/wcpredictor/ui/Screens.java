/*
 * Starts MainActivity through Robolectric's ActivityController, pumps the main looper while the
 * app's background threads run, and reads the screen as text for the UI tests. The controller is
 * kept in a static field so that tests can reach the live activity, also after a configuration
 * change. finish sets it to null, so calling finish again does nothing. Row reading lays out the
 * window at a fixed 1080 by 20000 pixels so the RecyclerView has child views to read. It then
 * joins each row's visible, non-empty texts with ' | '.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zallario.fapi.wcpredictor.vo.model.Round;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts MainActivity as the launcher does, lets the app's background work finish,
 * and reads what the screen shows.
 */
public class Screens {

    /**
     * Holds the controller of the activity started last; it is null before start and after finish.
     */
    static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Waits first for all eight round tabs, then for the shown round to match the selected tab
        // with rows present, so callers get a settled first screen.
        waitUntil(() -> tabs(activity).size() == 8);
        waitUntil(() -> shownRound(activity) == selectedTab(activity) + 1 && !matchRows(activity).isEmpty());
        return activity;
    }

    /** Ends the started activity, so that its view models stop their timers. */
    public static void finish() {
        if (controller != null) {
            // The lifecycle is walked in order through pause, stop and destroy.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    public static int selectedTab(MainActivity activity) {
        TabLayout tabs = activity.findViewById(com.zallario.fapi.wcpredictor.R.id.tabs);
        return tabs.getSelectedTabPosition();
    }

    /** The round whose matches the list shows (or loads). */
    public static int shownRound(MainActivity activity) {
        Round round = activity.getConfigViewModel().getCurrentRoundValue();
        // Returns -1 when no round is set yet, which never equals a tab position plus one.
        return round == null ? -1 : round.id;
    }

    /** Runs the main looper until the condition holds, while the app's other threads work. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds. Each pass first runs the tasks queued on the main looper,
        // then checks the condition, then sleeps 20 ms so other threads can post more work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The options menu as the activity builds it now. */
    public static RoboMenu menu(MainActivity activity) {
        // A fresh menu is built on each call, so items added after a sync appear the next time it
        // is called.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    public static String title(MainActivity activity) {
        // String.valueOf turns a null title into the text 'null' instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    public static List<String> tabs(MainActivity activity) {
        TabLayout tabs = activity.findViewById(com.zallario.fapi.wcpredictor.R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    /** The rows of the visible list in a container, each as the texts of its views. */
    public static List<String> rows(MainActivity activity, int containerId) {
        // Laying out first lets the RecyclerView create child views for its current data. The
        // 20000-pixel height leaves room for long lists, such as the 48 table rows.
        layout(activity);
        List<String> rows = new ArrayList<>();
        // A missing or hidden container, or one without a visible RecyclerView, yields an empty
        // list.
        RecyclerView list = findList(activity.findViewById(containerId));
        if (list != null) {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                // Only the attached children are read, so a row without a child view is absent
                // from the result.
                rows.add(String.join(" | ", texts));
            }
        }
        return rows;
    }

    public static List<String> matchRows(MainActivity activity) {
        return rows(activity, com.zallario.fapi.wcpredictor.R.id.fragmentContainer);
    }

    public static void layout(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    public static RecyclerView findList(View view) {
        // Searches depth-first and returns the first visible RecyclerView, skipping hidden
        // subtrees entirely.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects visible texts depth-first in child order. A TextView with empty text adds nothing,
     * which is why an unpredicted score leaves only ':' between the team names.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextSwitcher) {
            // Robolectric's ViewAnimator shadow keeps its own displayed index, so under the host
            // setText always writes the switcher's "next" child: the latest text is there.
            view = ((TextSwitcher) view).getNextView();
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
