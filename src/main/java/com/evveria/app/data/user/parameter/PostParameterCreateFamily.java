/*
 * A create call uses only the name. For a rename, UserRemoteStore.updateFamily passes getId to
 * UserApi as the family id, so the id must be set there. As with the other parameter builders,
 * build returns the very instance the setters wrote.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of creating or renaming a family; the id (not sent) names the family to rename.
 */
public class PostParameterCreateFamily {

    @Expose(deserialize = false, serialize = false)
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final class Builder {
        private final PostParameterCreateFamily parameter = new PostParameterCreateFamily();

        public Builder id(String val) {
            parameter.id = val;
            return this;
        }

        public Builder name(String val) {
            parameter.name = val;
            return this;
        }

        public PostParameterCreateFamily build() {
            return parameter;
        }
    }
}
