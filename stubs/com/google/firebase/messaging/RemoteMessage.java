// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService): read from
// the message's extras. Keys "gcm.n.title", "gcm.n.body" and "gcm.n.default_sound" ("1") make its
// notification; the other keys, bar the "google." / "gcm." ones and "from", are its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // The library also leaves out "message_type" and "collapse_key"; here they are data.
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        // The library needs "gcm.n.e" set to "1"; here a title or body suffices.
        if (extras.getString("gcm.n.title") == null && extras.getString("gcm.n.body") == null) {
            return null;
        }
        return new Notification(extras);
    }

    @Override
    public String toString() {
        return "RemoteMessage" + getData();
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final boolean defaultSound;

        private Notification(Bundle extras) {
            title = extras.getString("gcm.n.title");
            body = extras.getString("gcm.n.body");
            defaultSound = "1".equals(extras.getString("gcm.n.default_sound"));
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public boolean getDefaultSound() {
            return defaultSound;
        }
    }
}
