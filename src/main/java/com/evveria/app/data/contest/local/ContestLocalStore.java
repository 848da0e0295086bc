/*
 * Keeps at most one ContestStatus record in a Realm database and exposes reading and saving it as
 * Observables that do nothing until subscribed. Each subscription opens its own Realm through
 * getRealmInstance and closes it after emitting. If the configured realm file cannot be opened,
 * the default realm's files are deleted and the default realm is used instead. getContest emits
 * one Optional, empty when nothing is stored. saveContest replaces any stored record inside one
 * write transaction. No scheduler is chosen here, so the database work runs on the subscribing
 * thread.
 */
package com.evveria.app.data.contest.local;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.contest.model.ContestStatus;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import static com.google.common.base.Preconditions.checkNotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ContestLocalStore {
    private final RealmConfiguration configuration;

    public ContestLocalStore(RealmConfiguration configuration) {
        this.configuration = checkNotNull(configuration, "realm cannot be null");
    }

    private Realm getRealmInstance(RealmConfiguration configuration) {
        Realm realm;
        try {
            realm = Realm.getInstance(configuration);
        } catch (RealmFileException e) {
            // The realm file cannot be opened: drop the default realm and start from a fresh one
            RealmConfiguration defaultConfig = Realm.getDefaultConfiguration();
            if (defaultConfig != null) {
                Realm.deleteRealm(defaultConfig);
            }
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public Observable<Optional<ContestStatus>> getContest() {
        return Observable.create((ObservableEmitter<Optional<ContestStatus>> emitter) -> {
            Realm realm = getRealmInstance(configuration);
            ContestStatus status = realm
                    .where(ContestStatus.class)
                    .findFirst();

            if (status != null) {
                // copyFromRealm detaches the record so it stays readable after realm.close()
                // below; a managed object would become invalid once its Realm closes.
                emitter.onNext(new Optional<>(realm.copyFromRealm(status)));
            } else {
                emitter.onNext(new Optional<>(null));
            }
            emitter.onComplete();
            // The Realm is closed only after onComplete, so downstream code that runs
            // synchronously on this thread still sees an open Realm.
            realm.close();
        });
    }

    public Observable<ContestStatus> saveContest(ContestStatus status) {
        return Observable.create((ObservableEmitter<ContestStatus> emitter) -> {
            Realm realm = getRealmInstance(configuration);
            // Both the delete and the insert must run inside one write transaction, so readers
            // never see the old record gone and the new one missing.
            realm.beginTransaction();

            // Only a single contest status is stored, so the previous one is replaced
            ContestStatus existing = (ContestStatus) realm
                    .where(ContestStatus.class)
                    .findFirst();

            if (existing != null) {
                existing.deleteFromRealm();
            }

            realm.insert(status);
            realm.commitTransaction();

            // The caller's own unmanaged object is emitted, not a Realm-managed copy, so it can be
            // used freely after the Realm closes.
            emitter.onNext(status);
            emitter.onComplete();
            realm.close();
        });
    }
}
