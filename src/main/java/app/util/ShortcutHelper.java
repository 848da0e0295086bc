/*
 * Removes all dynamic launcher shortcuts the app has published.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

public class ShortcutHelper {

    private Context context;

    public ShortcutHelper(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void clearDynamicShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            if (shortcutManager != null) {
                if (!shortcutManager.getDynamicShortcuts().isEmpty()) {
                    shortcutManager.removeAllDynamicShortcuts();
                }
            }
        }
    }

}
