// Stand-in for CameraX's CameraController (androidx.camera is not served here, and this machine has
// no camera). A capture gives the image file that a test or a run supplies: the file named by the
// system property "camera.image" is copied to the capture's output file. Without it, the capture
// fails with ImageCapture.ERROR_INVALID_CAMERA.
package androidx.camera.view;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public abstract class CameraController {
    private int flashMode = ImageCapture.FLASH_MODE_OFF;

    CameraController() {
    }

    /**
     * The mode is stored but takePicture never reads it here, while in CameraX it sets the flash
     * used by later captures.
     */
    public void setImageCaptureFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        String source = System.getProperty("camera.image");
        executor.execute(() -> {
            if (source == null) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "No camera on this device", null));
                return;
            }
            try {
                Files.copy(Paths.get(source), options.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onImageSaved(new ImageCapture.OutputFileResults(android.net.Uri.fromFile(options.getFile())));
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Cannot write " + options.getFile(), e));
            }
        });
    }
}
