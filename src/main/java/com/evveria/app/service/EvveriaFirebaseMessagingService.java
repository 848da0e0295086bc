/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. onMessageReceived sends
 * messages with a notification payload to showMainNotification. That method either opens
 * MainActivity with extras when the data holds a type, or falls back to a SplashActivity
 * notification. Data-only messages go through handleAccountUpdate, which reacts only to the type
 * "account_updated". After a typed notification, notifyNewsEvent posts RxBus events chosen by
 * resolveRefreshAction so that other parts of the app can refresh. New tokens are saved in the
 * "main_setting" preferences.
 */
package com.evveria.app.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evveria.app.data.news.model.NewsModel;
import com.evveria.app.data.news.model.TypeNews;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.splash.SplashActivity;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

import java.util.Map;

import app.util.AppPreferences;
import app.util.NotificationHelper;
import app.util.UrlUtils;

public class EvveriaFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Posts the refresh tag for this type with ErrorDetails(1) when a tag matches. It then always
     * posts "push_news" with ErrorDetails(-1), whether or not a tag matched. The service is
     * registered on the bus only for the duration of these posts.
     */
    private void notifyNewsEvent(String type, Map<String, String> params) {

        RxBus.get().register(this);

        String eventTag = resolveRefreshAction(type, params);

        Log.d("eventTag", "onMessageReceived " + eventTag);
        if (eventTag != null) {
            RxBus.get().post(eventTag, new ErrorDetails(1));
        }
        RxBus.get().post("push_news", new ErrorDetails(-1));

        RxBus.get().unregister(this);
    }

    /**
     * Reads title, body and sound from the notification payload, so it needs a message whose
     * getNotification() is non-null. The onMessageReceived path always meets this.
     */
    private void showSplashNotification(RemoteMessage message) {
        Log.d("sendPus", "onMessageReceived " + message);
        Intent intentSplash = new Intent(this, SplashActivity.class);
        intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        putDataExtras(message.getData(), intentSplash);
        // Using the current time as the request code gives each notification its own PendingIntent
        // rather than replacing the previous one. FLAG_IMMUTABLE is added on Android 12 (API 31,
        // S) and above, where a mutability flag is mandatory.
        PendingIntent PIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intentSplash, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT);

        NotificationHelper notificationHelper = new NotificationHelper(getApplication());
        notificationHelper.createChannel();
        notificationHelper.showNotification(PIntent, message.getNotification().getTitle(), message.getNotification().getBody(), message.getNotification().getDefaultSound());
    }

    /**
     * Stores the token through AppPreferences in the private "main_setting" file.
     */
    private void saveToken(String token) {
        Log.d("token", "onNewToken");
        SharedPreferences sharedPreferences = getSharedPreferences("main_setting", Context.MODE_PRIVATE);
        AppPreferences appPreferences = new AppPreferences(sharedPreferences);
        appPreferences.saveFirebaseToken(token);
    }

    /**
     * Checks are made in order and the first match wins. The four explicit types come before the
     * FAMILY_ID checks, so a USER_JOIN_TO_FAMILY push gives "refresh_members" whatever its params
     * hold. With FAMILY_ID present, type "family_event_created" gives "update_agenda", and any
     * other type gives "refresh_members". With no match the result is null. type must be non-null
     * for the equals calls; both callers guarantee this.
     */
    private String resolveRefreshAction(String type, Map<String, String> params) {
        if (TypeNews.ADDED_YOU_TO_GROUP.getValue().equals(type)) {
            return "added_event_to_group'";
        }
        if ("account_updated".equals(type)) {
            return "refresh_user";
        }
        if (TypeNews.USER_JOIN_TO_FAMILY.getValue().equals(type)) {
            return "refresh_members";
        }
        if (TypeNews.DOCUMENT_PARSED.getValue().equals(type)) {
            return "document_parsed";
        }
        if (params.containsKey(NewsModel.ParamsKeys.FAMILY_ID) && !type.equals("family_event_created")) {
            return "refresh_members";
        }
        if (params.containsKey(NewsModel.ParamsKeys.FAMILY_ID) && type.equals("family_event_created")) {
            return "update_agenda";
        }
        return null;
    }

    /**
     * Reached only for data-only messages; a data-only message of any other type is ignored.
     */
    private void handleAccountUpdate(Map<String, String> params) {
        if (params.containsKey("type")) {
            String type = params.get("type");
            if (type != null && type.equals("account_updated")) {
                notifyNewsEvent(type, params);
            }
        }
    }

    /**
     * An empty data map, or data without a non-empty "type", leads to the splash notification.
     * Otherwise the data is copied into MainActivity extras, the notification is shown, and bus
     * events are posted.
     */
    private void showMainNotification(RemoteMessage remoteMessage) {
        Map<String, String> params = remoteMessage.getData();
        if (params.isEmpty()) {
            showSplashNotification(remoteMessage);
        } else {

            Log.d("Body", "onMessageReceived " + params);

            String type = null;
            if (params.containsKey("type")) {
                type = params.get("type");
            }
            Log.d("type", "onMessageReceived " + type);

            if (!TextUtils.isEmpty(type)) {
                Intent intent = new Intent(this, MainActivity.class);
                putDataExtras(params, intent);
                // Runs after putDataExtras, so a group id found in a body URL overwrites any
                // "group_id" taken from the data.
                putGroupIdExtra(remoteMessage.getNotification().getBody(), intent);
                Log.d("new Data", "onMessageReceived " + intent.getData());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent PIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT);
                String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : params.get("title");
                String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : params.get("body");
                NotificationHelper notificationHelper = new NotificationHelper(getApplication());
                notificationHelper.createChannel();
                notificationHelper.showNotification(PIntent, title, body, remoteMessage.getNotification().getDefaultSound());
                notifyNewsEvent(type, params);
            } else {
                showSplashNotification(remoteMessage);
            }
        }
    }

    /**
     * Takes the first URL in the body that UrlUtils treats as a groups link and has a non-empty
     * last segment. That segment is stored as "group_id", and later URLs are not checked.
     */
    private void putGroupIdExtra(String body, Intent intent) {
        for (String segment : UrlUtils.extractUrls(body)) {
    
            if (!UrlUtils.containsGroups(segment)) {
                continue;
            }
    
            String groupId = UrlUtils.lastSegmentOrNull(segment);
            if (!TextUtils.isEmpty(groupId)) {
                intent.putExtra("group_id", groupId);
                break;
            }
        }
    }
    
    /**
     * Copies known data keys into intent extras, renaming them. For example, FAMILY_ID becomes
     * "id_family". The two CIO delivery keys are copied under their own names. Absent keys add no
     * extra.
     */
    private void putDataExtras(Map<String, String> params, Intent intent) {
        Log.d("putExtrasToIntent", "onMessageReceived " + params);
        if (params.containsKey(NewsModel.ParamsKeys.GROUP_ID)) {
            intent.putExtra("group_id", params.get(NewsModel.ParamsKeys.GROUP_ID));
        }
        if (params.containsKey(NewsModel.ParamsKeys.EVENT_ID)) {
            intent.putExtra("event_id", params.get(NewsModel.ParamsKeys.EVENT_ID));
        }
        if (params.containsKey(NewsModel.ParamsKeys.TEXT)) {
            intent.putExtra("text", params.get(NewsModel.ParamsKeys.TEXT));
        }
        if (params.containsKey(NewsModel.ParamsKeys.DOC_ID)) {
            intent.putExtra("doc_id", params.get(NewsModel.ParamsKeys.DOC_ID));
        }
        if (params.containsKey(NewsModel.ParamsKeys.FAMILY_ID)) {
            intent.putExtra("id_family", params.get(NewsModel.ParamsKeys.FAMILY_ID));
        }
        
        if (params.containsKey("CIO-Delivery-ID")) {
            intent.putExtra("CIO-Delivery-ID", params.get("CIO-Delivery-ID"));
        }
        
        if (params.containsKey("CIO-Delivery-Token")) {
            intent.putExtra("CIO-Delivery-Token", params.get("CIO-Delivery-Token"));
        }
        
    }

    /**
     * Whether a notification payload is present decides the path. A payload means
     * showMainNotification is called; no payload means only an account update event can follow,
     * and nothing is shown.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("Message", "onMessageReceived " + remoteMessage);
        Log.d("Data", "onMessageReceived " + remoteMessage.getData());
        if (remoteMessage.getNotification() != null) {
            showMainNotification(remoteMessage);
        } else {
            handleAccountUpdate(remoteMessage.getData());

        }
    }

    /**
     * Calls super first, then saves the new token so the stored value follows each rotation.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        saveToken(s);
    }

}
