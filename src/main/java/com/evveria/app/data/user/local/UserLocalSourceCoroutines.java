package com.evveria.app.data.user.local;

/**
 * Contract for reading a single user from local storage in suspend style.
 */
public interface UserLocalSourceCoroutines {

    /**
     * The User arrives through the continuation. The Object return type is the suspend marker or
     * the value.
     */
    public abstract java.lang.Object fetchUser(java.lang.String userId, kotlin.coroutines.Continuation<? super com.evveria.app.data.user.model.User> continuation);
}
