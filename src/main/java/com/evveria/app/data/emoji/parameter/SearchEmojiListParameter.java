/*
 * build hands the builder to the constructor, which copies query into a final field, so later
 * builder changes leave built instances alone; an unset query stays null.
 */
package com.evveria.app.data.emoji.parameter;

/**
 * The text an emoji search looks for.
 */
public class SearchEmojiListParameter {

    private final String query;

    public SearchEmojiListParameter(Builder builder) {
        query = builder.query;
    }

    public String getQuery() {
        return query;
    }

    public static final class Builder {

        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchEmojiListParameter build() {
            return new SearchEmojiListParameter(this);
        }
    }
}
