/*
 * Holds an email address and a save-email flag, serialized as "email" and "save_email", plus an id
 * that a Gson instance honouring Expose keeps out of the JSON. The private Builder is reached
 * through aGroupSendInviteAndUserEmail, and build copies its three values into a new instance
 * through the setters.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupSendInviteAndUserEmail {
    @SerializedName("save_email")
    private boolean isSaveEmail;
    @SerializedName("email")
    private String email;
    /**
     * A Gson instance that honours Expose excludes this field in both directions; it is read back
     * with isId.
     */
    @Expose(deserialize = false,serialize = false)
    private String id;

    public String getEmail() {
        return email;
    }

    /**
     * Returns the id string, not a boolean, and gives null if the builder's id was never set.
     */
    public String isId() {
        return id;
    }

    public boolean isSaveEmail() {
        return isSaveEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSaveEmail(boolean saveEmail) {
        isSaveEmail = saveEmail;
    }

    public static final class Builder {
        private boolean isSaveEmail;
        private String email;
        private String id;

        private Builder() {
        }

        public static Builder aGroupSendInviteAndUserEmail() {
            return new Builder();
        }

        public GroupSendInviteAndUserEmail build() {
            GroupSendInviteAndUserEmail groupSendInviteAndUserEmail = new GroupSendInviteAndUserEmail();
            groupSendInviteAndUserEmail.setEmail(email);
            groupSendInviteAndUserEmail.setSaveEmail(isSaveEmail);
            groupSendInviteAndUserEmail.setId(id);
            return groupSendInviteAndUserEmail;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isSaveEmail(boolean isSaveEmail) {
            this.isSaveEmail = isSaveEmail;
            return this;
        }
    }
}
