/*
 * Decides whether and how to show each incoming OneSignal push as a system notification.
 * notificationReceived hands the payload to handleNotification, which first checks the user's push
 * preferences. It then builds a Notification from the payload's additional data, picks a
 * destination activity from the model type and view type, and calls displayNotification. That
 * method builds and posts the system notification on an AsyncTask, so any image download runs off
 * the calling thread. Promotions take a detour through pushPromotion: in the foreground the
 * promotion must be known locally or fetched, and it must pass the geofence rule, while in the
 * background it is shown directly. The fields holding the payload, message and image URL are
 * overwritten by every push.
 */
package com.ixmerex.fan.app.widget;

import logging.ErrorInfo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.selrodor.live.CUEActivity;
import com.flurry.android.FlurryAgent;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BracketActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.PushNotificationActivity;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.model.Notification;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.FanXDebugger;
import com.ixmerex.fan.app.utils.AppUtils;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;
import org.parceler.Parcels;

public class PushNotificationHandler implements OneSignal.NotificationReceivedHandler {
    private static final String LIVE_UPDATE = "LIVE_UPDATE";
    /**
     * One generator is shared by all handler instances and supplies both the notification id and
     * the PendingIntent request code.
     */
    private static final Random RANDOM = new Random();
    private static boolean looperPrepared = false;
    /**
     * Filled by PushNotificationHandler_MembersInjector when handleNotification calls inject, so
     * it is null before the first push that passes the preference check.
     */
    EndpointService endpointService;
    private String imageUrl;
    String message;
    Context context;
    OSNotificationPayload osPayload;

    public PushNotificationHandler(Context context) {
        this.context = context;
    }

