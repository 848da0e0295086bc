// Stand-in for CameraX's PreviewView (androidx.camera is not served here, and this machine has no
// camera): an empty frame where the preview would be; a controller set on it does the capture.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PreviewView extends FrameLayout {
    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(CameraController controller) {
        this.controller = controller;
    }
}
