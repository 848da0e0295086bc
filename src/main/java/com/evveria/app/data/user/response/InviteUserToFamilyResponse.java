/*
 * Carries the boolean status of a family invitation reply.
 */
package com.evveria.app.data.user.response;

public class InviteUserToFamilyResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
