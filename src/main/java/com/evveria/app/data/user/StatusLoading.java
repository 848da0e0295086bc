/*
 * Four outcomes of a loading run: start, registration success, login success or failure.
 */
package com.evveria.app.data.user;

public enum StatusLoading {
    SUCCESS_REGISTRATION, SUCCESS_LOGIN, FAIL, START
}
