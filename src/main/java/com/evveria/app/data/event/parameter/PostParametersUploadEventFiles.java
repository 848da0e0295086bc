/*
 * Pairs one File with an update_future flag. The builder's files method takes a single File, and
 * build() copies it and the flag into the object. Only the flag has a JSON key. The file field's
 * @Expose flags switch off both directions when Gson honours @Expose, so the file is reached
 * through getFile instead.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.data.event.model.File;

public class PostParametersUploadEventFiles {

    @Expose(deserialize = false, serialize = false)
    private File file;

    /**
     * Public, so it can also be changed directly after build without a setter.
     */
    @SerializedName("update_future")
    public boolean isUpdateFuture;

    public PostParametersUploadEventFiles(Builder builder) {
        this.setFile(builder.file);
        this.isUpdateFuture = builder.isUpdateFuture;
    }

    public File getFile() {
        return file;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public static final class Builder {
        private File file;
        private boolean isUpdateFuture;

        public Builder() {
        }


        /**
         * Despite the plural name, this holds a single File, and a later call replaces it.
         */
        public Builder files(File val) {
            file = val;
            return this;
        }

        public Builder isUpdateFuture(boolean val) {
            this.isUpdateFuture = val;
            return this;
        }

        public PostParametersUploadEventFiles build() {
            return new PostParametersUploadEventFiles(this);
        }
    }
}
