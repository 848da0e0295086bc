/*
 * Turns a list of MemberFamily items into one tagged-member row each, labelled with the member's
 * id and given the context set through setContext. Null or empty data adds no rows.
 */
package com.evveria.app.ui.group.details.epoxy.controllers;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import app.family4.TaggedMemberEpoxyModel;

public class LanvoRaMembersController extends TypedEpoxyController<List<MemberFamily>> {

    private boolean isFilterActive;
    private Context context;

    @Override
    protected void buildModels(List<MemberFamily> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                new TaggedMemberEpoxyModel()
                        .setLabel(data.get(i).getId())
                        .setMember(data.get(i))
                        .setContext(context)
                        .addTo(this);
            }
        }
    }


    /**
     * Does not request a build, so the context applies from the next setData.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
