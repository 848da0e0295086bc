/*
 * Stores comments in a Realm database opened from one configuration that every method shares. Each
 * method opens its own Realm instance, writes inside a single transaction, and closes the instance
 * before returning. The Observable methods do no work until subscription, so the subscribing
 * thread opens and uses the Realm; deleteComment runs at once on the caller's thread. Comments are
 * linked to events by id: addComment attaches a comment to the Event with that id, while
 * getComments and saveComments match the comment's "event" field.
 */
package com.evveria.app.data.comments.local;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.base.Event;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public class CommentsLocalStore {

    private final RealmConfiguration configuration;

    public CommentsLocalStore(RealmConfiguration realm) {
        // Preconditions.checkNotNull throws NullPointerException with this message on null, so a
        // store never holds a null configuration.
        this.configuration = Preconditions.checkNotNull(realm, "realm cannot be null");
    }

    // An unreadable realm file is deleted and opened again from scratch.
    private Realm getRealmInstance(RealmConfiguration configuration) {
        Realm realmInstance;
        try {
            realmInstance = Realm.getInstance(configuration);
        } catch (RealmFileException ignored) {
            //noinspection ResultOfMethodCallIgnored
            Realm.deleteRealm(configuration);
            // This second open is not guarded, so a repeated RealmFileException reaches the
            // caller. Deleting the file drops every object stored under this configuration.
            realmInstance = Realm.getInstance(configuration);
        }
        return realmInstance;
    }

    public Observable<Comment> addComment(final Comment comment, final String event) {
        return Observable.create(new ObservableOnSubscribe<Comment>() {
            @Override
            public void subscribe(ObservableEmitter<Comment> emitter) {
                Realm realm = getRealmInstance(CommentsLocalStore.this.configuration);
                realm.beginTransaction();
                final Event realmObj = realm.where(Event.class).equalTo("id", event).findFirst();
                // When no Event has that id, an empty transaction commits and the comment is still
                // emitted, so the emission does not show whether anything was stored.
                if (realmObj != null) {
                    realmObj.addComment(comment);
                }
                realm.commitTransaction();
                emitter.onNext(comment);
                emitter.onComplete();
                realm.close();
            }
        });
    }

    /**
     * Runs synchronously and returns nothing. An unknown id commits an empty transaction.
     */
    public void deleteComment(String comment) {
        Realm realm = getRealmInstance(this.configuration);
        realm.beginTransaction();
        final Comment realmObj = realm.where(Comment.class).equalTo("id", comment).findFirst();
        if (realmObj != null) {
            realmObj.deleteFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Same deletion as deleteComment but deferred to subscription. It emits true only when a
     * Comment with that id existed, so an unknown id emits false.
     */
    public Observable<Boolean> deleteCommentObservable(final String comment) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                Realm realm = getRealmInstance(CommentsLocalStore.this.configuration);
                realm.beginTransaction();
                final Comment realmObj = realm.where(Comment.class).equalTo("id", comment).findFirst();
                boolean deleted = false;
                if (realmObj != null) {
                    realmObj.deleteFromRealm();
                    deleted = true;
                }
                realm.commitTransaction();
                emitter.onNext(deleted);
                emitter.onComplete();
                realm.close();
            }
        });
    }

    public Observable<List<Comment>> getComments(final String event) {
        // copyFromRealm returns unmanaged copies, so the list stays usable after realm.close(). No
        // matching comments gives an empty list.
        return Observable.fromCallable(() -> {
            Realm realm = getRealmInstance(configuration);
            RealmResults<Comment> results = realm.where(Comment.class).equalTo("event", event).findAll();
            List<Comment> objects = new ArrayList<>();
            if (results != null) {
                objects = realm.copyFromRealm(results);
            }
            realm.close();
            return objects;
        });
    }

    /**
     * Replaces an event's comments in one transaction. Every Comment whose event field equals the
     * argument is deleted, then the given list is inserted or updated by primary key. For example,
     * stored comments A and B for event "5" and input [B, C] leave B and C. The input list itself
     * is emitted.
     */
    public Observable<List<Comment>> saveComments(final List<Comment> comments, final String event) {
        return Observable.create(new ObservableOnSubscribe<List<Comment>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Comment>> emitter) {
                Realm realm = getRealmInstance(configuration);
                realm.beginTransaction();
                RealmResults<Comment> query = realm.where(Comment.class).equalTo("event", event).findAll();
                if (query != null) {
                    query.deleteAllFromRealm();
                }
                realm.copyToRealmOrUpdate(comments);
                realm.commitTransaction();
                emitter.onNext(comments);
                emitter.onComplete();
                realm.close();
            }
        });
    }

    public Observable<Comment> updateComment(final Comment comment) {
        return Observable.create(new ObservableOnSubscribe<Comment>() {
            @Override
            public void subscribe(ObservableEmitter<Comment> emitter) {
                Realm realm = getRealmInstance(configuration);
                realm.beginTransaction();
                // Any exception from the copy is swallowed. The transaction still commits and the
                // passed comment is emitted either way.
                try {
                    realm.copyToRealmOrUpdate(comment);
                } catch (Exception ignored) {
                }
                realm.commitTransaction();
                emitter.onNext(comment);
                emitter.onComplete();
                realm.close();
            }
        });
    }
}
