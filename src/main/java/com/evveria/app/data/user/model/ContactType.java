/*
 * Names the sources a contact can come from, each with a fixed integer code that enumOf maps back
 * to a constant.
 */
package com.evveria.app.data.user.model;

public enum ContactType {
    BOOK(0),
    EVVERIA(1),
    NONE(2),
    MANUAL(3);

    private int code;

    ContactType(int i) {
        this.code = i;
    }

    /**
     * Searches the constants linearly by code, and unknown codes fall back to BOOK. For example,
     * enumOf(3) gives MANUAL and enumOf(9) gives BOOK.
     */
    public static ContactType enumOf(int code){
        for (ContactType type : values()){
            if (type.getCode() == code){
                return type;
            }
        }
        return ContactType.BOOK;
    }

    public int getCode() {
        return code;
    }
}
