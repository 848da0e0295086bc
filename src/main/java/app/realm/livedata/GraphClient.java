/*
 * register opens a Realm instance for one RealmQueryAdapter, builds its results and hooks the
 * adapter's updateCollection up as their change listener. unregister removes the listeners and
 * closes that instance. Both maps are keyed by the adapter, so the two calls go in pairs for each
 * adapter. runOnRealm serves one-off work on a short-lived instance of the same configuration.
 */
package app.realm.livedata;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns Realm queries into LiveData: while a live list is observed, its query stays open on its own
 * Realm instance and every commit that changes the results posts a detached copy of them.
 */
public class GraphClient {

    /** Builds the query a live list runs, on the Realm instance it is given. */
    public interface QueryHolder<T extends RealmModel> {
        RealmQuery<T> query(Realm realm);
    }

    private final RealmConfiguration configuration;
    /**
     * These are identity maps, so two adapters that compare equal still get separate entries.
     * Holding the results here also keeps a strong reference to them, which Realm needs for their
     * change listener to keep firing.
     */
    private final Map<RealmQueryAdapter<?>, RealmResults<?>> open = new IdentityHashMap<>();
    private final Map<RealmQueryAdapter<?>, Realm> realms = new IdentityHashMap<>();

    private GraphClient(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public <T extends RealmModel> LiveData<List<T>> liveQuery(QueryHolder<T> holder) {
        return new RealmListLiveData<>(this, holder, Integer.MAX_VALUE);
    }

    public <T extends RealmModel> LiveData<List<T>> observeQuery(QueryHolder<T> holder) {
        return liveQuery(holder);
    }

    /**
     * Realm instances are confined to the thread that opened them, and change listeners need a
     * Looper thread, so register and the matching unregister belong on the same Looper thread.
     * synchronized keeps the two maps in step.
     */
    synchronized <T extends RealmModel> void register(RealmQueryAdapter<T> adapter) {
        Realm realm = Realm.getInstance(configuration);
        RealmResults<T> results = adapter.createResults(realm);
        realms.put(adapter, realm);
        open.put(adapter, results);
        results.addChangeListener(adapter::updateCollection);
    }

    synchronized void unregister(RealmQueryAdapter<?> adapter) {
        // Unregistering an unknown adapter, or the same one twice, finds nothing in either map and
        // does nothing.
        RealmResults<?> results = open.remove(adapter);
        if (results != null) {
            results.removeAllChangeListeners();
        }
        Realm realm = realms.remove(adapter);
        if (realm != null) {
            realm.close();
        }
    }

    void runOnRealm(Consumer<Realm> action) {
        // Each call gets a fresh instance, closed in finally even when the action throws, so Realm
        // objects read inside must not be used after it returns.
        Realm realm = Realm.getInstance(configuration);
        try {
            action.accept(realm);
        } finally {
            realm.close();
        }
    }

    public static class Builder {
        private RealmConfiguration configuration;

        public Builder setConfiguration(RealmConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder configuration(RealmConfiguration configuration) {
            return setConfiguration(configuration);
        }

        public GraphClient build() {
            return new GraphClient(configuration);
        }
    }
}
