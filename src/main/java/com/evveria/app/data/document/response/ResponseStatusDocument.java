/*
 * Gson fills status from the key of that name; there is no setter, so it stays null when the key
 * is missing.
 */
package com.evveria.app.data.document.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to acknowledging the structured-document banner.
 */
public class ResponseStatusDocument {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
