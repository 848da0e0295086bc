/*
 * Gson maps one page of a paged JSON body onto these fields: results holds the transactions, and
 * next and previous are kept as raw strings.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.CreditTransaction;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of the user's credit transactions.
 */
public class CreditsTransactionsResponse {

    /**
     * Read from JSON but exposed by no getter.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("next")
    private String next;

    @SerializedName("previous")
    private String previous;

    @SerializedName("results")
    private List<CreditTransaction> results;

    public List<CreditTransaction> getResults() {
        return results;
    }

    /**
     * Null when the body has no next key or holds null for it.
     */
    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }
}
