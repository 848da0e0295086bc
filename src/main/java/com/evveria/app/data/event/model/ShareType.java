/*
 * Names the three kinds of share target and maps each to and from its lowercase wire string.
 */
package com.evveria.app.data.event.model;

import android.text.TextUtils;

public enum ShareType  {
    CONTACT("contact"),
    GROUP("group"),
    LINK("link");
    private String value;

    ShareType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }




    /**
     * The match is case-sensitive; null, empty or unknown input, such as "Group", falls back to
     * CONTACT.
     */
    public static ShareType enumOf(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (ShareType type : ShareType.values()) {
                if (value.equals(type.getValue())) {
                    return type;
                }
            }
        }
        return CONTACT;
    }
}
