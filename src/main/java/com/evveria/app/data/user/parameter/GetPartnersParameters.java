package com.evveria.app.data.user.parameter;

import java.util.HashMap;

/**
 * Parameters for getting partners.
 */
public class GetPartnersParameters {

    public static final class Builder {

        public GetPartnersParameters build() {
            return new GetPartnersParameters(this);
        }
    }


    private HashMap<String, String> params;

    /**
     * The builder carries nothing, so params always starts empty. Callers fill the returned map
     * directly, and it is the same map this object holds.
     */
    private GetPartnersParameters(Builder builder) {
        params = new HashMap<>();
    }

    /**
     * Getter for request parameters.
     *
     * @return map of request parameters.
     */
    public HashMap<String, String> getParams() {
        return params;
    }
}
