/*
 * Lists four load states; nothing here fixes the order of transitions between them.
 */
package com.evveria.app.data.base;

public enum State {
    DONE, LOADING, INIT_DONE, ERROR
}