    /**
     * Returns the open response stream, or null if the URL is malformed or the connection fails in
     * any way. The caller owns the stream and closes it after decoding.
     */
    private InputStream downloadImage(String url) {
        InputStream in = null;
        try {
            URL imgUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) imgUrl.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            in = httpURLConnection.getInputStream();

        } catch (IOException e) {
            ErrorInfo.log("Error loading notification image" + e.toString());
        } catch (Exception e) {
            ErrorInfo.log("Error loading notification image" + e.toString());
        }
        return in;
    }

    /**
     * Background promotions skip both the local lookup and the geofence check.
     */
    private void handleBackgroundPromotion(Notification notification) {
        displayNotification(notification, PushNotificationActivity.class, null);
    }

    /**
     * An in-venue-only promotion received while the device is outside the geofence matches neither
     * branch and is dropped without a notification.
     */
    private void handlePromotion(Promotion promo, Notification notification) {
        // handle push of promotion if one of below situations:
        // 1 - promo is in-venue only && inside the geofence
        // 2 - promo is not in-venue only
        if (promo.isInVenueOnly()
                && ContextEngine.isInGeofence()) {
            displayNotification(notification, PushNotificationActivity.class, null);
        } else if (!promo.isInVenueOnly()) {
            displayNotification(notification, PushNotificationActivity.class, null);
        }
    }

    /**
     * Runs on an AsyncTask because the image download is network I/O. The image URL and message
     * are taken from the given notification, not from the shared fields.
     */
    protected void displayNotification(final Notification notification, final Class activityClass, PlaceSubTypeEnum subType) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // The builder uses App.appId() as its channel id.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // 1) create notification builder:
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, App.appId())
                                .setSmallIcon(R.drawable.ic_notification)
                                .setContentTitle(notification.getTitle())
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                                .setContentText(notification.getMessage())
                                .setAutoCancel(true);

                // The custom big layout and large icon are used only when the URL is non-empty and
                // the download returned a stream. Otherwise the notification keeps the plain
                // big-text style.
                if (!Strings.isNullOrEmpty(notification.getImageUrl())) {
                    // 2) prepare rich notification:
                    InputStream inputStream = downloadImage(notification.getImageUrl());
                    if (inputStream != null) {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        remoteViews.setBitmap(R.id.largeNotificationIcon, "setImageBitmap", bitmap);
                        remoteViews.setTextViewText(R.id.title, notification.getTitle());
                        remoteViews.setTextViewText(R.id.message, notification.getMessage());
                        mBuilder.setLargeIcon(bitmap)
                                .setCustomBigContentView(remoteViews);

                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            ErrorInfo.log("Unable to deal with rich notification image");
                        }
                    }
                }

                // 3) prepare intent:
                mBuilder.setSmallIcon(R.drawable.ic_notification);
                // Every tap opens LoadingActivity first, through its notification alias. The real
                // target travels by class name in the "destination" extra.
                Intent resultIntent = new Intent().setClassName(context, LoadingActivity.NOTIFICATION_TAP);
                // Promotions carry their id twice, as promotion_id and as the generic
                // NOTIFICATION_DATA_ID.
                if (ModelEnum.PROMOTION.equals(notification.getModelEnum())) {
                    resultIntent.putExtra("promotion_id", notification.getId());
                }
                resultIntent.putExtra("destination", activityClass.getName());
                resultIntent.putExtra("NOTIFICATION_DATA_ID", notification.getId());
                resultIntent.putExtra("NOTIFICATION_DATA_TITLE", notification.getTitle());
                resultIntent.putExtra("NOTIFICATION_DATA_TYPE", notification.getModelEnum().name());
                resultIntent.putExtra("NOTIFICATION_ACTION", notification.getAction());
                resultIntent.putExtra("NOTIFICATION_URL", notification.getUrl());
                resultIntent.putExtra("pushnotificationpayload", notification.getMessage());

                // When the notification yields no application context for this subtype, the intent
                // is built but nothing is posted.
                if (notification.getApplicationContext(subType) != null) {
                    resultIntent.putExtra("appContext", Parcels.wrap(notification.getApplicationContext(subType)));

                    // 4) build the back stack and show the notification
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntent(resultIntent);
                    // The notification's id is its PendingIntent's request code, so each tap keeps
                    // its own extras rather than the latest push's.
                    int notificationId = RANDOM.nextInt();
                    PendingIntent resultPendingIntent =
                            stackBuilder.getPendingIntent(
                                    notificationId,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );

                    mBuilder.setContentIntent(resultPendingIntent);
                    android.app.Notification builtNotification = mBuilder.build();
                    // The defaults are OR'd onto the built notification, so vibration and sound
                    // are added to whatever the builder already set.
                    builtNotification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
                    builtNotification.defaults |= android.app.Notification.DEFAULT_SOUND;
                    notificationManager.notify(notificationId, builtNotification);
                }
                return null;
            }
        }.execute();

    }

    public void handleNotification(OSNotificationPayload osPayload) {
        // Both keys default to false, so a user who never touched either setting sees no pushes.
        // If either setting is on, every kind of push gets through; for example, with only
        // announcements enabled, a promotion is still shown.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String keyAnnouncements = context.getString(R.string.push_announcement_key);
        String keyPromos = context.getString(R.string.push_promo_key);
        boolean pushNotificationInAppSetting = sharedPref.getBoolean(keyAnnouncements, false) || sharedPref.getBoolean(keyPromos, false);
        if (!pushNotificationInAppSetting) return;
        this.osPayload = osPayload;
        // initialize diagnostic logger
        DiagnosticLogger.initialize(context);
        MainApplication.component().inject(this);

        Notification notification = null;
        // A payload without additional data produces no notification; only the Flurry session end
        // below runs.
        if (osPayload.additionalData != null) {
            notification = new Notification(osPayload.additionalData);
            message = notification.getMessage();
        }
        if (notification != null) {

            DiagnosticLogger.log("Notification received: " + osPayload.additionalData);
            FanXDebugger.log(context, "Push Notification Received to Show Content:" + message);
            ErrorInfo.log("onReceive( ... ) -> message = %s", osPayload.additionalData);
            RemoteLogger.logPushNotificationReceivedEvent(RemoteLogger.RemoteLogEvent.push_notification_received, notification);
            // Stored for this push. displayNotification reads the URL from the notification itself.
            imageUrl = notification.getImageUrl();

            // The model type is checked before the view type. For example, a PROMOTION whose view
            // type is GAME goes through pushPromotion, not to EventDetailActivity.
            if (ModelEnum.PROMOTION.equals(notification.getModelEnum())) {
                pushPromotion(notification);
            } else if (ModelEnum.AUGMENTED_REALITY.equals(notification.getModelEnum())) {
                displayNotification(notification, ArActivity.class, null);
            } else if (notification.isViewTypePopulated()) {
                if (ViewType.PLACE.equals(notification.getViewType())) {
                    // The subtype comes from the locally stored place. An unknown place passes a
                    // null subtype to getApplicationContext.
                    Place place = App.dataService().fetchPlace(notification.getId());
                    PlaceSubTypeEnum subType = (place != null) ? PlaceSubTypeEnum.fromString(place.getSubType()) : null;
                    displayNotification(notification, PushNotificationActivity.class, subType);
                } else if (ViewType.GAME.equals(notification.getViewType()) || ViewType.ACT.equals(notification.getViewType())) {
                    displayNotification(notification, EventDetailActivity.class, null);
                } else if (ViewType.PLAYER.equals(notification.getViewType()) || ViewType.COACH.equals(notification.getViewType())) {
					displayNotification(notification, RosterDetailActivity.class, null);
				} else if (ViewType.CUE.equals(notification.getViewType())) {
                    displayNotification(notification, CUEActivity.class, null);
                } else if (ViewType.TOURNAMENT.equals(notification.getViewType())) {
                    displayNotification(notification, BracketActivity.class, null);
                } else {
                    displayNotification(notification, PushNotificationActivity.class, null);
                }
            } else {
                // A push with no view type opens HomeActivity.
                displayNotification(notification, HomeActivity.class, null);
            }
        }
        // Runs for every push that passes the preference check, including those with no data.
        FlurryAgent.onEndSession(context);
    }

    @Override
    public void notificationReceived(OSNotification osNotification) {
        OSNotificationPayload osPayload = osNotification.payload;
        handleNotification(osPayload);
    }

    protected void pushPromotion(Notification notification) {
        // In the foreground the promotion is looked up in the local store first, and the network
        // is used only when it is missing.
        if (AppUtils.appInForeground(context)) {
            Promotion promo = App.dataService().fetchPromotion(notification.getId());
            if (promo == null) { // need to fetch from network
                AwsCallManager awsCallManager = new AwsCallManager(context);
                awsCallManager.addCall("promo detail", notification.getId());
                // onSuccess re-reads the promotion from the data service instead of receiving it
                // from the callback. If it is still absent, or the call fails, nothing is shown.
                awsCallManager.doCalls(new AwsCallManager.CallManagerCallback() {
                    @Override
                    public void onUpdate(String callId) {
                    }

                    @Override
                    public void onSuccess() {
                        Promotion promo = App.dataService().fetchPromotion(notification.getId());
                        if (promo == null) {
                            return;
                        }
                        handlePromotion(promo, notification);
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

            } else {
                handlePromotion(promo, notification);
            }
        } else { // handle background
            handleBackgroundPromotion(notification);
        }
    }
}
