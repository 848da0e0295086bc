/*
 * Holds a credit balance together with its type code and description, read from the JSON keys
 * "credits", "credits_type" and "credits_type_description". Setters let code replace any of the
 * three values after parsing.
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

public class ResponseCredits {

    /**
     * A primitive int, so a reply without "credits" leaves the value at 0, not null.
     */
    @SerializedName("credits")
    private int credits;
    @SerializedName("credits_type")
    private String creditsType;
    @SerializedName("credits_type_description")
    private String creditsTypeDescription;

    public int getCredits() {
        return credits;
    }

    public String getCreditsType() {
        return creditsType;
    }

    public String getCreditsTypeDescription() {
        return creditsTypeDescription;
    }

    public void setCreditsTypeDescription(String creditsTypeDescription) {
        this.creditsTypeDescription = creditsTypeDescription;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setCreditsType(String creditsType) {
        this.creditsType = creditsType;
    }
}
