/*
 * Builds the request for changing an event's edit permission. allow_edit and update_all go into
 * JSON, while id is marked to stay out of it when @Expose is honoured and can be read only through
 * getId().
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParametersAllowEditEvent {
    @Expose(serialize = false, deserialize = false)
    private String id;
    @SerializedName("allow_edit")
    private boolean isAllowEdit;

    @SerializedName("update_all")
    private boolean isUpdateAll;

    /**
     * Copies the three builder values; both flags default to false when their setters were never
     * called.
     */
    private PostParametersAllowEditEvent(Builder builder) {
        id = Builder.getId(builder);
        isAllowEdit = Builder.getAllowEdit(builder);
        isUpdateAll = Builder.getUpdateAll(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public static final class Builder {
        private String id;
        private boolean isAllowEdit;
        private boolean isUpdateAll;

        private Builder() {
        }

        static String getId(Builder builder) {
            return builder.id;
        }

        static boolean getAllowEdit(Builder builder) {
            return builder.isAllowEdit;
        }

        static boolean getUpdateAll(Builder builder) {
            return builder.isUpdateAll;
        }

        /**
         * Returns a new instance on each call, with no check that id was set.
         */
        public PostParametersAllowEditEvent build() {
            return new PostParametersAllowEditEvent(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isAllowEdit(boolean isAllowEdit) {
            this.isAllowEdit = isAllowEdit;
            return this;
        }

        public Builder isUpdateAll(boolean isUpdateAll) {
            this.isUpdateAll = isUpdateAll;
            return this;
        }
    }
}
