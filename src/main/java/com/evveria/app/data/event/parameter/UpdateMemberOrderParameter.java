/*
 * Turns an ordered list of family members into a list of integer ids. The builder stores a family
 * id and the member list. getOrders builds an Order whose ids field holds each member id parsed as
 * an int, in list order. The family id has no @SerializedName, so Gson uses its field name as the
 * key.
 */
package com.evveria.app.data.event.parameter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.ArrayList;
import java.util.List;

public class UpdateMemberOrderParameter {


    private String familyId;

    @Expose(deserialize = false, serialize = false)
    private List<MemberFamily> memberFamilies;

    private UpdateMemberOrderParameter(Builder builder) {
        memberFamilies = builder.memberFamilies;
        familyId = builder.familyId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getFamilyId() {
        return familyId;
    }

    public List<MemberFamily> getMemberFamilies() {
        return memberFamilies;
    }

    /**
     * Builds a fresh Order on every call, so changes to the member list show up on the next call.
     */
    public UpdateMemberOrderParameter.Order getOrders(){
        UpdateMemberOrderParameter.Order o = new UpdateMemberOrderParameter.Order();
        o.build(memberFamilies);

        return o;
    }

    /**
     * Inner rather than static, so each Order is tied to an UpdateMemberOrderParameter instance.
     */
    public class Order {

        @SerializedName("ids")
        public List<Integer> orders;

        /**
         * Always replaces orders with a new list, and a null items list gives an empty list. An id
         * that fails to parse, or a null member, is reported to Crashlytics and skipped; for
         * example ids "3", "x", "5" give [3, 5].
         */
        public void build(List<MemberFamily> items) {
            orders = new ArrayList<>();

            if(items != null) {
                for (MemberFamily item : items) {
                    try {
                        orders.add(Integer.parseInt(item.getId()));
                    } catch(Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
    }

    public static final class Builder {

        private String familyId;
        private List<MemberFamily> memberFamilies;

        /**
         * Private; instances come only from newBuilder().
         */
        private Builder() {
        }

        public UpdateMemberOrderParameter.Builder familyId(String familyId) {
            this.familyId = familyId;
            return this;
        }

        public UpdateMemberOrderParameter.Builder memberFamilies(List<MemberFamily> memberFamilies) {
            this.memberFamilies = memberFamilies;
            return this;
        }

        public UpdateMemberOrderParameter build() {
            return new UpdateMemberOrderParameter(this);
        }
    }
}
