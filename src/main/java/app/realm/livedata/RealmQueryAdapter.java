package app.realm.livedata;

import io.realm.OrderedRealmCollection;
import io.realm.a1_2;
import io.realm.g1_2;
import io.realm.n0_2;

/**
 * Implementations build results from a given realm and receive later collection updates.
 */
interface RealmQueryAdapter<T extends a1_2> {
	g1_2<T> createResults(n0_2 realm);

	void updateCollection(OrderedRealmCollection<T> collection);
}
