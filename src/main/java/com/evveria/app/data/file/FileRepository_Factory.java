/*
 * Dagger factory for FileRepository. It keeps one provider per constructor argument and asks each
 * provider for a value on every get call, so every call builds a new repository. The static create
 * builds the factory from the four providers. The static newInstance calls the constructor
 * directly with ready values, in the order remote store, local store, executors module,
 * preferences.
 */
package com.evveria.app.data.file;

import javax.inject.Provider;

import com.evveria.app.data.file.local.FileLocalStore;
import com.evveria.app.data.file.remote.FileRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class FileRepository_Factory implements Factory<FileRepository> {
    private final Provider<FileRemoteStore> fileRemoteStoreProvider;

    private final Provider<FileLocalStore> localStoreProvider;

    private final Provider<ExecutorsModule> schedulersFacadeProvider;

    private final Provider<AppPreferences> preferenceHelperProvider;

    public FileRepository_Factory(Provider<FileRemoteStore> fileRemoteStoreProvider, Provider<FileLocalStore> localStoreProvider, Provider<ExecutorsModule> schedulersFacadeProvider, Provider<AppPreferences> preferenceHelperProvider) {
        this.fileRemoteStoreProvider = fileRemoteStoreProvider;
        this.localStoreProvider = localStoreProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public FileRepository get() {
        // The argument order here must match the FileRepository constructor. The local and remote
        // stores have different types, so a mismatch fails to compile rather than wiring silently.
        return newInstance(fileRemoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
    }

    /**
     * Only wraps the providers; no provider is queried until get is called.
     */
    public static FileRepository_Factory create(Provider<FileRemoteStore> fileRemoteStoreProvider, Provider<FileLocalStore> localStoreProvider, Provider<ExecutorsModule> schedulersFacadeProvider, Provider<AppPreferences> preferenceHelperProvider) {
        return new FileRepository_Factory(fileRemoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
    }

    /**
     * Bypasses the providers entirely, which lets callers build a repository from values they
     * already hold.
     */
    public static FileRepository newInstance(FileRemoteStore fileRemoteStore, FileLocalStore localStore, ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
        return new FileRepository(fileRemoteStore, localStore, schedulersFacade, preferenceHelper);
    }
}
