/*
 * Holds a family id and a member id as a read-only pair. Instances are made only through
 * newBuilder(), whose chained setters fill a private Builder; build() then copies both values into
 * the private constructor.
 */
package com.evveria.app.data.user.parameter;

public class RevokeInvitationToFamilyParameter {


    private String familyId, memberId;

    private RevokeInvitationToFamilyParameter(Builder builder) {
        familyId = builder.familyId;
        // The member id comes from the builder field mamberId, so callers must set it through
        // mamberId(...). Either id left unset stays null.
        memberId = builder.mamberId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getFamilyId() {

        return familyId;
    }

    public String getMemberId() {
        return memberId;
    }


    public static final class Builder {
        private String familyId;
        private String mamberId;

        private Builder() {
        }

        public RevokeInvitationToFamilyParameter build() {
            return new RevokeInvitationToFamilyParameter(this);
        }

        public Builder familyId(String familyId) {
            this.familyId = familyId;
            return this;
        }

        public Builder mamberId(String mamberId) {
            this.mamberId = mamberId;
            return this;
        }
    }
}
