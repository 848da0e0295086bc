package com.evveria.app.data.file;

import cm.a_2;

import com.evveria.app.data.file.local.FileLocalStore;
import com.evveria.app.data.file.remote.FileRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import wk.d_2;

public final class FileRepository_Factory implements d_2<FileRepository> {
    private final a_2<FileRemoteStore> fileRemoteStoreProvider;

    private final a_2<FileLocalStore> localStoreProvider;

    private final a_2<ExecutorsModule> schedulersFacadeProvider;

    private final a_2<AppPreferences> preferenceHelperProvider;

    public FileRepository_Factory(a_2<FileRemoteStore> fileRemoteStoreProvider, a_2<FileLocalStore> localStoreProvider, a_2<ExecutorsModule> schedulersFacadeProvider, a_2<AppPreferences> preferenceHelperProvider) {
        this.fileRemoteStoreProvider = fileRemoteStoreProvider;
        this.localStoreProvider = localStoreProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    /**
     * Resolves all four providers on each call, so every get() yields a new FileRepository.
     */
    @Override
    public FileRepository get() {
        return newInstance(fileRemoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
    }

    /**
     * create only stores the providers; nothing is resolved until get() runs.
     */
    public static FileRepository_Factory create(a_2<FileRemoteStore> fileRemoteStoreProvider, a_2<FileLocalStore> localStoreProvider, a_2<ExecutorsModule> schedulersFacadeProvider, a_2<AppPreferences> preferenceHelperProvider) {
        return new FileRepository_Factory(fileRemoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
    }

    /**
     * Argument order must match the FileRepository constructor: remote store, local store,
     * schedulers, then preferences.
     */
    public static FileRepository newInstance(FileRemoteStore fileRemoteStore, FileLocalStore localStore, ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
        return new FileRepository(fileRemoteStore, localStore, schedulersFacade, preferenceHelper);
    }
}
