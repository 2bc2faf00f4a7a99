/*
 * Drives PushService and PushReceiver through Robolectric with intents shaped like platform
 * deliveries. It then inspects shared preferences, the shadow notification manager and the
 * analytics lists of events and screen names. Payloads are JSON encoded as Base64 without line
 * wraps. The analytics lists are cleared before each test. After each test, the default locale is
 * set back, any local AppServer is stopped and any started screens are finished.
 */
package com.zallario.fapi.wcpredictor.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zallario.fapi.server.AppServer;
import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.MainActivity;
import com.zallario.fapi.wcpredictor.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes as the platform delivers them: the token service started on a refresh, and messages
 * handed to the receiving service; plus the screen names that reach analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * getInstance returns the same instance whose events and screenNames lists the assertions
     * read.
     */
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    private AppServer server;

    @Before
    public void clearAnalytics() {
        analytics.events.clear();
        analytics.screenNames.clear();
    }

    @After
    public void stop() {
        // Some tests change the default locale, so it is set back to US to keep later tests
        // reading English texts.
        Locale.setDefault(Locale.US);
        if (server != null) server.stop();
        Screens.finish();
    }

    private static String payload(String img, String apps, String languages) {
        // The url defaults to the JSON literal null, so the notification opens the match in
        // MainActivity instead of a link.
        return payload(img, apps, languages, "null");
    }

    private static String payload(String img, String apps, String languages, String url) {
        // t holds titles and m holds messages, each a list of language and text pairs. tId 2 comes
        // back as the tab_id extra, and mId and mW, both 1, come back as match_id and week. In
        // English the test expects the title WC Predictor for the APP_NAME entry.
        String json = "{\"t\":[{\"l\":\"de\",\"m\":\"Tor!\"},{\"l\":\"en\",\"m\":\"APP_NAME\"}],"
                + "\"m\":[{\"l\":\"fr\",\"m\":\"But\"},{\"l\":\"en\",\"m\":\"Russia 1:0\"}],"
                + "\"apps\":" + apps + ",\"allowedLanguages\":" + languages + ","
                + "\"mId\":1,\"mW\":1,\"tId\":2,\"img\":\"" + img + "\",\"url\":" + url + "}";
        // NO_WRAP keeps the Base64 on one line, the form the payload extra carries.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private void deliver(String type, String p) {
        // pt carries the push type and p the encoded payload. These tests send type 3 for match
        // pushes and 99 for ads pushes.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("pt", type).putExtra("p", p);
        // create followed by startCommand runs the service's handling synchronously on the test
        // thread.
        Robolectric.buildService(PushReceiver.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aTokenRefreshStoresANewTokenAsNotSentAndKeepsTheFlagOfTheSameToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Start ids 1 and 2 are two separate refresh deliveries. The first stores the current
        // token under FCMToken with TokenIsSended false. The second sees the same token and leaves
        // the flag set to true.
        Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), preferences.getString("FCMToken", ""));
        assertFalse(preferences.getBoolean("TokenIsSended", true));

        preferences.edit().putBoolean("TokenIsSended", true).commit();
        Robolectric.buildService(PushService.class).create().startCommand(0, 2);
        assertTrue(preferences.getBoolean("TokenIsSended", false));
    }

    @Test
    public void aMatchPushShowsInTheDeviceLanguageAndOpensTheMatch() {
        deliver("3", payload("ball", "[]", "[]"));

        Notification notification = notifications().get(0);
        assertEquals("WC Predictor", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Russia 1:0", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        // getSavedIntent reads the intent wrapped in the PendingIntent, which is the one a tap
        // would fire.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("match_id", 0));
        assertEquals(2, open.getIntExtra("tab_id", 0));
        assertEquals(1, open.getIntExtra("week", 0));
        assertTrue(analytics.events.contains("push_data_receive"));

        // In German the de title entry is chosen. The messages have no de entry, so the text falls
        // back to the en one.
        Locale.setDefault(Locale.GERMANY);
        deliver("3", payload("icon", "[]", "[]"));
        // Same match: the new notification takes the place of the first.
        Notification german = notifications().get(0);
        assertEquals("Tor!", german.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Russia 1:0", german.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushWithAnImageUrlShowsWithThatImage() throws Exception {
        // AppServer serves the image on localhost, and its request log shows whether the icon was
        // fetched.
        server = AppServer.start();
        deliver("3", payload("http://localhost:" + AppServer.PORT + "/img/ball.png", "[]", "[]", "\"https://example.com/match\""));

        // The image loads asynchronously, so the test waits until a notification has been posted.
        Screens.waitUntil(() -> !notifications().isEmpty());
        assertNotNull(notifications().get(0).getLargeIcon());
        assertTrue(server.requests.contains("/img/ball.png"));
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // A non-null url turns the tap into ACTION_VIEW on that address instead of opening the
        // match.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/match", open.getDataString());
    }

    @Test
    public void anAdsPushIsDroppedForALowerInstalledAppOrAnotherLanguageAndShownOtherwise() {
        // Adds a package to the shadow package manager so the apps lists can name it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed.app";
        shadowOf(context.getPackageManager()).installPackage(installed);
        // Both lists name the installed package and this app. The installed package has id 1 here,
        // below this app's 2, and id 3 in the second list, above it.
        String lowerInstalled = "[{\"id\":1,\"appPackage\":\"com.example.installed.app\"},{\"id\":2,\"appPackage\":\"com.zallario.fapi.wcpredictor\"}]";
        String higherInstalled = "[{\"id\":3,\"appPackage\":\"com.example.installed.app\"},{\"id\":2,\"appPackage\":\"com.zallario.fapi.wcpredictor\"}]";

        // The first push is dropped as a duplicate because an installed app has a lower id than
        // this app. The second is dropped by language because allowedLanguages holds only de while
        // the device is English.
        deliver("99", payload("", lowerInstalled, "[]"));
        deliver("99", payload("", higherInstalled, "[\"de\"]"));
        assertEquals(0, notifications().size());
        // The full ordered list is compared, so each drop logs exactly one event and neither logs
        // push_data_receive.
        assertEquals(Arrays.asList("push_data_duplicate_receive", "push_data_blocked_lang_receive"), analytics.events);

        // With en allowed and the installed app's id above this app's, the ads push is shown.
        deliver("99", payload("", higherInstalled, "[\"en\",\"de\"]"));
        assertEquals(1, notifications().size());
    }

    @Test
    public void aPayloadThatDoesNotParseShowsNothingAndIsStillLogged() {
        // The text is not Base64 JSON, so nothing is shown, but the receive event is still logged.
        deliver("3", "not a payload");

        assertEquals(0, notifications().size());
        assertEquals(Arrays.asList("push_data_receive"), analytics.events);
    }

    @Test
    public void screenNamesReachAnalyticsOnNavigation() {
        // Starting MainActivity reports its first screen name. The fab click then navigates to
        // Tables, which adds a second name.
        MainActivity activity = Screens.start();
        assertEquals(Arrays.asList("SingleMatches"), analytics.screenNames);

        activity.findViewById(R.id.fab).performClick();
        assertEquals(Arrays.asList("SingleMatches", "Tables"), analytics.screenNames);
        activity.onBackPressed();
    }
}
