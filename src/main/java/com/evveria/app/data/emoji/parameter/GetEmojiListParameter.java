/*
 * Holds an optional query string for an emoji-list request and is built through the nested
 * Builder. The query stays null unless Builder.query was called, and setQuery can replace it
 * later.
 */
package com.evveria.app.data.emoji.parameter;

public class GetEmojiListParameter {

    private String query;

    /**
     * The query is copied from the builder, so later Builder calls do not change this object.
     */
    public GetEmojiListParameter(Builder builder) {
        setQuery(builder.query);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;

    }

    public static final class Builder {

        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public GetEmojiListParameter build() {
            return new GetEmojiListParameter(this);
        }

    }
}
