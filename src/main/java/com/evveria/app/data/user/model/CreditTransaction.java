/*
 * Holds one credit transaction record that Gson fills from JSON by the snake_case names in the
 * SerializedName annotations. The class gives value semantics over all seven fields through equals
 * and hashCode, so two records with identical contents compare equal and collapse into one in
 * hash-based collections. toString prints the fields under their JSON names for logging.
 */
package com.evveria.app.data.user.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CreditTransaction {

    /**
     * Gson maps each JSON key in SerializedName to the field below it, so renaming a Java field
     * does not change the JSON contract.
     */
    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * A missing "credits" key leaves the int at 0, and the same holds for id and user.
     */
    @SerializedName("credits")
    private int credits;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("modified_at")
    private String modifiedAt;

    @SerializedName("user")
    private int user;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCredits() {
        return credits;
    }

    public int getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getProductId() {
        return productId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUser() {
        return user;
    }

    /**
     * Compares all seven fields. The string fields go through Objects.equals, so two null values
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditTransaction)) return false;
        CreditTransaction that = (CreditTransaction) o;
        return getCredits() == that.getCredits() &&
                getId() == that.getId() &&
                getUser() == that.getUser() &&
                Objects.equals(getTransactionId(), that.getTransactionId()) &&
                Objects.equals(getProductId(), that.getProductId()) &&
                Objects.equals(getCreatedAt(), that.getCreatedAt()) &&
                Objects.equals(getModifiedAt(), that.getModifiedAt());
    }

    /**
     * Hashes the same seven fields that equals compares, which keeps equal objects at equal hash
     * codes. Any field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getTransactionId(), getCredits(), getProductId(), getCreatedAt(), getId(), getModifiedAt(), getUser());
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUser(int user) {
        this.user = user;
    }

    /**
     * Labels the values with their JSON key names rather than the Java field names.
     */
    @Override
    public String toString() {
        return "CreditTransaction{" +
                "transaction_id = '" + transactionId + '\'' +
                ",credits = '" + credits + '\'' +
                ",product_id = '" + productId + '\'' +
                ",created_at = '" + createdAt + '\'' +
                ",id = '" + id + '\'' +
                ",modified_at = '" + modifiedAt + '\'' +
                ",user = '" + user + '\'' +
                "}";
    }
}
