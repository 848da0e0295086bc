/*
 * Stores, for one family id, an ordered list of strings in a Realm object. addOrderList overwrites
 * that list with a new sequence. Accessors route through realmGet$ and realmSet$, so reads and
 * writes reach whichever object implements them.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_user_model_FamilyOrderRealmProxyInterface;
import io.realm.RealmList;

import java.util.List;

public class FamilyOrder extends RealmObject implements com_evveria_app_data_user_model_FamilyOrderRealmProxyInterface {
    private String familyId;
    private RealmList<String> orderList;

    public FamilyOrder() {
    }

    /**
     * Replaces the stored order rather than appending. For example, a list holding ["a","b"]
     * followed by addOrderList(["c"]) ends as ["c"].
     */
    public void addOrderList(List<String> list) {
        if (realmGet$orderList() == null) {
            realmSet$orderList(new RealmList());
        } else {
            // Clears the existing list in place rather than allocating a new one, so the same
            // RealmList instance is kept.
            realmGet$orderList().clear();
        }
        realmGet$orderList().addAll(list);
    }

    public String getFamilyId() {
        return realmGet$familyId();
    }

    public RealmList<String> getOrderList() {
        return realmGet$orderList();
    }

    @Override
    public String realmGet$familyId() {
        return this.familyId;
    }

    @Override
    public RealmList realmGet$orderList() {
        return this.orderList;
    }

    @Override
    public void realmSet$familyId(String str) {
        this.familyId = str;
    }

    @Override
    public void realmSet$orderList(RealmList realmList) {
        this.orderList = realmList;
    }

    public void setFamilyId(String str) {
        realmSet$familyId(str);
    }

    public void setOrderList(RealmList<String> realmList) {
        realmSet$orderList(realmList);
    }
}
