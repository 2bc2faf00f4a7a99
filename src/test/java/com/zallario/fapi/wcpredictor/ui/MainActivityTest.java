/*
 * Drives MainActivity the way a user would, using Screens to start it, pump the main looper until
 * a condition holds and read list rows as ' | '-joined text. Each test starts a fresh activity and
 * acts on it: tabs, rows and their score dialogs, menu items, the floating button, swipes and
 * Back. It then waits until the rows or the title reflect the action. ConfigViewModel keeps the
 * screen state in static fields, so the @After hook puts that state back to matches and ends the
 * activity before the next test runs.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.wcpredictor.ui.fragments.SingleTableFragment;
import com.zallario.fapi.wcpredictor.ui.views.SwipeFrameLayout;
import com.zallario.fapi.wcpredictor.viewmodels.BaseViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.wcpredictor.viewmodels.MatchesViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.zallario.fapi.wcpredictor.ui.Screens.matchRows;
import static com.zallario.fapi.wcpredictor.ui.Screens.rows;
import static com.zallario.fapi.wcpredictor.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens as a user drives them: tabs, list rows, the score dialog, the menu, the
 * floating button and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by each test after it starts the activity; it stays null when a test fails before that,
     * which backToMatches checks.
     */
    private MainActivity activity;

    @After
    public void backToMatches() {
        // ConfigViewModel keeps the screen state in static fields, shared by the tests.
        if (activity != null) {
            // Without this reset, a test that ends on the tables would make the next test start in
            // that state.
            activity.getConfigViewModel().setCurrentState(ConfigViewModel.STATE_MATCHES);
        }
        Screens.finish();
    }

    /**
     * Tab positions are zero-based while round ids start at 1, so selecting tab 3 waits for round
     * 4. It also waits for rows, because the round can change before the new list has any.
     */
    private void selectTab(int position) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
        waitUntil(() -> Screens.shownRound(activity) == position + 1 && !matchRows(activity).isEmpty());
    }

    /** Taps the row of the match, sets the score in its dialog and waits for the row to show it. */
    private void predict(String local, String visitor, int localGoals, int visitorGoals) {
        // The separator is appended so that only a row that begins with exactly this local team's
        // name matches.
        AlertDialog dialog = openDialog(local + " | ");
        ((NumberPicker) dialog.findViewById(R.id.local_picker)).setValue(localGoals);
        ((NumberPicker) dialog.findViewById(R.id.visitor_picker)).setValue(visitorGoals);
        // The positive button stores the score. The row then shows the goals around the colon: for
        // example, 0 and 2 for Russia against Saudi Arabia becomes 'Russia | 0 | : | 2 | Saudi
        // Arabia'.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String shown = local + " | " + localGoals + " | : | " + visitorGoals + " | " + visitor;
        waitUntil(() -> matchRows(activity).stream().anyMatch(r -> r.startsWith(shown)));
    }

    /**
     * Clicks the child of the RecyclerView at the index of the first matching row. This works
     * because matchRows reads that same list, one row per child. The method returns the dialog
     * Robolectric recorded last, and throws AssertionError when no row matches.
     */
    private AlertDialog openDialog(String rowStart) {
        List<String> rows = matchRows(activity);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(rowStart)) {
                Screens.findList(activity.findViewById(R.id.fragmentContainer)).getChildAt(i).performClick();
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row " + rowStart);
    }

    /**
     * More than 40 rows means the group tables have replaced the matches list, which holds far
     * fewer rows.
     */
    private void showTables() {
        activity.findViewById(R.id.fab).performClick();
        waitUntil(() -> rows(activity, R.id.fragmentContainer).size() > 40);
    }

    @Test
    public void startShowsTitleRoundTabsAndTheMatchesOfTheCurrentRound() {
        activity = Screens.start();

        assertEquals("WC Predictor", Screens.title(activity));
        assertEquals(Arrays.asList("Round 1", "Round 2", "Round 3", "Round of 16", "Quarter-finals",
                "Semi-finals", "Third place", "Final"), Screens.tabs(activity));
        List<String> rows = matchRows(activity);
        // Row 0 is a date header and row 1 the first match of that date. An unpredicted match has
        // empty goal texts, so only the colon sits between the team names.
        assertEquals("Thursday 14 June 2018", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("Russia | : | Saudi Arabia | Luzhniki Stadium (Moscow)"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void aTabOrASwipeShowsThatRoundsMatches() {
        activity = Screens.start();

        // Tab 7 is the eighth tab, the final, whose list holds one date header and one match.
        selectTab(7);
        assertEquals(Arrays.asList("Sunday 15 July 2018", "W61 | : | W62 | Luzhniki Stadium (Moscow) | 15:00"),
                matchRows(activity));

        ((SwipeFrameLayout) activity.findViewById(R.id.swipeLayout)).isHorizontalSwiped(false);
        // Swiping with false moves back one round, from round 8 to round 7, whose match row begins
        // with L61 and L62.
        waitUntil(() -> Screens.shownRound(activity) == 7 && matchRows(activity).size() == 2);
        assertTrue(matchRows(activity).get(1).startsWith("L61 | : | L62"));
    }

    @Test
    public void aPredictedScoreIsStoredAndMovesTheTableOrder() {
        activity = Screens.start();

        predict("Russia", "Saudi Arabia", 0, 2);
        showTables();

        List<String> rows = rows(activity, R.id.fragmentContainer);
        assertEquals("Group A", rows.get(0));
        // Russia 0–2 Saudi Arabia puts Saudi Arabia first with P 1, W 1, D 0, L 0, GD 2, Pts 3 and
        // Russia fourth with GD -2 and 0 points. The first team is at row 2 because rows 0 and 1
        // are the group name and the column header.
        assertTrue(rows.get(2), rows.get(2).startsWith("1 | Saudi Arabia | 1 | 1 | 0 | 0 | 2 | 3"));
        assertTrue(rows.get(5), rows.get(5).startsWith("4 | Russia | 1 | 0 | 0 | 1 | -2 | 0"));
    }

    @Test
    public void theButtonShowsTheGroupTablesAndBackReturnsToTheMatches() {
        activity = Screens.start();

        showTables();
        assertEquals("Groups", Screens.title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        List<String> rows = rows(activity, R.id.fragmentContainer);
        // There are eight groups of six rows each (name, column header, four teams), giving 48
        // rows. Group H therefore starts at row 42, and its last two teams are rows 46 and 47.
        assertEquals(48, rows.size());
        assertEquals("Group H", rows.get(42));
        assertTrue(rows.get(1), rows.get(1).startsWith("P | W | D | L | GD | Pts"));
        assertTrue(rows.get(46), rows.get(46).startsWith("3 | Japan"));
        assertTrue(rows.get(47), rows.get(47).startsWith("4 | Senegal"));

        // Back from the tables returns to the matches instead of closing the activity, which the
        // isFinishing check confirms.
        activity.onBackPressed();
        waitUntil(() -> matchRows(activity).get(0).equals("Thursday 14 June 2018"));
        assertEquals("WC Predictor", Screens.title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void groupResultsFillTheRoundOf16() {
        activity = Screens.start();
        predict("Russia", "Saudi Arabia", 2, 0);
        predict("Egypt", "Uruguay", 0, 1);

        // With only these two results, Russia (3 points, GD 2) leads group A ahead of Uruguay (3
        // points, GD 1). The round of 16 then shows Russia against 2B and 1B against Uruguay,
        // because the group B places are still unresolved.
        selectTab(3);
        waitUntil(() -> matchRows(activity).stream().anyMatch(r -> r.startsWith("Russia | : | 2B")));
        assertTrue(matchRows(activity).stream().anyMatch(r -> r.startsWith("1B | : | Uruguay")));
    }

    @Test
    public void resetAllClearsEveryPrediction() {
        activity = Screens.start();
        predict("Russia", "Saudi Arabia", 2, 0);

        // A RoboMenuItem that carries only the id is enough here, so the menu never has to be
        // built.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        waitUntil(() -> matchRows(activity).get(1).startsWith("Russia | : | Saudi Arabia | Luzhniki"));
        showTables();
        // After the reset, the first team of group A shows zero in all six numeric columns.
        assertTrue(rows(activity, R.id.fragmentContainer).get(2).contains("| 0 | 0 | 0 | 0 | 0 | 0"));
    }

    @Test
    public void shareSendsTheCurrentMessage() {
        activity = Screens.start();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share action starts a chooser, and the send intent itself travels inside the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("WC Predictor", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void penaltiesShowFromTheRoundOf16AndCountOnlyOnALevelScore() {
        activity = Screens.start();
        AlertDialog groupDialog = openDialog("Russia | ");
        // The dialog of a group match hides the penalty pickers.
        assertEquals(View.GONE, groupDialog.findViewById(R.id.penalties_layout).getVisibility());
        groupDialog.dismiss();

        selectTab(3);
        AlertDialog dialog = openDialog("1C | ");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.penalties_layout).getVisibility());
        ((NumberPicker) dialog.findViewById(R.id.local_picker)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.visitor_picker)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.lc_p_picker)).setValue(4);
        ((NumberPicker) dialog.findViewById(R.id.vc_p_picker)).setValue(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A 1–1 score with penalties of 4–3 shows both in the row, with the penalties after the
        // visitor as '(4) - (3)'.
        waitUntil(() -> matchRows(activity).stream().anyMatch(r -> r.startsWith("1C | 1 | : | 1 | 2D | (4) - (3)")));

        predict("1C", "2D", 2, 1);
        // After the score changes to 2–1, reopening the dialog hides the penalties and the local
        // penalty picker is back at 0.
        dialog = openDialog("1C | ");
        assertEquals(View.GONE, dialog.findViewById(R.id.penalties_layout).getVisibility());
        assertEquals(0, ((NumberPicker) dialog.findViewById(R.id.lc_p_picker)).getValue());

        // The neutral button clears the prediction, so the row loses its score and shows its venue
        // again.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> matchRows(activity).stream().anyMatch(r -> r.startsWith("1C | : | 2D | Kazan")));
    }

    @Test
    public void swipesMoveRoundsOnlyOnTheMatchesAndBackThereLeavesTheApp() {
        activity = Screens.start();
        SwipeFrameLayout swipe = activity.findViewById(R.id.swipeLayout);

        // A backward swipe on the first round keeps tab 0, while a forward swipe moves to round 2.
        swipe.isHorizontalSwiped(false);
        assertEquals(0, Screens.selectedTab(activity));
        swipe.isHorizontalSwiped(true);
        waitUntil(() -> Screens.shownRound(activity) == 2);

        showTables();
        // On the tables screen a swipe leaves the selected tab at 1.
        swipe.isHorizontalSwiped(true);
        assertEquals(1, Screens.selectedTab(activity));

        activity.onBackPressed();
        waitUntil(() -> Screens.title(activity).equals("WC Predictor"));
        assertFalse(activity.isFinishing());
        // A second Back, pressed on the matches screen, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Whether anything still observes the LiveData in this field of the model. */
    private static boolean watched(Object model, Class<?> type, String field) throws Exception {
        // getDeclaredField looks only at the class passed in, so the caller names the class that
        // declares the field, such as BaseViewModel for data.
        Field source = type.getDeclaredField(field);
        source.setAccessible(true);
        return ((LiveData<?>) source.get(model)).hasObservers();
    }

    @Test
    public void finishingTheScreenStopsItsModelsWatchingTheData() throws Exception {
        activity = Screens.start();
        Fragment matches = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SingleMatchesFragment).findFirst().get();
        // Asking the provider scoped to the fragment returns the model instance that the fragment
        // already uses.
        MatchesViewModel rows = ViewModelProviders.of(matches).get(MatchesViewModel.class);
        GlobalViewModel sync = activity.viewModel;
        assertTrue(watched(rows, BaseViewModel.class, "data"));
        assertTrue(watched(sync, GlobalViewModel.class, "app_increments"));

        Screens.finish();
        // Once the activity is destroyed, neither LiveData may keep an observer.
        assertFalse(watched(rows, BaseViewModel.class, "data"));
        assertFalse(watched(sync, GlobalViewModel.class, "app_increments"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletShowsMatchesAndTablesSideBySide() {
        activity = Screens.start();

        // With the sw600dp qualifier the tables fill a second container beside the matches,
        // holding all 48 group rows.
        waitUntil(() -> rows(activity, R.id.fragmentContainerRight).size() == 48);
        assertTrue(matchRows(activity).get(1).startsWith("Russia | : | Saudi Arabia"));
        assertEquals("Group A", rows(activity, R.id.fragmentContainerRight).get(0));

        // Turned, the tablet keeps one matches list and one table list.
        RuntimeEnvironment.setQualifiers("+land");
        // The configuration change recreates the activity, so the new instance is taken from the
        // controller. The fragment counts then show that recreation did not add a second copy of
        // either fragment.
        Screens.controller.configurationChange();
        activity = Screens.controller.get();
        waitUntil(() -> rows(activity, R.id.fragmentContainerRight).size() == 48);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.stream().filter(f -> f instanceof SingleMatchesFragment).count());
        assertEquals(1, fragments.stream().filter(f -> f instanceof SingleTableFragment).count());
    }
}
