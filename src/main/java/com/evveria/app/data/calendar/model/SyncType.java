/*
 * Names the two sync modes, simple and full, that the auth-code request can carry.
 */
package com.evveria.app.data.calendar.model;

public enum  SyncType {
    SIMPLE_SYNC,
    FULL_SYNC
}
