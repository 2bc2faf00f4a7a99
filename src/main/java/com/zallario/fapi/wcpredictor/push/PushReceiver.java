/*
 * Handles incoming Firebase Cloud Messaging data messages. It reads the push type from the pt
 * field, passes the p field through Functions.decodeResponse and parses the result into a
 * PushPayload with Gson. It then fills two bundles, openExtras and detail, and passes both to a
 * Notificator, which shows the push. Ads pushes can be dropped by an app check or a language
 * check, and every other type carries tab, match and week ids instead. A push_data_receive
 * analytics event is logged after processing, unless an ads check has already returned.
 */
package com.zallario.fapi.wcpredictor.push;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.vo.network.PushPayload;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import timber.log.Timber;

public class PushReceiver extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Timber.d("Message data payload: " + remoteMessage.getData());

            // The type decides the later branches, but only PUSH_ADS is tested. Any other value,
            // including what getIntFromString gives for a missing pt key, takes the match branch.
            int push_type = Functions.getIntFromString(data.get("pt"));

            // detail is declared before the try so the analytics call after the catch can log
            // whatever was filled in before a failure. Being final also lets the Glide callback
            // capture it.
            final Bundle detail = new Bundle();
            try {
                String pStr = data.get("p");
                String pushJson = Functions.decodeResponse(pStr);
                Gson gson = new GsonBuilder().create();
                // A decoding or parsing failure, or a null payload used below, throws into the
                // catch, and no notification is shown.
                final PushPayload pushPayload = gson.fromJson(pushJson, PushPayload.class);


                detail.putInt("type", push_type);
                detail.putString("title", pushPayload.getTitle(this));
                detail.putString("message", pushPayload.getMessage(this));
                // Analytics records only whether a URL is present, never the URL itself.
                detail.putString("url", (pushPayload.getUrl() != null) ? "hasUrl" : "null");

                final Bundle openExtras = new Bundle();
                openExtras.putInt("type", push_type);
                openExtras.putString("title",pushPayload.getTitle(this));
                openExtras.putString("message",pushPayload.getMessage(this));
                // Non-ads pushes take their ids from the payload. Ads pushes skip the ids and must
                // instead pass the two checks below.
                if (push_type != PushReceiver.PUSH_ADS) {
                    openExtras.putInt("tab_id", pushPayload.getTId());
                    openExtras.putInt("match_id",pushPayload.getMId());
                    openExtras.putInt("week",pushPayload.getMW());

                    detail.putInt("match_id", pushPayload.getMId());
                } else {
                    // A dropped push logs its own event with the partly filled detail. It then
                    // returns before push_data_receive, so that event is not logged for it.
                    if (!pushPayload.canReceivePushApp(this)) {
                        FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("push_data_duplicate_receive", detail);
                        return;
                    }
                    if (!pushPayload.canReceivePushLanguage()) {
                        FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("push_data_blocked_lang_receive", detail);
                        return;
                    }
                }

                if (pushPayload.isImageURL()) {
                    // Logs a marker rather than the image link.
                    detail.putString("image", "urlImage");
                    // Glide's into must run on the main thread, and FCM calls onMessageReceived on
                    // a background thread, so the load is posted to the main looper. The method
                    // returns before the bitmap arrives, and the notification is shown only if
                    // onResourceReady fires.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        Glide.with(this)
                                .asBitmap()
                                .load(pushPayload.getImg())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource,
                                                                Transition<? super Bitmap> transition) {

                                        // PushReceiver.this is needed because this refers to the
                                        // anonymous target here.
                                        new Notificator(PushReceiver.this,
                                                pushPayload.getMId(),
                                                pushPayload.getTitle(PushReceiver.this),
                                                pushPayload.getMessage(PushReceiver.this),
                                                pushPayload.getUrl(),
                                                resource,
                                                openExtras, detail, push_type).showPush();
                                    }
                                });
                    });
                } else {
                    // Without an image URL, the raw image value is logged and the icon is resolved
                    // synchronously through getBitmapIcon.
                    detail.putString("image", pushPayload.getImg());
                    Notificator notificator = new Notificator(this,
                            pushPayload.getMId(),
                            pushPayload.getTitle(this),
                            pushPayload.getMessage(this),
                            pushPayload.getUrl(),
                            pushPayload.getBitmapIcon(this.getApplicationContext()),
                            openExtras, detail, push_type);
                    notificator.showPush();
                }
            } catch (Exception ex) {
                // Failures are only logged, and the analytics event below still fires.
                Timber.e(ex);
            }
            FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("push_data_receive", detail);
        }
    }

    /**
     * Push type codes read from the pt field; only PUSH_ADS is checked in this class.
     */
    public static final int PUSH_START_MATCH = 1;
    public static final int PUSH_FINISH_MATCH = 2;
    public static final int PUSH_GOAL = 3;
    public static final int PUSH_START_LEAGUE = 4;
    public static final int PUSH_ADS = 99;
}
