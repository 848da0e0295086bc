/*
 * Login stages that getLoggedInState in UserDataSource emits.
 */
package com.evveria.app.data.user;

public enum  LoggedState {
    NONE, CONFIRMED, FILLED, FORCE, NO_FAMILY
}
