/*
 * Draws up to four overlapping AvatarView circles for a list of members, plus one extra circle
 * with a "+N" count when the list is longer. setMembers copies the list, derives visibleCount and
 * rebuilds the children; layoutAvatars then adds them, and updateAvatars sizes, positions and
 * binds them. Child size and horizontal offsets come from this view's height when they are
 * computed, so the view should be laid out before members are set.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.ArrayList;
import java.util.List;

public class AvatarsCollection extends FrameLayout {

    /**
     * Cap on member circles; any members beyond it are summarised by the overflow circle.
     */
    private final int maxAvatars = 4;

    private ArrayList<MemberFamily> members;
    private int visibleCount;
    private int overflowCount;
    /**
     * Taken from the margin_2 dimension and used as the extra horizontal step between circles and
     * as each circle's outer padding; a quarter of it becomes the image padding.
     */
    private int avatarOverlap;
    private boolean stackByZ;

    public AvatarsCollection(Context context) {
        super(context);
        overflowCount = 0;

        avatarOverlap = (int) getResources().getDimension(R.dimen.margin_2);
    }

    public AvatarsCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
        overflowCount = 0;
        avatarOverlap = (int) getResources().getDimension(R.dimen.margin_2);
    }

    public AvatarsCollection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overflowCount = 0;
        avatarOverlap = (int) getResources().getDimension(R.dimen.margin_2);
    }


    /**
     * Creates one circle at the given slot with the shared styling. When stackByZ is set, Z is
     * members.size() minus the slot, so slot 0 is drawn above later slots.
     */
    private void addAvatar(int offset) {

        AvatarView avatar = new AvatarView(getContext());
        addView(avatar, createLayoutParams(offset, visibleCount));

        avatar.setAvatarBackground(R.drawable.bg_round_grey);
        avatar.setBackgroundResource(R.drawable.bg_circle_white);
        avatar.setPlaceHolder(R.drawable.bg_round_grey);
        avatar.setAvatarPadding(avatarOverlap / 4);
        avatar.setPadding(avatarOverlap, avatarOverlap, avatarOverlap, avatarOverlap);
        avatar.setLetterColor(Color.WHITE);
        if (stackByZ) {
            avatar.setZ(members.size() - offset);
        }
    }

    private void layoutAvatars(ArrayList<MemberFamily> members) {

        // With 6 members, visibleCount is 4 and overflowCount 2, so five children are added and
        // the fifth shows "+2". With 3 members overflowCount is 0 and no extra child is added.
        overflowCount = members.size() - visibleCount;

        for (int idx = 0; idx < visibleCount; idx++) {
            addAvatar(idx);
        }

        if (overflowCount > 0) {
            addAvatar(visibleCount);
        }

        updateAvatars();
    }

    private FrameLayout.LayoutParams createLayoutParams(int idx, int totalVisible) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getHeight(), getHeight());
        params.setMargins(offsetFor(idx, totalVisible), 0, 0, 0);

        return params;
    }

    /**
     * Left margin for a slot: each slot after the first steps by height/(visibleCount-1) plus
     * avatarOverlap. With height 120, visibleCount 4 and overlap 8 the step is 48, so slot 2 sits
     * at 96 and the overflow slot 4 at 192. Slot 0 returns 0 without dividing.
     */
    private int offsetFor(int idx, int visibleCount) {
        return idx == 0 ? 0 : (getHeight() / (visibleCount - 1) + avatarOverlap) * idx;
    }

    /**
     * Stacks every child at offset 0 and hides it; a failure on one child is reported to
     * Crashlytics and the loop moves on to the next.
     */
    private void hideAll() {
        for (int idx = 0; idx < getChildCount(); idx++) {
            try {
                View child = getChildAt(idx);
                child.setLayoutParams(createLayoutParams(0, visibleCount));
                child.setVisibility(GONE);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void updateAvatars() {
        try {
            for (int idx = 0; idx < getChildCount(); idx++) {
                View child = getChildAt(idx);
                child.setLayoutParams(createLayoutParams(idx, visibleCount));
                child.setVisibility(VISIBLE);
                child.setAlpha(1.0f);

                AvatarView avatar = (AvatarView) child;

                // Slots inside both the list and the cap show a member; the only other slot is the
                // overflow child added by layoutAvatars.
                if (idx < members.size() && idx < maxAvatars) {
                    avatar.setAvatar(members.get(idx).getAvatar(), members.get(idx).getDisplayName(), RequestOptions.circleCropTransform());
                } else {
                    avatar.setOverflowCount(String.valueOf(overflowCount), RequestOptions.circleCropTransform());
                }
            }
        } catch (Exception e) {
            // Some error occurred while updating, stop updating
        }
    }

    /**
     * Hides all circles and fades the member at idx into the first child over 500 ms; idx must
     * index members and at least one child must exist.
     */
    public void animateAvatar(int idx) {
        hideAll();

        View child = getChildAt(0);
        ((AvatarView) child).setAvatar(members.get(idx).getAvatar(), members.get(idx).getDisplayName(), RequestOptions.circleCropTransform());
        child.setAlpha(0.0f);
        child.animate().alpha(1.0f).setDuration(500).start();

        child.setVisibility(VISIBLE);
    }

    /**
     * Returns null past the end of the list; a negative idx still throws from ArrayList.get.
     */
    public MemberFamily getMember(int idx) {
        if (idx >= members.size()) {
            return null;
        }
        return members.get(idx);
    }

    /**
     * Copies members into a list this view owns, so it does not see later changes to the caller's
     * list until the next call.
     */
    public void setMembers(List<MemberFamily> members) {

        if (members == null) {
            throw new UnsupportedOperationException("Lists must not be null");
        }

        if (this.members == null) {
            this.members = new ArrayList<>();
        } else {
            this.members.clear();
        }

        this.members.addAll(members);

        this.visibleCount = this.members.size() <= maxAvatars ? this.members.size() : maxAvatars;

        // Old children are removed before the rebuild, so repeated calls do not pile up circles.
        removeAllViews();
        layoutAvatars(this.members);
    }
}
