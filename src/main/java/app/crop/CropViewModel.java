/*
 * Wraps the scan library's rotate and crop calls and the helper's file save as RxJava chains that
 * run on the io scheduler and report on the main scheduler. A crop result is chained into a save
 * whose file path is published. A rotation result is published as a bitmap. Any failure publishes
 * a message and clears loading. Every subscription is added to one CompositeDisposable.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import com.scanlibrary.ScanActivity;
import com.evveria.app.data.base.Optional;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.util.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs rotation, cropping and saving on the io scheduler. Results reach the fragment
 * through one-shot events and the loading value.
 */
public class CropViewModel extends ViewModel {
    private final ExecutorsModule schedulers;
    private final ImageHelper repository;
    private final ScanActivity scanActivity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SingleLiveEvent<String> savedPath = new SingleLiveEvent<>();
    private final SingleLiveEvent<Bitmap> croppedBitmap = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public CropViewModel(ExecutorsModule schedulers, final ImageHelper repository, final ScanActivity scanActivity) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.scanActivity = scanActivity;
    }

    /**
     * Empty results are dropped, so no event fires and the fragment keeps its current bitmap.
     */
    private void handleBitmap(Optional<Bitmap> bm) {
        if(!bm.isEmpty()){
            croppedBitmap.setValue(bm.get());
        }
    }

    /**
     * Turns any throwable into a message through ApiError; this runs on the main scheduler, so
     * setValue is allowed.
     */
    private void handleError(Throwable t){
        ApiError error = ApiError.fromThrowable(t);
        errorMessage.setValue(error.getMessage());
        loading.setValue(false);
    }

    private void handleFile(Optional<File> file){
        if(!file.isEmpty()){
            savedPath.setValue(file.get().getAbsolutePath());
        }
    }

    /**
     * A successful crop is chained into a save here, which starts a second subscription; an empty
     * crop result ends the flow with no event.
     */
    private void handleSavedBitmap(final String targetPath,Optional<Bitmap> bitmap){
        if(!bitmap.isEmpty()){
            saveBitmap(bitmap.get(),targetPath);
        }
    }

    private Consumer<Optional<Bitmap>> bitmapConsumer(){
        return b-> handleBitmap(b);
    }

    private Consumer<Throwable> errorConsumer(){
        return e-> handleError(e);
    }

    private Consumer<Optional<File>> fileConsumer(){
        return f-> handleFile(f);
    }

    private Consumer<Optional<Bitmap>> saveConsumer(final String targetPath){
        return b-> handleSavedBitmap(targetPath,b);
    }

    /**
     * Writes the bitmap as a .jpg under the given path; the file's absolute path then reaches the
     * fragment through savedPath.
     */
    private void saveBitmap(final Bitmap bitmap, final String path) {
        this.disposables.add(
                this.repository
                        .saveBitmapToTempFileAsync(bitmap,path,".jpg")
                        .subscribeOn(this.schedulers.provideIoScheduler())
                        .observeOn(this.schedulers.provideMainScheduler())
                        .subscribe(fileConsumer(),
                                errorConsumer()));
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The library returns at least eight floats: four x values followed by four y values, paired
     * in order into points. Example: [10,90,10,90,5,5,80,80] gives (10,5), (90,5), (10,80),
     * (90,80). Runs synchronously on the caller's thread.
     */
    public List<PointF> getCorners(Bitmap source) {
        float[] points = scanActivity.getPoints(source);
        float x1 = points[0];
        float x2 = points[1];
        float x3 = points[2];
        float x4 = points[3];

        float y1 = points[4];
        float y2 = points[5];
        float y3 = points[6];
        float y4 = points[7];

        List<PointF> pointFs = new ArrayList<>();
        pointFs.add(new PointF(x1, y1));
        pointFs.add(new PointF(x2, y2));
        pointFs.add(new PointF(x3, y3));
        pointFs.add(new PointF(x4, y4));
        return pointFs;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Bitmap> getCroppedBitmap() {
        return croppedBitmap;
    }

    SingleLiveEvent<String> getSavedPath() {
        return savedPath;
    }


    /**
     * The angle is in degrees, negative for a left turn; the outcome reaches croppedBitmap or
     * errorMessage.
     */
    public void rotate(final Bitmap bitmap, float angle) {
        this.disposables.add(
                this.scanActivity
                        .rotate(bitmap, angle)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(bitmapConsumer(), errorConsumer()));
    }

    /**
     * Height and width are those of the displayed image view and go to the library's crop together
     * with the corner map.
     */
    public void cropAndSave(final Bitmap bitmap, int height, int width, final Map<Integer, PointF> corners,final String path) {
        this.disposables.add(
                this.scanActivity
                        .crop(bitmap, height, width, corners)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(saveConsumer(path),errorConsumer()));
    }
}
