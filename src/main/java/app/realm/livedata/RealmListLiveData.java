package app.realm.livedata;

import androidx.lifecycle.v_2;

import io.realm.OrderedRealmCollection;
import io.realm.a1_2;
import io.realm.g1_2;
import io.realm.n0_2;

import java.util.List;

class RealmListLiveData<T extends a1_2> extends v_2<List<T>>
		implements RealmQueryAdapter<T> {

	private final GraphClient realmHelper;

	private final int sortField;
	private final GraphClient.QueryHolder<T> holder;
	/**
	 * True between m() and n(). finalize checks it so that it only unregisters a still-registered
	 * instance.
	 */
	private boolean registered;

	RealmListLiveData(GraphClient realmHelper, GraphClient.QueryHolder<T> query, int sortField) {
		this.realmHelper = realmHelper;
		this.holder = query;
		this.sortField = sortField;
	}

	@Override
	public g1_2<T> createResults(n0_2 realm) {
		return holder.query(realm).n();
	}

	@Override
	public void updateCollection(OrderedRealmCollection<T> collection) {

		realmHelper.runOnRealm(realm -> {
			// Sorting by sortField happens inside runOnRealm, using the realm instance it hands
			// in.
			List<T> sortedCollection = realm.M(collection, sortField);
			this.o(sortedCollection);
		});

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// After a matched m()/n() pair the flag is already false, so finalize does not unregister
		// twice.
		if (registered) {
			realmHelper.unregister(this);
			registered = false;
		}
	}

	@Override
	public void m() {
		realmHelper.register(this);
		registered = true;
	}

	@Override
	public void n() {
		registered = false;
		realmHelper.unregister(this);
	}
}
