/*
 * Holds a single string status field with no accessors.
 */
package com.evveria.app.data.user.response;

public class UnSubscriptionResponse {

    private String status;
}
