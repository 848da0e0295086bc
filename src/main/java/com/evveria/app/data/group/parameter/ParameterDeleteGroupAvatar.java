/*
 * image is preset and has no setter, so every instance serialises the same body.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the group PATCH that removes the group's image.
 */
public class ParameterDeleteGroupAvatar {

    @SerializedName("image")
    private String image = "";
}
