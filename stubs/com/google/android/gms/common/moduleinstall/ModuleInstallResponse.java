// Stand-in for Play services' ModuleInstallResponse (module install needs play-services-base
// 18.2+, which is not served here): the value that the app's parcel creator builds.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallResponse {
    private final int sessionId;
    private final boolean shouldUnregisterListener;

    public ModuleInstallResponse(int sessionId, boolean shouldUnregisterListener) {
        this.sessionId = sessionId;
        this.shouldUnregisterListener = shouldUnregisterListener;
    }
}
