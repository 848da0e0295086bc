/*
 * Lists four link actions; their ordinals follow the order declared.
 */
package com.evveria.app.data.base;

public enum LinkAction {
    SHARE,
    COPY,
    QR,
    REVOKE
}
