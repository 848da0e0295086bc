/*
 * The offer's name and code sit in the nested partnerDetail, reached through getPartnerDetail,
 * which is null when partner_detail is absent.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * A partner product the user has unlocked with a partner code (an entry of the user's
 * partner_products).
 */
public class Partner extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("partner_detail")
    private PartnerProduct partnerDetail;

    public String getId() {
        return id;
    }

    public PartnerProduct getPartnerDetail() {
        return partnerDetail;
    }
}
