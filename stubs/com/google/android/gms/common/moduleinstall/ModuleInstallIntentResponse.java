// Stand-in for Play services' ModuleInstallIntentResponse (module install needs play-services-base
// 18.2+, which is not served here): the value that the app's parcel creator builds.
package com.google.android.gms.common.moduleinstall;

import android.app.PendingIntent;

public final class ModuleInstallIntentResponse {
    private final PendingIntent pendingIntent;

    public ModuleInstallIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
