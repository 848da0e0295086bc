/*
 * addUsers only appends, so adding a sync's users again duplicates them unless the list is cleared
 * first; on a stored row the change needs a Realm write transaction.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * The app's users found in the phone book by the last phone-book sync; one row is kept.
 */
public class Phonebook extends RealmObject {

    private RealmList<User> users = new RealmList<>();

    public RealmList<User> getUsers() {
        return users;
    }

    public void addUsers(List<User> list) {
        users.addAll(list);
    }
}
