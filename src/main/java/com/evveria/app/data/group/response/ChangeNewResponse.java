/*
 * Holds the is_new flag Gson reads from JSON; an absent key leaves it null.
 */
package com.evveria.app.data.group.response;

import com.google.gson.annotations.SerializedName;

public class ChangeNewResponse {

    @SerializedName("is_new")
    private Boolean isNew;

}
