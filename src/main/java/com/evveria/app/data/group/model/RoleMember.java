/*
 * Maps role strings to roles. enumOf matches exact, case-sensitive values and returns GUEST for
 * null, empty or unknown input, so it never returns null; for example, "Admin" gives GUEST.
 */
package com.evveria.app.data.group.model;

import android.text.TextUtils;

public enum RoleMember {
    CREATOR("creator"),
    ADMIN("admin"),
    GUEST("guest"),
    MEMBER("member");

    private String value;
    RoleMember(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static RoleMember enumOf(String value) {
        if (value == null) return GUEST;
        if (!TextUtils.isEmpty(value)) {
            for (RoleMember v : values())
                if (value.equals(v.getValue())) return v;
        }
        return GUEST;
    }
}
