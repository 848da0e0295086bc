/*
 * Maps the one-letter credit codes "P" and "F" to paid and free credits.
 */
package com.evveria.app.data.user.model;

public enum CreditsType {
    PAID("P"), FREE("F");

    private String code;

    CreditsType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches codes ignoring case, so "f" gives FREE. A null or unknown code matches no constant
     * and falls back to PAID.
     */
    public static CreditsType enumOf(String code) {

        for (CreditsType type : values()) {
            if (type.getCode().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return CreditsType.PAID;

    }
}
