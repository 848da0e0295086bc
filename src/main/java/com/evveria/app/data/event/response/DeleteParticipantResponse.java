/*
 * Carries one status string, which is read through its getter and never set inside this class.
 */
package com.evveria.app.data.event.response;

public class DeleteParticipantResponse {

    private String status;

    public String getStatus() {
        return status;
    }

}
