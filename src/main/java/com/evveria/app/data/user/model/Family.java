/*
 * Stores a family, with its id, name and ordered list of MemberFamily entries, as a Realm object
 * that Gson can also fill from JSON. The public getters and setters go through the realmGet$ and
 * realmSet$ accessors rather than touching the fields directly. A subclass that overrides those
 * accessors, as Realm does for managed objects, therefore supplies the real values.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_user_model_FamilyRealmProxyInterface;
import io.realm.RealmList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Family extends RealmObject implements com_evveria_app_data_user_model_FamilyRealmProxyInterface {

    @SerializedName("id")
    private String id;

    @SerializedName("members")
    private RealmList<MemberFamily> members;

    @SerializedName("name")
    private String name;

    public Family() {
    }

    /**
     * Creates the member list on first use and then appends, so repeated calls add to the existing
     * members.
     */
    public void addMember(MemberFamily member) {
        if (realmGet$members() == null) {
            realmSet$members(new RealmList());
        }
        realmGet$members().add(member);
    }

    /**
     * Appends the whole list after the existing members and does not replace them.
     */
    public void addMembers(List<MemberFamily> membersList) {
        if (realmGet$members() == null) {
            realmSet$members(new RealmList());
        }

        realmGet$members().addAll(membersList);
    }

    public String getId() {
        return realmGet$id();
    }

    public RealmList<MemberFamily> getMembers() {
        return realmGet$members();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$members() {
        return this.members;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$members(RealmList realmList) {
        this.members = realmList;
    }

    @Override
    public void realmSet$name(String str) {
        this.name = str;
    }

    public void setId(String str) {
        realmSet$id(str);
    }

    public void setMembers(RealmList<MemberFamily> realmList) {
        realmSet$members(realmList);
    }

    public void setName(String str) {
        realmSet$name(str);
    }
}
