/*
 * Holds the reply to adding a family member: a message and the added user, which getFamilyMember
 * returns.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.User;

public class AddMemberToFamilyResponse {

    private String message;
    User user;

    public User getFamilyMember() {
        return user;
    }

    public String getMessage() {
        return message;
    }
}
