/*
 * Describes a reminder update request whose three fields Gson writes as reminder, update_all and
 * update_future. Values are set through the builder from newBuilder(), and build() copies them
 * once into a result that has getters but no setters.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParameterUpdateReminder {

    @SerializedName("update_all")
    private boolean isUpdateAll;
    @SerializedName("update_future")
    private boolean isUpdateFuture;
    @SerializedName("reminder")
    private int reminder;

    /**
     * An unset builder gives reminder 0 and both flags false, and these defaults are serialized
     * too, because primitives are never null.
     */
    private PostParameterUpdateReminder(Builder builder) {
        reminder = Builder.getReminder(builder);
        isUpdateAll = Builder.getUpdateAll(builder);
        isUpdateFuture = Builder.getUpdateFuture(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getReminder() {
        return reminder;
    }

    public boolean isUpdateAll() {
        return isUpdateAll;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }

    public static final class Builder {
        private boolean isUpdateAll;
        private boolean isUpdateFuture;
        private int reminder;

        private Builder() {
        }

        static boolean getUpdateAll(Builder builder) {
            return builder.isUpdateAll;
        }

        static boolean getUpdateFuture(Builder builder) {
            return builder.isUpdateFuture;
        }

        static int getReminder(Builder builder) {
            return builder.reminder;
        }

        public PostParameterUpdateReminder build() {
            return new PostParameterUpdateReminder(this);
        }

        public Builder isUpdateAll(boolean isUpdateAll) {
            this.isUpdateAll = isUpdateAll;
            return this;
        }

        public Builder isUpdateFuture(boolean isUpdateFuture) {
            this.isUpdateFuture = isUpdateFuture;
            return this;
        }

        /**
         * No range check is done; the int is sent as given.
         */
        public Builder reminder(int reminder) {
            this.reminder = reminder;
            return this;
        }
    }
}
