// Stand-in for Firebase Dynamic Links (firebase-dynamic-links is not served here, and link
// resolution is a server that is not rebuilt): there is no link, so getDynamicLink yields null.
// Only a test's own call to setPendingLinkForTesting hands the next getDynamicLink a link; nothing in
// a run does.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private static Uri testPendingLink;

    private FirebaseDynamicLinks() {
    }

    /** For tests only: the link that the next getDynamicLink hands over, once, as the link that opened the app. */
    public static void setPendingLinkForTesting(Uri link) {
        testPendingLink = link;
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * The intent is ignored here, unlike the library, which reads the link that opened the app
     * from it.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = testPendingLink;
        testPendingLink = null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }
}
