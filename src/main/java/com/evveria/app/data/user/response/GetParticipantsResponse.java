/*
 * Wraps the participant list that arrives under the JSON key "member".
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.base.Participant;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetParticipantsResponse {

    /**
     * The field name differs from the JSON key, so the annotation is what binds "member" to this
     * list.
     */
    @SerializedName("member")
    private ArrayList<Participant> participants;

    public ArrayList<Participant> getParticipants() {
        return participants;
    }
}
