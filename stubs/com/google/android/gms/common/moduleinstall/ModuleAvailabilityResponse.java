// Stand-in for Play services' ModuleAvailabilityResponse (module install needs play-services-base
// 18.2+, which is not served here): the value that the app's parcel creator builds.
package com.google.android.gms.common.moduleinstall;

public final class ModuleAvailabilityResponse {
    private final boolean modulesAvailable;
    private final int availabilityStatus;

    public ModuleAvailabilityResponse(boolean modulesAvailable, int availabilityStatus) {
        this.modulesAvailable = modulesAvailable;
        this.availabilityStatus = availabilityStatus;
    }
}
