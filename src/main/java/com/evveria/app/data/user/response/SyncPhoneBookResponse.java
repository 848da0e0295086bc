/*
 * Holds the list of users returned after a phone book sync.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.User;

import java.util.ArrayList;

public class SyncPhoneBookResponse {

    private ArrayList<User> users;

    public ArrayList<User> getUsers() {
        return users;
    }

}
