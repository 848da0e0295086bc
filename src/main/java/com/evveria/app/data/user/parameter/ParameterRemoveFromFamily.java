/*
 * Pairs a family id with the id of the member to remove from it. The fields carry no Gson
 * annotations. The Builder passes both ids to the public constructor, which copies them through
 * setters. Either id is null if its Builder method was never called.
 */
package com.evveria.app.data.user.parameter;

public class ParameterRemoveFromFamily {

    public static final class Builder {

        private String familyId;
        private String memberId;

        public Builder familyId(String familyId) {
            this.familyId = familyId;
            return this;
        }

        public Builder memberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public ParameterRemoveFromFamily build() {
            return new ParameterRemoveFromFamily(this);
        }
    }

    private String familyId;
    private String memberId;

    public ParameterRemoveFromFamily(Builder builder) {
        setFamilyId(builder.familyId);
        setMemberId(builder.memberId);
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
