/*
 * userId is the Realm primary key, so there is at most one token row per user; the getters and
 * setters do no checking of their own.
 */
package auth;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The session token of the signed-in user, stored in Realm after the activation code is confirmed.
 */
public class ApiToken extends RealmObject {

    @PrimaryKey
    private String userId;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
