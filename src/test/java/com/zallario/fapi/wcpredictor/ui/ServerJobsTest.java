/*
 * Exercises the app's jobs that talk to AppServer: data sync into the Room database, the remote
 * config, the banner, the menu ads and the push token. A test starts the server, sometimes on a
 * temporary folder holding edited copies of its files. It then starts MainActivity through Screens
 * and polls the database, the preferences, the server's request log or the screen until the
 * expected state appears. Database reads go through one disk thread and a Room instance built on
 * first use. The @After hook ends the activity, server and database, and restores the two static
 * Config values that tests change.
 */
package com.zallario.fapi.wcpredictor.ui;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.zallario.fapi.server.AppServer;
import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.vo.model.Increment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import static com.zallario.fapi.wcpredictor.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs that talk to the app's server, against its stand-in: data sync, the ads banner, the
 * menu ads and the push token.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Stays null in tests that start the app with no server running.
     */
    private AppServer server;
    private AppDatabase db;
    /**
     * A single thread keeps Room queries off the main thread and runs them in submission order.
     */
    private final ExecutorService disk = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        Screens.finish();
        if (server != null) server.stop();
        if (db != null) db.close();
        disk.shutdown();
        // Restores 8000 ms and false after tests that change them. Launcher also treats 8000 as
        // not yet synced.
        Config.updateTime = 8 * 1000;
        Config.noLogos = false;
    }

    /** Reads the app's database (after the app has made it) on a disk thread. */
    private <T> T read(Function<AppDatabase, T> query) {
        if (db == null) {
            // Opens the same database file the app uses, built only on the first read, once the
            // app has created it.
            db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database.db").build();
        }
        try {
            // Blocks until the query finishes, and any failure, including one thrown by the query
            // itself, becomes an AssertionError.
            return disk.submit(() -> query.apply(db)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A data folder for the server with these files of stubs/data, each edited as given. */
    private File serverData(UnaryOperator<String> edit, String... files) throws Exception {
        // Copies each named file from AppServer.DATA to the same relative path in a new temporary
        // folder, creating its parent folders and applying the edit to its UTF-8 text on the way.
        File data = folder.newFolder();
        for (String file : files) {
            new File(data, file).getParentFile().mkdirs();
            String text = new String(Files.readAllBytes(new File(AppServer.DATA, file).toPath()), "UTF-8");
            Files.write(new File(data, file).toPath(), edit.apply(text).getBytes("UTF-8"));
        }
        return data;
    }

    private void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Keeps pumping the main looper for the whole time instead of sleeping, so work posted by
        // the app still runs.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void syncStoresIncrementsThenConfigAdsAndNamesAndTheRemoteConfig() throws Exception {
        server = AppServer.start();
        Screens.start();

        // Ad names are requested last, so six stored names means the whole chain has been saved.
        waitUntil(() -> read(d -> d.getAdsNamesDao().getData().size()) == 6);
        assertEquals(3, (int) read(d -> d.getAppConfigDao().getData().size()));
        assertEquals(5, (int) read(d -> d.getAdDao().getData().size()));
        for (Increment increment : read(d -> d.getIncrementDao().getIncrements())) {
            // Each stored increment's saved value equals its value from the server.
            assertEquals(increment.name, increment.value, increment.saved_value);
        }
        waitUntil(() -> Config.updateTime == 30000 && Config.noLogos);
        List<String> requests = server.requests;
        // The increments file is requested first, then the config files in the order app_config,
        // ads, ad names.
        assertEquals("/fapi/1/increments/increments_36.json", requests.get(0));
        assertTrue(requests.toString(), requests.indexOf("/fapi/1/config/app_config_36.json")
                < requests.indexOf("/fapi/1/config/ads_36.json"));
        assertTrue(requests.toString(), requests.indexOf("/fapi/1/config/ads_36.json")
                < requests.indexOf("/fapi/1/config/ad_names_36.json"));
    }

    @Test
    public void aLocaleWithOtherDigitsAsksForTheSameFiles() throws Exception {
        Locale locale = Locale.getDefault();
        // The Persian locale formats numbers with other digits, yet the requested file names must
        // still end in 36.
        Locale.setDefault(new Locale("fa"));
        try {
            server = AppServer.start();
            Screens.start();

            waitUntil(() -> read(d -> d.getAdsNamesDao().getData().size()) == 6);
            assertTrue(server.requests.toString(), server.requests.contains("/fapi/1/config/app_config_36.json"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void noAnswerOrAnEmptyOneLeavesTheStoredDataAndHoldsBackWhatDependsOnItUntilAGoodOne() throws Exception {
        // A short update interval lets the same activity check the server again within the test.
        Config.updateTime = 2000;
        Screens.start();
        idleFor(1000);
        // With no server, no increments are stored, while the eight groups are already in the
        // database.
        assertEquals(0, (int) read(d -> d.getIncrementDao().getIncrements().size()));
        assertEquals(8, (int) read(d -> d.getGroupDao().getData().size()));
        Screens.finish();

        // The server answers app_config with an empty body: ads wait for it, names for the ads.
        File data = serverData(text -> text, "increments/increments_36.json", "config/ads_36.json", "config/ad_names_36.json");
        // The app_config file is written empty, so the server answers it with an empty body.
        Files.write(new File(data, "config/app_config_36.json").toPath(), new byte[0]);
        server = new AppServer(data);
        Screens.start();

        waitUntil(() -> server.requests.contains("/fapi/1/config/app_config_36.json"));
        idleFor(1000);
        // Four increments are stored, but app_config's saved value stays 0. Neither its rows nor
        // the ads that depend on it are stored, and updateTime keeps 2000.
        assertEquals(4, (int) read(d -> d.getIncrementDao().getIncrements().size()));
        assertEquals(0, (int) read(d -> d.getIncrementDao().getIncrement("app_config").saved_value));
        assertEquals(0, (int) read(d -> d.getAppConfigDao().getData().size()));
        assertEquals(0, (int) read(d -> d.getAdDao().getData().size()));
        assertEquals(2000, Config.updateTime);

        // A good answer lands at a later check of the same activity, and the ads follow it.
        Files.copy(new File(AppServer.DATA, "config/app_config_36.json").toPath(),
                new File(data, "config/app_config_36.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Once the good file replaces the empty one, a later check of the same activity stores the
        // five ads and the three config rows.
        waitUntil(() -> read(d -> d.getAdDao().getData().size()) == 5);
        assertEquals(3, (int) read(d -> d.getAppConfigDao().getData().size()));
    }

    @Test
    public void aLaterSyncUpdatesChangedRowsAndDeletesRemovedOnes() throws Exception {
        server = AppServer.start();
        Screens.start();
        waitUntil(() -> read(d -> d.getAdsNamesDao().getData().size()) == 6);
        Screens.finish();
        server.stop();

        // The server's next version: ad 1 moves to priority 9, ad 4 is gone.
        File data = serverData(text -> text
                        .replace("\"cache_inc\": 7", "\"cache_inc\": 8").replace("\"value\": 7", "\"value\": 8")
                        .replace("\"value\": 5", "\"value\": 6").replace("\"cache_inc\": 5", "\"cache_inc\": 6")
                        .replace("\"lang\": \"en\", \"priority\": 1}", "\"lang\": \"en\", \"priority\": 9}")
                        .replaceAll(".*com.example.bundesliga.*\n", ""),
                "increments/increments_36.json", "config/app_config_36.json", "config/ads_36.json", "config/ad_names_36.json");
        // The edits raise two counters, 7 to 8 and 5 to 6, move ad 1 to priority 9, and remove one
        // ad's line from every file that has it. A new sync must therefore update some rows and
        // delete others.
        server = new AppServer(data);
        Screens.start();

        // Waits for the ads increment to reach 6. By then the ads have dropped from 5 to 4 and the
        // names from 6 to 5.
        waitUntil(() -> read(d -> d.getIncrementDao().getIncrement("ads").saved_value) == 6);
        assertEquals(4, (int) read(d -> d.getAdDao().getData().size()));
        assertEquals(9, (int) read(d -> d.getAdDao().getData().get(0).priority));
        assertEquals(5, (int) read(d -> d.getAdsNamesDao().getData().size()));
        assertEquals(8, (int) read(d -> d.getIncrementDao().getIncrement("global").saved_value));
    }

    private List<String> menu(MainActivity activity) {
        RoboMenu menu = Screens.menu(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles;
    }

    @Test
    public void menuListsOneAdPerPriorityForThisLanguageAndNotInstalledAndOpensItsStorePage() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed.app";
        // Registering this package as installed keeps its ad out of the menu.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        server = AppServer.start();
        MainActivity activity = Screens.start();

        waitUntil(() -> menu(activity).contains("Live Scores"));
        // Four entries: Share first, then one more item, then one of two ads of equal priority,
        // and Live Scores last.
        assertEquals(4, menu(activity).size());
        List<String> titles = menu(activity);
        assertEquals("Share", titles.get(0));
        assertTrue(titles.toString(), titles.get(2).equals("Football Quiz") || titles.get(2).equals("Football Cards"));
        assertEquals("Live Scores", titles.get(3));

        MenuItem liveScores = Screens.menu(activity).getItem(3);
        activity.onOptionsItemSelected(liveScores);
        // Selecting an ad opens its store page through an ACTION_VIEW intent on a market URI
        // naming the ad's package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.live.scores", store.getDataString());
    }

    @Test
    public void bannerFollowsTheAdsSettingAndIsRebuiltForAnotherRemoteId() throws Exception {
        server = AppServer.start();
        MainActivity activity = Screens.start();
        View first = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, first.getVisibility());

        // The remote ADMOB_ID of app_config_36 is kept and the banner is rebuilt with it.
        waitUntil(() -> "banner-36-remote".equals(((AdView) activity.findViewById(R.id.adView)).getAdUnitId()));
        AdView banner = activity.findViewById(R.id.adView);
        assertNotSame(first, banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getLoadedRequests() > 0);

        // Turning ads off hides the banner at once and stores AD_DISABLED as true in the default
        // preferences; turning them back on shows it again.
        activity.getConfigViewModel().changeAdsConfig(false);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(preferences().getBoolean("AD_DISABLED", false));
        activity.getConfigViewModel().changeAdsConfig(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aStoredTokenIsPostedAtStartAndMarkedSentOrClearedWhenThePostFails() throws Exception {
        // commit writes synchronously, so the app already finds the token when it starts.
        preferences().edit().putString("FCMToken", "token-1").commit();
        Screens.start();
        // With no server the post fails, so the token is cleared and TokenIsSended becomes false.
        waitUntil(() -> preferences().getString("FCMToken", "").isEmpty());
        assertTrue(!preferences().getBoolean("TokenIsSended", true));
        Screens.finish();

        server = AppServer.start();
        preferences().edit().putString("FCMToken", "token-2").commit();
        Screens.start();
        // With the server running the post succeeds. TokenIsSended becomes true, the stored token
        // is emptied, and the server has recorded the token, package and language.
        waitUntil(() -> preferences().getBoolean("TokenIsSended", false));
        assertEquals("", preferences().getString("FCMToken", null));
        assertEquals("token-2", server.tokens.get(0).get("push_token"));
        assertEquals("com.zallario.fapi.wcpredictor", server.tokens.get(0).get("package"));
        assertEquals("en", server.tokens.get(0).get("lang"));
    }
}
