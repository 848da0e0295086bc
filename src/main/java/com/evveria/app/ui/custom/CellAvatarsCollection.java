/*
 * Binds a member list onto a fixed set of AvatarView slots inflated from layout_collection. The
 * first child is treated as a container whose children are the slots; they are filled in order and
 * hidden when there are fewer members than slots.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;


import java.util.List;

public class CellAvatarsCollection extends FrameLayout {

    private int margin;

    private int avatarSize;

    private int layoutResId;

    private boolean showAvatars;

    public CellAvatarsCollection(Context context) {
        super(context);
        inflateLayout(context);
    }

    public CellAvatarsCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultValues(attrs);
        inflateLayout(context);
    }

    public CellAvatarsCollection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultValues(attrs);
        inflateLayout(context);
    }


    /**
     * Adds layout_collection as this view's children; bindMembers depends on its first child being
     * a ViewGroup of AvatarView instances.
     */
    private void inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_collection, this, true);
        margin = (int) getResources().getDimension(R.dimen.margin_2);
    }

    /**
     * In the attribute constructors this runs before inflateLayout, so getChildCount() and
     * getHeight() are read on a view that has no children and no layout yet.
     */
    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CellAvatarsCollection, 0, 0);
        try {

            layoutResId = a.getResourceId(0, getChildCount());
            showAvatars = a.getBoolean(1, false);
            avatarSize = (int) a.getDimension(1, getHeight());
        } finally {
            a.recycle();
        }
    }

    /**
     * With five slots and three members, slots 0 to 2 show those members and slots 3 and 4 become
     * GONE. Members beyond the slot count are ignored, nothing happens before inflation, and
     * members must be non-null.
     */
    public void bindMembers(List<MemberFamily> members) {
        if (getChildCount() > 0) {

            ViewGroup children = (ViewGroup) getChildAt(0);


            for (int idx = 0; idx < children.getChildCount(); idx++) {
                // A slot that is not an AvatarView throws ClassCastException here.
                AvatarView avatar = (AvatarView) children.getChildAt(idx);

                if (idx < members.size()) {
                    MemberFamily member = members.get(idx);
                    avatar.setVisibility(View.VISIBLE);

                    avatar.setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());
                } else {
                    avatar.setVisibility(View.GONE);
                }
            }
        }
    }
}
