/*
 * Static helpers take a p_2 value, pass an instanceof l0_2 test and an error message to
 * Preconditions, then cast and read from it. An instance wraps one l0_2 and returns its a() result
 * as the camera id.
 */
package app.camera;

import a0.p_2;

import android.hardware.camera2.CameraCharacteristics;

import androidx.core.util.Preconditions;

import u.l0_2;

public final class Camera2Info {
    private final l0_2 impl;

    public Camera2Info(l0_2 impl) {
        this.impl = impl;
    }

    public static CameraCharacteristics getCameraCharacteristics(p_2 cameraInfo) {
        Preconditions.j(
                cameraInfo instanceof l0_2,
                "CameraInfo does not contain any Camera2 information.");
        // The cast relies on the instanceof test passed to Preconditions.j just above, and k().b()
        // must yield the CameraCharacteristics returned here.
        return ((l0_2) cameraInfo).k().b();
    }

    public static Camera2Info getCamera2Impl(p_2 cameraInfo) {
        Preconditions.b(
                cameraInfo instanceof l0_2,
                "CameraInfo doesn't contain Camera2 implementation.");
        return ((l0_2) cameraInfo).j();
    }

    public String getCameraId() {
        return impl.a();
    }
}
