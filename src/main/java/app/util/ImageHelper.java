/*
 * Loads, orients, crops, merges, compresses and saves bitmaps, and builds file paths and URIs for
 * them. Instance methods rely on the Application context for the content resolver and app
 * directories; static ones work on paths and bitmaps alone. The oriented loaders first read the
 * EXIF orientation. They then try the content resolver and, if it raises FileNotFoundException,
 * decode the string as a plain file path, then apply the matching matrix. Async methods wrap
 * private workers in Observable.create, so the work runs on subscription, on the subscribing
 * thread unless a scheduler is set, and again for each subscriber.
 */
package app.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evveria.app.data.base.MediaResource;
import com.evveria.app.data.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.apache.commons.io.FileUtils;

import callbacks.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageHelper {

    /**
     * Application context behind every content resolver and directory lookup in the instance
     * methods.
     */
    private Context context;

    public ImageHelper(Application context) {
        this.context = context;
    }

    /**
     * Writes the bitmap as PNG, overwriting the file at path, then emits that File and completes;
     * either exception goes to onError, so a subscriber sees one file or one error.
     */
    private static void saveBitmapToFile(String path, Bitmap bitmap, ObservableEmitter<File> emitter) {
        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            emitter.onNext(file);
            emitter.onComplete();
        } catch (FileNotFoundException e) {
            Log.d("", "takeScreenShot File not found: " + e.getMessage());
            emitter.onError(e);
        } catch (IOException e) {
            Log.d("", "takeScreenShot Error accessing file: " + e.getMessage());
            emitter.onError(e);
        }
    }

    /**
     * Nothing is written until subscription, and each subscription writes the file again.
     */
    public static Observable<File> saveBitmapToFileAsync(Bitmap bitmap, String path) {
        return Observable.create(emitter -> saveBitmapToFile(path, bitmap, emitter));
    }

    /**
     * Decodes the base image, scales the overlay to the base width keeping its aspect ratio,
     * center-crops it to the base size, draws it on top and saves the result as PNG in a new temp
     * file. Example: base 1000x800 and overlay 500x300 give scale 2.0 and a 1000x600 overlay,
     * which centerCrop then enlarges to cover 1000x800. scaleBitmap recycles overlayBitmap, so the
     * caller must not draw it afterwards.
     */
    private void saveMergedBitmap(String storePath, Bitmap overlayBitmap, String path, String afterFix, ResultCallback<Optional<File>> call) {
        Bitmap bitmap = decodeBitmapFile(storePath);
        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();

        // Float division keeps the ratio; integer division would give scale 0 whenever the base is
        // narrower than the overlay.
        float scale = (float) bW / overlayBitmap.getWidth();
        int sH = (int) (overlayBitmap.getHeight() * scale);
        Bitmap scaledBitmap = scaleBitmap(overlayBitmap, bitmap.getWidth(), sH);
        Bitmap resized = centerCrop(scaledBitmap, bW, bH);
        Bitmap mergedBitmap = overlayBitmaps(bitmap, resized);
        try {
            File file = createTempFileIn(path, afterFix);
            FileOutputStream out = new FileOutputStream(file);
            mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            call.onSuccess(new Optional<>(file));
        } catch (IOException e) {
            call.onError(e);
        }
    }

    /**
     * Decodes as ARGB_8888; returns null when the file is missing (the exception is only printed)
     * or BitmapFactory cannot decode it.
     */
    public static Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        File file = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try {
            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales to cover width x height and trims the overflow equally from both sides.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        return cropAroundCenter(bitmap, width, height, 0.5f, 0.5f);
    }

    /**
     * Scales the source to cover dstWidth x dstHeight and crops around a point given as fractions
     * of its width and height, so 0.5, 0.5 is the middle and 0, 0 keeps the top-left corner.
     */
    public static Bitmap cropAroundCenter(Bitmap source, int dstWidth, int dstHeight,
                                          float horizontalCenterPercent, float verticalCenterPercent) {

        if (horizontalCenterPercent < 0 || horizontalCenterPercent > 1 ||
                verticalCenterPercent < 0 || verticalCenterPercent > 1) {
            throw new IllegalArgumentException("horizontalCenterPercent and verticalCenterPercent "
                    + "must be between 0.0f and 1.0f, inclusive.");
        }

        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();

        // If the source is already the desired size, return it as-is.
        if (dstWidth == srcWidth && dstHeight == srcHeight) {
            return source;
        }

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float widthScale = (float) dstWidth / srcWidth;
        float heightScale = (float) dstHeight / srcHeight;
        // Covering needs the larger factor. Example: 400x200 to 100x100 gives 0.25 and 0.5, so
        // 0.5, and the source box below becomes 200x200.
        float scale = Math.max(widthScale, heightScale);

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        // Now get the corresponding dimensions of the unscaled bitmap,
        // and calculate the bounding box coordinates to be cropped out.
        int unscaledWidth = Math.round(dstWidth / scale);
        int unscaledHeight = Math.round(dstHeight / scale);
        // The box size is halved with integer division; for the example x = 400*0.5 - 100 = 100
        // and y = 100 - 100 = 0.
        int x = (int) (srcWidth * horizontalCenterPercent - unscaledWidth / 2);
        int y = (int) (srcHeight * verticalCenterPercent - unscaledHeight / 2);

        // Make sure the final crop bounds are within the bitmap.
        x = Math.max(Math.min(x, srcWidth - unscaledWidth), 0);
        y = Math.max(Math.min(y, srcHeight - unscaledHeight), 0);

        // Now crop and then scale the bitmap in one operation (using Matrix.)
        final Bitmap scaledBitmap;
        // Cropping and scaling in one filtered call avoids building an intermediate full-size
        // copy.
        scaledBitmap = Bitmap.createBitmap(source,
                x, y, unscaledWidth, unscaledHeight, matrix, true);

        return scaledBitmap;
    }

    /**
     * Emits one Optional that wraps null when the file is missing or cannot be decoded, so
     * subscribers must check it rather than expect an error.
     */
    private static void loadBitmap(String path, ObservableEmitter<Optional<Bitmap>> emitter) {
        File file = new File(path);
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {

            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        emitter.onNext(new Optional<>(bitmap));
    }

    public Observable<Optional<Bitmap>> loadBitmapAsync(String path) {
        return Observable.create(emitter -> loadBitmap(path, emitter));
    }

    /**
     * Reads the EXIF orientation, first opening the string as a URI through the content resolver
     * and, if that raises FileNotFoundException, reading it as a file path. Returns
     * ORIENTATION_UNDEFINED when the data has no orientation tag and ORIENTATION_NORMAL when no
     * EXIF data could be read; other IOExceptions are printed and also end in NORMAL.
     */
    public int getExifOrientation(String bitmapFile) {
        ExifInterface exif = null;
        InputStream istream = null;
        Uri imageUri = Uri.parse(bitmapFile);
        if (imageUri != null) {
            try {
                try {
                    istream = this.context.getContentResolver().openInputStream(imageUri);
                    exif = new ExifInterface(istream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Fall back to reading the EXIF data directly from the path
                    try {
                        exif = new ExifInterface(bitmapFile);
                    } catch (IOException io) {
                        io.printStackTrace();
                    }
                } catch (IOException io) {
                    io.printStackTrace();
                }
            } finally {
                // The resolver stream is closed whichever branch ran; close failures are ignored.
                if (istream != null) {
                    try {
                        istream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return exif != null ? exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_NORMAL;
    }

    public MediaResource getMediaResourceFromUri(String uriString) throws IOException {
        Uri imageUri = Uri.parse(uriString);
        // The file size comes first, in KB and 0 when unknown. A URI that cannot be opened throws
        // FileNotFoundException, which the oriented loaders use to switch to the file-path route.
        long fileSize = getFileSizeFromUri(imageUri);
        Bitmap bm = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), imageUri);
        return new MediaResource(bm, fileSize);
    }

    public Bitmap getBitmapFromUri(String uriString) throws IOException {
        Uri imageUri = Uri.parse(uriString);
        return MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), imageUri);
    }

    /**
     * Orientation is read before decoding. On FileNotFoundException the string is decoded as a
     * file path instead; any other IOException leaves the bitmap null, which transformBitmap
     * passes through as null.
     */
    public Bitmap loadOrientedBitmap(String imagePath) {
        int orientation = getExifOrientation(imagePath);
        Matrix matrix = exifOrientationMatrix(orientation);
        Bitmap bitmap = null;
        try {
            bitmap = getBitmapFromUri(imagePath);
        } catch (FileNotFoundException e) {
            bitmap = decodeBitmapFile(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null matrix means no transform is needed, so the bitmap is returned without a copy.
        if (matrix == null) {
            return bitmap;
        }
        return transformBitmap(bitmap, matrix);
    }

    /**
     * Same flow as loadOrientedBitmap, but keeps the file size from the load; that size describes
     * the stored file, not the rotated bitmap.
     */
    public MediaResource loadOrientedMediaResource(String imagePath) {
        int orientation = getExifOrientation(imagePath);
        Matrix matrix = exifOrientationMatrix(orientation);
        MediaResource mr = null;
        try {
            mr = getMediaResourceFromUri(imagePath);
        } catch (FileNotFoundException e) {
            mr = loadMediaResource(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (matrix == null) {
            return mr;
        }
        if (mr != null) {
            mr.setBitmap(transformBitmap(mr.getBitmap(), matrix));
        }
        return mr;
    }

    /**
     * Rewrites the file with upright pixels as PNG at the same path and returns that path
     * unchanged. Subscribing runs the write on the calling thread before returning; failures,
     * including a string that is not a plain file path, are only printed.
     */
    public String rewriteOrientedImage(String imagePath) {
        Bitmap bitmap = loadOrientedBitmap(imagePath);
        if (bitmap != null) {
            saveBitmapToFileAsync(bitmap, imagePath).subscribe(file -> { }, Throwable::printStackTrace);
        }
        return imagePath;
    }

    /**
     * Maps an EXIF orientation code to a matrix for the image, mirroring with postScale(-1, 1)
     * after any rotation. Returns null for NORMAL, UNDEFINED and unknown codes so callers skip the
     * transform.
     */
    private static Matrix exifOrientationMatrix(int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return null;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            default:
                return null;
        }
        return matrix;
    }

    /**
     * Runs on subscription; the callback built from the emitter receives the temp file or the
     * IOException.
     */
    public Observable<Optional<File>> saveMergedBitmapAsync(Bitmap overlayBitmap, String storePath, String path, String afterFix) {
        return Observable.create(emitter -> saveMergedBitmap(storePath, overlayBitmap, path, afterFix, ResultCallback.to(emitter)));
    }

    /**
     * Like saveMergedBitmapAsync, but saves the bitmap without any merge.
     */
    public Observable<Optional<File>> saveBitmapToTempFileAsync(final Bitmap bitmap, String path, String afterFix) {
        return Observable.create(emitter -> saveBitmapToTempFile(path, afterFix, bitmap, ResultCallback.to(emitter)));
    }

    /**
     * JPEG-encodes at the quality from calculateQuality; a null bitmap yields an empty array. The
     * output size is not checked afterwards.
     */
    public byte[] compressBitmapToLimit(@Nullable Bitmap bitmap, long bitmapSizeKb, long limitBytes) {
        Log.d("limit", "getCompressBitmap " + limitBytes);
        Log.d("size", "getCompressBitmap " + bitmapSizeKb);
        int quality = calculateQuality(bitmapSizeKb, limitBytes);
        Log.d("quality", "getCompressBitmap " + quality);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        byte[] array = baos.toByteArray();
        Log.d("result", "getCompressBitmap " + (array.length / 1024));
        return array;
    }

    /**
     * Looks up the file-system path in the MediaStore DATA column and returns that file's size in
     * whole KB, so 1500 bytes gives 1. Returns 0 when the URI, cursor, path or file is missing,
     * and for any exception, which is sent to Crashlytics.
     */
    private long getFileSizeFromUri(Uri uri) {
        try {
            long fileSize = 0;
            String[] proj = {MediaStore.Images.Media.DATA};
            if (uri != null && context != null && context.getContentResolver() != null) {

                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null && (cursor.moveToFirst() || cursor.getCount() != 0)) {
                    cursor.moveToFirst();
                    String columnId = proj[0];
                    String filePath = "";
                    int columnIndex = 0;
                    if (columnId != null) {
                        columnIndex = cursor.getColumnIndex(columnId);
                    }
                    // A null path leaves the empty string, which skips the size lookup.
                    if (cursor.getString(columnIndex) != null) {
                        filePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    if (!filePath.equals("")) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            fileSize = file.length() / 1024;
                        }
                    }
                }
            }
            return fileSize;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return 0;
        }
    }

    /**
     * The size is 0 when the file is missing, since File.length returns 0 then; the bitmap is null
     * in that case.
     */
    public static MediaResource loadMediaResource(String path) {
        File file = new File(path);
        long fileSize = file.length() / 1024;

        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {

            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return new MediaResource(bitmap, fileSize);
    }

    /**
     * Keeps 80 unless the size exceeds the limit, then sets quality to their ratio times 100,
     * truncated. Examples: 500 and 200 give 40; 300 and 200 give 66; 100 and 200 give 80; a limit
     * of 0 with any positive size gives 0.
     */
    public int calculateQuality(long bitmapSizeKb, long limitBytes) {
        int quality = 80;
        if (bitmapSizeKb > limitBytes) {
            quality = (int) ((float) limitBytes / (float) (bitmapSizeKb) * 100);
        }
        return quality;
    }

    /**
     * Deletes the named file in the external files directory if it exists; an IOException is
     * recorded in Crashlytics and printed, not thrown.
     */
    public void deleteImageFile(String imgName) {
        String filePath = getExternalFilePath(imgName);
        File file = new File(filePath);
        try {
            if (file.exists()) {
                FileUtils.delete(file);
            }
        } catch (IOException ioException) {
            FirebaseCrashlytics.getInstance().recordException(ioException);
            ioException.printStackTrace();
        }
    }

    /**
     * Returns a transformed copy and recycles the original, so the caller must not use the
     * original afterwards. A null original gives null; on OutOfMemoryError the result is null and
     * the original stays unrecycled.
     */
    private static Bitmap transformBitmap(Bitmap original, Matrix matrix) {
        Bitmap transformed = null;
        if (original != null) {
            try {
                transformed = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                        original.getHeight(), matrix, true);
                original.recycle();
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            }
        }
        return transformed;
    }

    /**
     * The millisecond prefix is only partly unique; createTempFile adds random characters so calls
     * in the same millisecond do not clash. An IOException reaches the caller.
     */
    public static File createTempImageFile(Context context) throws IOException {
        try {
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String filePath = context.getFilesDir().getPath();
            // The cache folder is created under internal storage if absent; the mkdirs result is
            // not checked, and if the folder cannot be used createTempFile throws IOException.
            File temp = new File(filePath + "/Evveria/cache/");
            temp.mkdirs();
            return File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",        /* suffix */
                    temp      /* directory */
            );
        } catch (IOException ex) {
            // sneakyThrow rethrows the same IOException unchanged.
            throw sneakyThrow(ex);
        }
    }


    /**
     * Returns null instead of throwing when the file cannot be created; the stack trace is
     * printed.
     */
    public File createTempFileOrNull(String directory, String prefix) {
        File imageFile = null;
        try {
            imageFile = createTempFileIn(directory, prefix);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    public String getExternalFilePath(String imgName) {
        final File dir;
        // With legacy external storage the folder is looked up under the MEDIA_MOUNTED name,
        // otherwise under Documents; the name is then appended after a slash without checks.
        if (Environment.isExternalStorageLegacy()) {
            dir = this.context.getExternalFilesDir(Environment.MEDIA_MOUNTED);
        } else {
            dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        }
        return dir.getAbsolutePath() + "/" + imgName;
    }

    public static Uri getFileUri(Context context, File file) {
        // The file must lie within a path configured for this provider authority, or FileProvider
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.example.evveria.app.provider", file);
    }

    public static Uri getFileUriFromPath(Context context, String path) {
        return FileProvider.getUriForFile(context, "com.example.evveria.app.provider", new File(path));
    }

    public static Uri getResourceUri(@NonNull Context context, int resID) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(resID) + '/' +
                resources.getResourceTypeName(resID) + '/' +
                resources.getResourceEntryName(resID));
    }

    /**
     * The stream is closed before success is reported, so the callback only sees a fully written
     * PNG file.
     */
    private void saveBitmapToTempFile(String path, String afterFix, Bitmap bitmap, ResultCallback<Optional<File>> call) {
        try {
            File file = createTempFileIn(path, afterFix);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            call.onSuccess(new Optional<>(file));
        } catch (IOException e) {
            call.onError(e);
        }
    }

    /**
     * Creates a new bitmap with bmp1's size and config and draws bmp1, then bmp2, at the origin.
     * bmp2 covers bmp1 where opaque, and any part of bmp2 beyond bmp1's bounds is clipped.
     */
    private Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, new Matrix(), null);
        return bmOverlay;
    }

    /**
     * Stretches to the exact size without keeping aspect ratio or filtering; for example 500x300
     * to 1000x600 scales both axes by 2. The input is recycled, so callers must not use it
     * afterwards.
     */
    public Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        Bitmap scaledBitmap;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return scaledBitmap;
    }

    /**
     * Creates filesDir/path if needed and a new empty file there, named by the millisecond prefix,
     * a random part, then afterFix; File.createTempFile uses .tmp when afterFix is null.
     */
    private File createTempFileIn(String path, String afterFix) throws IOException {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String filePath = context.getFilesDir().getPath();
        File temp = new File(filePath + "/" + path);
        temp.mkdirs();
        return File.createTempFile(
                timeStamp,  /* prefix */
                afterFix,        /* suffix */
                temp      /* directory */
        );
    }

    // Rethrows a checked exception without declaring it in the caller's signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original checked exception is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
