/*
 * Maps the status strings held in documents to a fixed set of enum constants, with ERROR as the
 * fallback.
 */
package com.evveria.app.data.document.model;

import android.text.TextUtils;

public enum DocumentStatus {
    WAIT("wait"),
    SCANNED("scanned"),
    ERROR("error"),
    STRUCTURED("structured");

    private String value;

    DocumentStatus(String value){
        this.value = value;
    }

    /**
     * Null or empty input skips the loop. Matching is exact and case-sensitive, so "scanned" gives
     * SCANNED, while "Scanned" or "" give ERROR.
     */
    public static DocumentStatus enumOf(String value){
        DocumentStatus[] documentStatuses = DocumentStatus.values();
        if(!TextUtils.isEmpty(value)){
            for(DocumentStatus status : documentStatuses)
                if(status.getValue().equals(value))
                    return status;
        }
        return ERROR;
    }

    public String getValue() {
        return value;
    }
}
