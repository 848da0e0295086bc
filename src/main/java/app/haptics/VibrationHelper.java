/*
 * Plays a 50 ms vibration on request, only while the app holds the VIBRATE permission and the
 * system haptic-feedback setting is on. start must run first: it obtains the Vibrator, reads the
 * setting and registers a ContentObserver that refreshes hapticEnabled whenever the setting
 * changes. stop drops the Vibrator and unregisters the observer, after which vibrate does nothing.
 */
package app.haptics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class VibrationHelper {

    private final Context context;
    private long lastVibrateTime;
    private Vibrator vibrator;
    private boolean hapticEnabled;
    private final ContentObserver settingsObserver;

    public VibrationHelper(Context context) {
        this.context = context;
        this.settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = isHapticEnabled(VibrationHelper.this.context);
            }
        };
    }

    private static boolean isHapticEnabled(Context context) {
        // A missing setting reads as 0, so haptics then count as disabled.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }

    private boolean hasVibratePermission(Context context) {
        PackageManager pm = context.getPackageManager();
        // 0 is PackageManager.PERMISSION_GRANTED; without the permission vibrator stays null and
        // vibrate never fires.
        return pm.checkPermission(android.Manifest.permission.VIBRATE, context.getPackageName()) == 0;
    }

    public void start() {
        if (hasVibratePermission(context)) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        hapticEnabled = isHapticEnabled(context);

        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(uri, false, settingsObserver);
    }

    public void stop() {
        vibrator = null;
        context.getContentResolver().unregisterContentObserver(settingsObserver);
    }

    public void vibrate() {
        if (vibrator != null && hapticEnabled) {
            // Example: calls at uptime 1000 ms and 1100 ms are 100 ms apart, below 125, so the
            // second is skipped; lastVibrateTime only advances when a vibration actually plays.
            long time = SystemClock.uptimeMillis();
            // throttle repeated vibrations
            if ((time - lastVibrateTime) >= 125) {
                vibrator.vibrate(50);
                lastVibrateTime = time;
            }
        }
    }
}
