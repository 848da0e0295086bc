/*
 * The identified user id lives in memory only, so logEvent adds it only after identify has run on
 * the same instance; trackEvent is logEvent under another name. Before any write, a push token is
 * compared with the one AppPreferences already holds.
 */
package app.util;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

/**
 * The app's analytics facade. The analytics service itself is not part of this build, so events
 * and the identified user go to the log; the push token is kept in the preferences, from where the
 * main screen uploads it to the backend.
 */
public class AnalyticsHelper {

    private static final String TAG = "Analytics";

    private final AppPreferences appPreferences;
    /**
     * Null until identify runs; logEvent then leaves the user part out.
     */
    private String userId;

    public AnalyticsHelper(Application application, AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    public void logEvent(String name) {
        Log.i(TAG, "event " + name + (userId == null ? "" : " user " + userId));
    }

    public void trackEvent(String name) {
        logEvent(name);
    }

    public void identify(String userId) {
        this.userId = userId;
        Log.i(TAG, "identify " + userId);
    }

    /** A token that differs from the stored one is stored, which marks it for upload. */
    public void setPushToken(String token) {
        // Null or empty tokens are ignored, and an unchanged token is not written again, so
        // repeated calls with the same token store it once.
        if (!TextUtils.isEmpty(token) && !token.equals(appPreferences.getFirebaseToken())) {
            appPreferences.saveFirebaseToken(token);
        }
    }
}
