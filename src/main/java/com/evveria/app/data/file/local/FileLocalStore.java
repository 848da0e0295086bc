/*
 * Deletes File records from an on-device Realm database opened with one fixed configuration. Each
 * subscription to deleteFile opens its own Realm instance, runs the delete inside a write
 * transaction, emits true and closes the instance. If the database file cannot be opened, it is
 * deleted and then recreated empty.
 */
package com.evveria.app.data.file.local;

import com.evveria.app.data.event.model.File;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * Implement the local storage on device.
 */
public class FileLocalStore {

    /**
     * Realm configuration
     */
    private final RealmConfiguration configuration;


    public FileLocalStore(RealmConfiguration databaseConfiguration) {
        this.configuration = Preconditions.checkNotNull(databaseConfiguration, "realm cannot be null");
    }

    /**
     * To get a Realm instance for the given configuration
     *
     * @return realm
     */
    private Realm getRealmInstance(RealmConfiguration realmConfiguration) {
        try {
            // Realm instances are tied to the thread that opens them, so this runs on whichever
            // thread subscribes to deleteFile.
            return Realm.getInstance(realmConfiguration);
        } catch (RealmFileException ex) {

            // delete realm file and begin new;
            Realm.deleteRealm(realmConfiguration);

            // Reached only after Realm.deleteRealm has wiped the whole database for this
            // configuration, so every locally stored record is lost, not just files. If this
            // second open fails too, the exception propagates to the caller.
            return Realm.getInstance(realmConfiguration);
        }
    }

    public Observable<Boolean> deleteFile(String fileId) {
        return Observable.create(emitter -> {
            Realm r = getRealmInstance(configuration);
            // deleteFromRealm is allowed only inside a write transaction, so the query and the
            // delete both sit between begin and commit.
            r.beginTransaction();
            File file = r.where(File.class)
                    .equalTo("id", fileId)
                    .findFirst();

            // An id with no matching record skips the delete but still commits and emits true.
            // Deleting an already missing file therefore counts as success.
            if (file != null) {
                file.deleteFromRealm();
            }
            r.commitTransaction();
            emitter.onNext(true);
            emitter.onComplete();
            // The instance is closed after onComplete, so the next subscription opens a fresh one.
            r.close();
        });
    }
}
