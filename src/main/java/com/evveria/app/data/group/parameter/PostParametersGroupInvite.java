/*
 * Carries a list of invitee strings serialized as "invitees" and an id that a Gson instance
 * honouring Expose leaves out of the JSON. The Builder has two invitees setters: an ArrayList
 * argument is stored as given, while any other List is copied into a new ArrayList.
 */
package com.evveria.app.data.group.parameter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParametersGroupInvite {

    @SerializedName("invitees")
    private ArrayList<String> invitees;

    @Expose(serialize = false,deserialize = false)
    private String id;

    public PostParametersGroupInvite(Builder builder) {
        setId(builder.id);
        setInvitees(builder.invitees);
    }

    private void setId(String id) {
        this.id = id;
    }

    private void setInvitees(ArrayList<String> invitees) {
        this.invitees = invitees;
    }

    public String getId() {
        return id;
    }

    public static final class Builder {


        private String id;
        private ArrayList<String> invitees;

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder invitees(ArrayList<String> val) {
            invitees = val;
            return this;
        }

        public PostParametersGroupInvite build() {
            return new PostParametersGroupInvite(this);
        }

        /**
         * Overload resolution sends a plain List here, for example one from Arrays.asList; a null
         * List makes addAll throw NullPointerException.
         */
        public Builder invitees(List<String> invitees) {
            this.invitees = new ArrayList<>();
            this.invitees.addAll(invitees);
            return this;
        }
    }
}
