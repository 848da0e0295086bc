/*
 * Abstract service that turns an Intent into a Task yielding a PendingDynamicLink. The instance is
 * found through the App's class-keyed lookup.
 */
package app.dynamiclinks;

import android.content.Intent;

import core.App;

import com.google.android.gms.tasks.Task;

public abstract class DynamicLinks {
    public static synchronized DynamicLinks getInstance() {
        // Uses the global App instance.
        return getInstance(App.getInstance());
    }

    public static synchronized DynamicLinks getInstance(App app) {
        return app.get(DynamicLinks.class);
    }

    public abstract Task<PendingDynamicLink> getDynamicLink(Intent intent);
}
