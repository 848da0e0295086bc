/*
 * Query hooks implemented by RealmListLiveData: createResults runs the query, updateCollection
 * publishes its results.
 */
package app.realm.livedata;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Realm;

interface RealmQueryAdapter<T extends RealmModel> {
	RealmResults<T> createResults(Realm realm);

	void updateCollection(OrderedRealmCollection<T> collection);
}
