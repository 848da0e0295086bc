/*
 * Holds a phone number to associate, written by Gson under the key phone_number, along with an id
 * and a family id whose @Expose flags turn off both serialization and deserialization. A caller
 * fills the nested Builder in any order and calls build. build hands the builder to the public
 * constructor, which copies each value through its public setter. Any value never given to the
 * Builder stays null.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parameters for associate family phone.
 */
public class AssociatePhoneParameter {

    public static final class Builder {

        private String id;
        private String associatedPhone;
        private String idFamily;

        public Builder associatedPhone(String associatedPhone) {
            this.associatedPhone = associatedPhone;
            return this;
        }

        public AssociatePhoneParameter build() {
            return new AssociatePhoneParameter(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder idFamily(String idFamily) {
            this.idFamily = idFamily;
            return this;
        }
    }

    /**
     * Gson writes and reads this field under the key phone_number instead of the Java field name.
     */
    @SerializedName("phone_number")
    private String associatedPhone;

    @Expose(deserialize = false, serialize = false)
    private String id;

    @Expose(deserialize = false, serialize = false)
    private String idFamily;

    public AssociatePhoneParameter(Builder builder) {
        setId(builder.id);
        setAssociatedPhone(builder.associatedPhone);
        setIdFamily(builder.idFamily);
    }

    public String getAssociatedPhone() {
        return associatedPhone;
    }

    public String getId() {
        return id;
    }

    public String getIdFamily() {
        return idFamily;
    }

    public void setAssociatedPhone(String associatedPhone) {
        this.associatedPhone = associatedPhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdFamily(String idFamily) {
        this.idFamily = idFamily;
    }
}
