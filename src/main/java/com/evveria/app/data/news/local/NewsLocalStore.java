/*
 * Holds the Realm configuration for the local news store.
 */
package com.evveria.app.data.news.local;

import io.realm.RealmConfiguration;

public class NewsLocalStore {
    private final RealmConfiguration configuration;

    public NewsLocalStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }
}
