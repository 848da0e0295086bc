// Stand-in for Play services' ModuleInstallStatusUpdate (module install needs play-services-base
// 18.2+, which is not served here): the value that the app's parcel creator builds.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallStatusUpdate {
    private final int sessionId;
    private final int installState;
    private final Long bytesDownloaded;
    private final Long totalBytesToDownload;
    private final int errorCode;

    public ModuleInstallStatusUpdate(int sessionId, int installState, Long bytesDownloaded, Long totalBytesToDownload, int errorCode) {
        this.sessionId = sessionId;
        this.installState = installState;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.errorCode = errorCode;
    }
}
