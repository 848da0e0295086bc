/*
 * Deletes a file first on the server and then from the local Realm store, and reports the outcome
 * as a Boolean stream. The remote call carries the token header read from preferences, and its
 * HTTP status decides whether the local step runs at all. Both scheduler switches come from the
 * injected executors module.
 */
package com.evveria.app.data.file;

import retrofit2.Response;

import com.evveria.app.data.file.local.FileLocalStore;
import com.evveria.app.data.file.remote.FileRemoteStore;

import app.di3.ExecutorsModule;

import io.reactivex.functions.Function;

import app.util.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class FileRepository implements FileDataSource {

    private final FileRemoteStore fileRemoteStore;
    private final FileLocalStore localStore;

    private final ExecutorsModule schedulersFacade;
    private final AppPreferences preferenceHelper;

    public FileRepository(FileRemoteStore fileRemoteStore, FileLocalStore localStore,
                          ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {

        this.fileRemoteStore = fileRemoteStore;
        this.localStore = localStore;

        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }


    @Override
    public Observable<Boolean> deleteFile(String fileID) {
        return fileRemoteStore
                .deleteFile(preferenceHelper.getTokenHeader(), fileID)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(new Function<Response<Void>, ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> apply(Response<Void> voidApiResponse) {
                        // The local record is deleted only when the remote delete succeeded.
                        if (!voidApiResponse.isSuccessful()) {
                            // A failed HTTP status, such as 404, yields false and leaves local
                            // data untouched. Network failures do not reach this branch; they
                            // arrive downstream as onError.
                            return Observable.just(false);
                        }
                        return localStore.deleteFile(fileID);
                    }
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }
}
