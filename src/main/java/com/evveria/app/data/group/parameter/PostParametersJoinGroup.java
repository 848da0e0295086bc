/*
 * Holds the request for joining a group by invitation code. A Builder collects the code and an id,
 * and build() passes itself to the constructor, which copies both values through the setters.
 * GroupApi.joinGroup sends the object as the JSON body. Only the code is meant to reach the JSON,
 * as invitation_code.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParametersJoinGroup
{
    @SerializedName("invitation_code")
    private String invitationCode;

    @Expose(serialize = false, deserialize = false)
    private String id;

    public PostParametersJoinGroup(Builder builder)
    {
        setInvitationCode(builder.invitationCode);
        setId(builder.id);
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Has no explicit constructor, so it is created with new Builder(). Any value not set stays
     * null in the built object.
     */
    public static final class Builder
    {

        private String invitationCode;
        private String id;

        public Builder invitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public PostParametersJoinGroup build() {
            return new PostParametersJoinGroup(this);
        }
    }
}
