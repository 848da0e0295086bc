/*
 * Turns optional limit and offset values into a string map of query parameters. Callers set the
 * values on the Builder and then call build(). The constructor copies into the map only the values
 * that are neither null nor empty, so unset values are left out.
 */
package com.evveria.app.data.user.response;

import android.text.TextUtils;

import java.util.HashMap;

public class GetParameterCreditsTransactions {
    private HashMap<String, String> params = new HashMap<>();

    /**
     * For example, limit("20") with no offset gives {limit=20}, and offset("") is skipped because
     * TextUtils.isEmpty is true for "".
     */
    private GetParameterCreditsTransactions(Builder builder) {
        if (!TextUtils.isEmpty(Builder.getLimit(builder))) params.put("limit", Builder.getLimit(builder));
        if (!TextUtils.isEmpty(Builder.getOffset(builder)))
            params.put("offset", Builder.getOffset(builder));
    }

    public static final class Builder {
        private String limit;
        private String offset;

        public Builder groupId(String orderBy) {
            return this;
        }

        /**
         * Static accessors let the outer constructor read the builder's private fields without
         * public getters.
         */
        static String getLimit(Builder builder) {
            return builder.limit;
        }

        static String getOffset(Builder builder) {
            return builder.offset;
        }

        public Builder limit(String limit) {
            this.limit = limit;
            return this;
        }

        public Builder offset(String offset) {
            this.offset = offset;
            return this;
        }

        public GetParameterCreditsTransactions build() {
            return new GetParameterCreditsTransactions(this);
        }
    }

    /**
     * Returns the live map, so changes a caller makes show up in later calls.
     */
    public HashMap<String, String> getParams() {
        return params;
    }
}
