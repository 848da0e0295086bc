/*
 * Holds a list of User objects under a single key field as a Realm object. The class is marked
 * deprecated. Users can be appended one at a time or replaced as a whole.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_user_model_FamilyMembersRealmProxyInterface;
import io.realm.RealmList;

import java.util.List;

@Deprecated
public class FamilyMembers extends RealmObject implements com_evveria_app_data_user_model_FamilyMembersRealmProxyInterface {
    private String key;
    private RealmList<User> users;

    public FamilyMembers() {
        // Every instance gets the same key value, "key".
        realmSet$key("key");
    }

    public void addUser(User user) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList());
        }
        realmGet$users().add(user);
    }

    /**
     * Replaces any existing list with a new one before adding, so unlike addUser, earlier users
     * are dropped.
     */
    public void addUsers(List<User> usersList) {
        realmSet$users(new RealmList());
        realmGet$users().addAll(usersList);
    }

    public RealmList<User> getUsers() {
        return realmGet$users();
    }


    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public RealmList realmGet$users() {
        return this.users;
    }

    @Override
    public void realmSet$key(String str) {
        this.key = str;
    }

    @Override
    public void realmSet$users(RealmList realmList) {
        this.users = realmList;
    }
}
