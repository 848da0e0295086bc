/*
 * Realm model for invite parameters: a family id plus accept and decline URLs, each mapped by Gson
 * from its snake_case key. Getters and setters go through the realmGet$ and realmSet$ accessors,
 * so a Realm proxy that overrides them reads and writes stored data while an unmanaged object uses
 * its fields.
 */
package com.evveria.app.data.news.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_news_model_NewsParamsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class NewsParams extends RealmObject implements com_evveria_app_data_news_model_NewsParamsRealmProxyInterface {

    @SerializedName("family_id")
    private String familyId;

    @SerializedName("accept_url")
    private String acceptUrl;

    @SerializedName("decline_url")
    private String declineUrl;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public NewsParams() {
        // only Realm's generated proxy subclasses take this branch
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFamilyId() {
        return realmGet$familyId();
    }

    public String getAcceptUrl() {
        return realmGet$acceptUrl();
    }

    public String getDeclineUrl() {
        return realmGet$declineUrl();
    }

    @Override
    public String realmGet$familyId() {
        return familyId;
    }

    @Override
    public String realmGet$acceptUrl() {
        return acceptUrl;
    }

    @Override
    public String realmGet$declineUrl() {
        return declineUrl;
    }

    /**
     * The setters store values verbatim; no id or URL check is made, so null and empty strings
     * pass through.
     */
    @Override
    public void realmSet$familyId(String value) {
        familyId=value;
    }

    @Override
    public void realmSet$acceptUrl(String value) {
        acceptUrl=value;
    }

    @Override
    public void realmSet$declineUrl(String value) {
        declineUrl=value;
    }

    public void setAcceptUrl(String acceptUrl) {
        realmSet$acceptUrl(acceptUrl);
    }

    public void setDeclineUrl(String declineUrl) {
        realmSet$declineUrl(declineUrl);
    }

    public void setFamilyId(String familyId) {
        realmSet$familyId(familyId);
    }
}
