// Stand-in for CameraX's LifecycleCameraController (see CameraController).
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    public LifecycleCameraController(Context context) {
    }

    /**
     * Empty here; in CameraX this binds the camera to the owner's lifecycle.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
    }
}
