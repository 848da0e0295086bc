/*
 * Holds the parameters for tagging members on an event. Only the users list is serialized by name;
 * id, seria, members and the two update flags are marked to stay out of JSON when @Expose is
 * honoured and are reachable only through getters. Instances come only from newBuilder(), whose
 * chained setters fill a Builder that build() passes to the private constructor.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

public class PostParameterTagMemberEvent {
    @Expose(serialize = false, deserialize = false)
    private String id;


    @Expose(serialize = false, deserialize = false)
    private boolean isUpdateAll;
    @Expose(serialize = false, deserialize = false)
    private boolean isUpdateFuture;
    @Expose(serialize = false, deserialize = false)
    private List<MemberFamily> members;
    @Expose(serialize = false, deserialize = false)
    private String seria;
    @SerializedName("users")
    private List<String> users;

    /**
     * Copies each builder value as it is: lists are kept by reference, and unset fields stay null
     * or false.
     */
    private PostParameterTagMemberEvent(Builder builder) {
        id = Builder.getId(builder);
        members = Builder.getMembers(builder);
        users = Builder.getUsers(builder);
        seria = Builder.getSeria(builder);
        isUpdateAll = Builder.getUpdateAll(builder);
        isUpdateFuture = Builder.getUpdateFuture(builder);
    }

    /**
     * The only way to get a builder, since both constructors are private; a fresh Builder has
     * every field null or false.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public List<MemberFamily> getMembers() {
        return members;
    }

    public String getSeria() {
        return seria;
    }

    public List<String> getUsers() {
        return users;
    }

    public boolean isUpdateAll() {
        return isUpdateAll;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }

    public static final class Builder {
        private String id;
        private boolean isUpdateAll;
        private boolean isUpdateFuture;
        private List<MemberFamily> members;
        private String seria;
        private List<String> users;

        private Builder() {
        }

        static String getId(Builder builder) {
            return builder.id;
        }

        static boolean getUpdateAll(Builder builder) {
            return builder.isUpdateAll;
        }

        static boolean getUpdateFuture(Builder builder) {
            return builder.isUpdateFuture;
        }

        static List getMembers(Builder builder) {
            return builder.members;
        }

        static String getSeria(Builder builder) {
            return builder.seria;
        }

        static List getUsers(Builder builder) {
            return builder.users;
        }

        /**
         * Creates a new instance on each call from the current state. Nothing is checked, so
         * calling build() on an untouched builder gives all nulls and false flags.
         */
        public PostParameterTagMemberEvent build() {
            return new PostParameterTagMemberEvent(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isUpdateAll(boolean isUpdateAll) {
            this.isUpdateAll = isUpdateAll;
            return this;
        }

        public Builder isUpdateFuture(boolean isUpdateFuture) {
            this.isUpdateFuture = isUpdateFuture;
            return this;
        }

        public Builder members(List<MemberFamily> members) {
            this.members = members;
            return this;
        }

        public Builder seria(String seria) {
            this.seria = seria;
            return this;
        }

        public Builder users(List<String> users) {
            this.users = users;
            return this;
        }
    }
}
