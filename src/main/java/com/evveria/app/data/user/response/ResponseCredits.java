package com.evveria.app.data.user.response;

import nc.c_2;

/**
 * credits is an int, so it reads 0 when never set. The setters let callers overwrite each value
 * after the object is created.
 */
public class ResponseCredits {

    @c_2("credits")
    private int credits;
    @c_2("credits_type")
    private String creditsType;
    @c_2("credits_type_description")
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
