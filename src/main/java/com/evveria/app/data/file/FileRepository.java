package com.evveria.app.data.file;

import bp.u_2;

import com.evveria.app.data.file.local.FileLocalStore;
import com.evveria.app.data.file.remote.FileRemoteStore;

import app.di3.ExecutorsModule;

import dl.e_2;

import app.util.AppPreferences;

import app.observers.l_2;
import app.observers.o_2;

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
    public l_2<Boolean> deleteFile(String fileID) {
        // The remote delete comes first; the local delete is built inside the callback that
        // receives its response.
        return fileRemoteStore
                .deleteFile(preferenceHelper.getTokenHeader(), fileID)
                .B(schedulersFacade.provideComputationScheduler())
                .t(new e_2<u_2<Void>, o_2<Boolean>>() {

                    @Override
                    public o_2<Boolean> apply(u_2<Void> voidApiResponse) {
                        // voidApiResponse is never read, so the local record is deleted whatever
                        // the remote response holds.
                        return localStore.deleteFile(fileID);
                    }
                })
                .B(schedulersFacade.provideMainScheduler());
    }
}
