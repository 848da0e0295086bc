package app.realm.livedata;

import androidx.lifecycle.MutableLiveData;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.List;

class RealmListLiveData<T extends RealmModel> extends MutableLiveData<List<T>>
		implements RealmQueryAdapter<T> {

	private final GraphClient realmHelper;

	private final int sortField;
	private final GraphClient.QueryHolder<T> holder;
	/**
	 * True between onActive() and onInactive(). finalize checks it so that it only unregisters a still-registered
	 * instance.
	 */
	private boolean registered;

	RealmListLiveData(GraphClient realmHelper, GraphClient.QueryHolder<T> query, int sortField) {
		this.realmHelper = realmHelper;
		this.holder = query;
		this.sortField = sortField;
	}

	@Override
	public RealmResults<T> createResults(Realm realm) {
		return holder.query(realm).findAllAsync();
	}

	@Override
	public void updateCollection(OrderedRealmCollection<T> collection) {

		realmHelper.runOnRealm(realm -> {
			// Sorting by sortField happens inside runOnRealm, using the realm instance it hands
			// in.
			List<T> sortedCollection = realm.copyFromRealm(collection, sortField);
			this.postValue(sortedCollection);
		});

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// After a matched onActive()/onInactive() pair the flag is already false, so finalize does not unregister
		// twice.
		if (registered) {
			realmHelper.unregister(this);
			registered = false;
		}
	}

	@Override
	public void onActive() {
		realmHelper.register(this);
		registered = true;
	}

	@Override
	public void onInactive() {
		registered = false;
		realmHelper.unregister(this);
	}
}
