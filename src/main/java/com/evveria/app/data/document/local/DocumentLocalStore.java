/*
 * Wraps Realm reads and writes for Document and DocumentStructured records in RxJava Observables.
 * Each method returns a cold Observable whose body runs only when subscribed, on the subscribing
 * thread. The body opens a Realm from the stored configuration, queries or writes, emits one item,
 * completes, and then closes the Realm. Reads hand back copies detached from the database, so
 * results stay usable after the close. The structured-document methods treat the
 * DocumentStructured table as a single slot: each save empties it first, then inserts the new row.
 */
package com.evveria.app.data.document.local;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class DocumentLocalStore {

    /**
     * Used for every Realm this store opens. Each operation opens and closes its own instance
     * instead of holding one, because a Realm instance is tied to the thread that opened it.
     */
    private final RealmConfiguration configuration;

    DocumentLocalStore(RealmConfiguration realmConfiguration) {
        configuration = Preconditions.checkNotNull(realmConfiguration, "realm cannot be null");
    }

    // Falls back to deleting the realm file when it cannot be opened
    private Realm getRealmInstance(RealmConfiguration configuration){
        Realm realm;
        try {
            realm = Realm.getInstance(configuration);
        } catch (RealmFileException rfe) {
            // Deleting the file discards every record stored under this configuration, so the
            // retry opens an empty database. A second RealmFileException from the retry is not
            // caught and propagates out of the Observable body.
            Realm.deleteRealm(configuration);
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }

    public Observable<Boolean> clearStructuredDocument() {
        // Runs once per subscription. The query and the bulk delete share one transaction, so the
        // table is cleared as a single write.
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            realm.beginTransaction();
            RealmResults<DocumentStructured> results = realm.where(DocumentStructured.class)
                    .findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            realm.commitTransaction();
            // Emits true even when the table was already empty.
            e.onNext(true);
            e.onComplete();
            realm.close();
        });
    }

    public Observable<Optional<Boolean>> deleteDocument(String documentId) {
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            // The lookup by the "id" field runs before any transaction is opened; only a hit
            // starts a write transaction.
            Document document = realm.where(Document.class)
                    .equalTo("id", documentId)
                    .findFirst();
            Optional<Boolean> optional;
            if(document!=null) {
                realm.beginTransaction();
                document.deleteFromRealm();
                realm.commitTransaction();
                // true means a row was removed and false means no Document had that id; the
                // Optional is never empty here.
                optional = new Optional<>(true);
            }
            else
                optional = new Optional<>(false);
            e.onNext(optional);
            e.onComplete();
            realm.close();
        });
    }

    public Observable<Optional<DocumentStructured>> fetchFirstStructuredDocument() {
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            DocumentStructured document = realm.where(DocumentStructured.class).findFirst();
            // copyFromRealm detaches the object so the emitted value stays readable after
            // realm.close() below. An empty table emits an Optional wrapping null instead of
            // emitting nothing.
            if (document != null)
                e.onNext(new Optional<>(realm.copyFromRealm(document)));
            else
                e.onNext(new Optional<>(null));
            e.onComplete();
            realm.close();
        });
    }


    public Observable<Optional<Document>> getDocument(String documentId) {
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            // Uses the same detach-then-close pattern as fetchFirstStructuredDocument, keyed on
            // the "id" field; findFirst returns only the first match.
            Document document = realm.where(Document.class).equalTo("id", documentId).findFirst();
            if (document != null)
                e.onNext(new Optional<>(realm.copyFromRealm(document)));
            else
                e.onNext(new Optional<>(null));
            e.onComplete();
            realm.close();
        });
    }

    public Observable<Document> saveDocument(Document document) {
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            realm.beginTransaction();
            // copyToRealmOrUpdate inserts a new row or overwrites an existing one with the same
            // primary key. The emitted value is the caller's own unmanaged document, not the
            // managed copy.
            realm.copyToRealmOrUpdate(document);
            realm.commitTransaction();
            e.onNext(document);
            e.onComplete();
            realm.close();
        });
    }

    public Observable<DocumentStructured> saveFirstStructuredDocument(DocumentStructured document) {
        return Observable.create(e -> {
            Realm realm = getRealmInstance(configuration);
            realm.beginTransaction();
            // Every existing row is deleted before the insert, inside the same transaction, so
            // after commit the given document is the only DocumentStructured row.
            RealmResults<DocumentStructured> results = realm.where(DocumentStructured.class)
                    .findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            realm.copyToRealmOrUpdate(document);
            realm.commitTransaction();
            e.onNext(document);
            e.onComplete();
            realm.close();
        });
    }
}
