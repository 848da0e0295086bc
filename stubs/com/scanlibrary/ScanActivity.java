// Stand-in for ScanLibrary's ScanActivity (the scanlibrary module of AndroidScannerDemo is no
// served package, and its edge detection is native code): the document is the picture it was
// given. getPoints finds the picture's own four corners, a crop returns the picture as it is, and
// a rotation turns it by the given angle.
package com.scanlibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.evveria.app.data.base.Optional;

import java.util.Map;

import io.reactivex.Observable;

public class ScanActivity {
    public ScanActivity() {
    }

    /** The corners as x1..x4 then y1..y4, in the order top-left, top-right, bottom-left, bottom-right. */
    public float[] getPoints(Bitmap bitmap) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        return new float[]{0, w, 0, w, 0, 0, h, h};
    }

    public Observable<Optional<Bitmap>> rotate(Bitmap bitmap, float angle) {
        return Observable.fromCallable(() -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return new Optional<>(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        });
    }

    public Observable<Optional<Bitmap>> crop(Bitmap bitmap, int height, int width, Map<Integer, PointF> corners) {
        // Height, width and corners are ignored, and the same bitmap object comes back, whereas
        // the library warps the picture to the given corners.
        return Observable.fromCallable(() -> new Optional<>(bitmap));
    }
}
