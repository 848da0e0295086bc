/*
 * Loads a bitmap from a file path and saves an edited bitmap through ImageHelper, doing the work
 * on the IO scheduler and delivering results on the main scheduler. Results land in two
 * SingleLiveEvent fields that DocumentDrawFragment observes; an empty Optional posts nothing and
 * every error is dropped, so a failed save never produces a file path. Each subscription is kept
 * in one CompositeDisposable.
 */
package app.group.drawing;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.base.Optional;

import app.di3.ExecutorsModule;
import app.tour.SingleLiveEvent;
import app.util.ImageHelper;

import io.reactivex.functions.Consumer;

import java.io.File;

public class DrawViewModel extends ViewModel {

	private final CompositeDisposable disposables = new CompositeDisposable();

	private final SingleLiveEvent<String> filePathLiveData = new SingleLiveEvent<>();
	private final SingleLiveEvent<Bitmap> bitmapLiveData = new SingleLiveEvent<>();
	private final ExecutorsModule executorsModule;
	private final ImageHelper imageHelper;

	public DrawViewModel(ExecutorsModule executorsModule, ImageHelper imageHelper) {
		this.executorsModule = executorsModule;
		this.imageHelper = imageHelper;
	}

	/**
	 * observeOn the main scheduler comes before setValue in postBitmap, as LiveData.setValue must
	 * run on the main thread.
	 */
	void loadFile(String filePath) {
		disposables.add(imageHelper.loadBitmapAsync(filePath).subscribeOn(executorsModule.provideIoScheduler())
				.observeOn(executorsModule.provideMainScheduler())
				.subscribe(bitmapLoadedConsumer(), errorConsumer()));
	}

	private Consumer<Throwable> errorConsumer() {
		return DrawViewModel::ignoreError;
	}

	/**
	 * Sets the bitmap on the data
	 */
	private Consumer<Optional<Bitmap>> bitmapLoadedConsumer() {
		return this::postBitmap;
	}

	private Consumer<Optional<File>> fileSavedConsumer() {
		return this::postFilePath;
	}

	private void postBitmap(Optional<Bitmap> optional) {
		if (!optional.isEmpty()) {
			bitmapLiveData.setValue(optional.get());
		}
	}

	private static void ignoreError(Throwable throwable) {
	}

	/**
	 * Publishes the saved file's absolute path, which the fragment forwards to openDocument.
	 */
	private void postFilePath(Optional<File> optional) {
		if (!optional.isEmpty()) {
			filePathLiveData.setValue(optional.get().getAbsolutePath());
		}
	}

	/**
	 * Note the argument order: fileName is passed before filePath to saveMergedBitmapAsync,
	 * together with the .jpg extension.
	 */
	void saveBitmap(Bitmap bitmap, String filePath, String fileName) {
		disposables.add(imageHelper.saveMergedBitmapAsync(bitmap, fileName, filePath, ".jpg")
				.subscribeOn(executorsModule.provideIoScheduler()).observeOn(executorsModule.provideMainScheduler())
				.subscribe(fileSavedConsumer(), errorConsumer())
		);
	}

	SingleLiveEvent<String> getFilePathLiveData() {
		return filePathLiveData;
	}

	SingleLiveEvent<Bitmap> getBitmapLiveData() {
		return bitmapLiveData;
	}
}
