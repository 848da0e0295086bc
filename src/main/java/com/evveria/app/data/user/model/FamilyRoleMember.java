/*
 * Maps the role strings "creator" and "member" that the family API uses to enum constants.
 */
package com.evveria.app.data.user.model;

import android.text.TextUtils;

public enum FamilyRoleMember {
    CREATOR("creator"),
    MEMBER("member");

    private String value;

    FamilyRoleMember(String value) {
        this.value = value;
    }

    /**
     * Matches exactly and is case-sensitive. Null, empty or unknown values all give MEMBER, so
     * "Creator" also becomes MEMBER.
     */
    public static FamilyRoleMember enumOf(String value) {
        if (!TextUtils.isEmpty(value)){
            for (FamilyRoleMember role : values()) {
                if (value.equals(role.getValue())) {
                    return role;
                }
            }
        }
        return MEMBER;
    }

    public String getValue() {
        return value;
    }
}
