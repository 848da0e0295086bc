/*
 * Shows a family's members as a list that can be reordered by dragging, followed by one footer row
 * with an add-member button. getItemViewType gives the footer type 273 and member rows type 256,
 * and onCreateViewHolder and onBindViewHolder branch on that type. Drag moves arrive through
 * onMoved, which swaps entries in the backing list, and updateOrder later writes each entry's
 * index into its order field. editMode changes only the footer button's colours. Taps on a
 * member's invitation button reach the value callback as an adapter position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;

import app.functions.ValueCallback;
import app.tour.BindingViewHolder;
import app.tour.SectionedAdapter;
import app.touch.DragStateListener;
import app.touch.SwipeItemCallbacks;
import app.touch.SwipeMoveListener;
import app.ui.binding.FamilyMemberItemBinding;
import app.ui.binding.FamilyMembersFooterBinding;

import java.util.Collections;
import java.util.List;

public class FamilyMembersAdapter extends SectionedAdapter<MemberFamily, BindingViewHolder> implements SwipeMoveListener {

    /**
     * Receives member holders: on touch down of the drag handle through onDragFinished, and when a
     * row's view is cleared through onDragStarted.
     */
    private final DragStateListener dragStarter;
    /**
     * May be null. In that case no click listener is attached to the invitation buttons.
     */
    private final ValueCallback<Integer> itemClickListener;

    private boolean editMode;
    /**
     * Taken from the parent in onCreateViewHolder. applyTint needs it to resolve colours, and it
     * is set because a holder is always created before it is bound.
     */
    private Context context;

    public FamilyMembersAdapter(List<MemberFamily> items, OnItemClickListener listener, ValueCallback<Integer> buttonListener, DragStateListener dragStarter, boolean editMode) {
        super(items, listener);

        this.dragStarter = dragStarter;
        this.editMode = editMode;
        this.itemClickListener = buttonListener;
        // The footer has to be enabled so that the extra row after the members exists at the
        // position getItemViewType checks.
        setFooterEnabled(true);
    }

    /**
     * Stores each member's current list index as its order. For example, after the third member is
     * dragged to the top, it gets order 0 and the former first member gets 1. Call it once
     * dragging is done, because onMoved changes only the list positions.
     */
    public void updateOrder() {
        for (int i = 0; i < getItems().size(); i++) {
            MemberFamily member = getItems().get(i);
            member.setOrder(i);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only two holder types are ever created, so any holder that is not a member holder is
        // treated as the footer.
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberHolder = (MemberViewHolder) holder;
            memberHolder.bindMember(getItem(position));
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.applyTint();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so that the footer runs applyTint again with the new colours.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // view type 273 is the footer row
        int layout = viewType == 273
                ? R.layout.family_members_footer
                : R.layout.item_family_member;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        context = parent.getContext();
        return viewType == 273
                ? new FooterViewHolder(FamilyMembersFooterBinding.bind(view))
                : new MemberViewHolder(FamilyMemberItemBinding.bind(view));
    }


    @Override
    public int getItemViewType(int position) {
        // The row just past the last member is the footer. With 3 members, positions 0 to 2 are
        // type 256 and position 3 is type 273. These values must match the checks in
        // onCreateViewHolder.
        return position == sectionItems.size()
                ? 273
                : 256;
    }

    @Override
    public void onSwiped(int position) {
        // NOP
    }

    @Override
    public boolean onMoved(int fromPosition, int toPosition) {
        // Swaps the two entries so the data follows the row that was moved on screen. Returning
        // true accepts the move. Order fields stay as they are until updateOrder runs.
        Collections.swap(getItems(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    class FooterViewHolder extends BindingViewHolder<FamilyMembersFooterBinding> implements SwipeItemCallbacks {

        public FooterViewHolder(FamilyMembersFooterBinding binding) {
            super(binding);
        }

        @Override
        public void onSelectedChanged() {
            // NOP
        }

        @Override
        public void onClearView() {
            // NOP
        }

        public void applyTint() {
            // In edit mode the button is yellow with a black icon; otherwise it is blue with a
            // white icon.
            int tintColor = editMode
                    ? R.color.tint_color_yellow
                    : R.color.tint_color_blue;
            int textColor = editMode
                    ? R.color.tint_color_black
                    : R.color.tint_color_white;

            // Resolves the colour state lists through the context captured in onCreateViewHolder.
            getBinding().btnAddMember.setBackgroundTintList(ContextCompat.getColorStateList(context, tintColor));
            getBinding().btnAddMember.setImageTintList(ContextCompat.getColorStateList(context, textColor));
        }

        @Override
        public boolean isSwipeEnabled() {
            // The footer row can never be swiped.
            return false;
        }
    }

    class MemberViewHolder extends BindingViewHolder<FamilyMemberItemBinding> implements SwipeItemCallbacks {

        public MemberViewHolder(FamilyMemberItemBinding binding) {
            super(binding);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bindMember(MemberFamily member) {
            getBinding().memberName.setText(member.getDisplayName());
            getBinding().avatarFamilyMember.setAvatar(member.getAvatar(), member.getDisplayName(), RequestOptions.circleCropTransform());
            // The drag handle is shown on every member row, whether or not edit mode is on.
            getBinding().dragHandle.setVisibility(View.VISIBLE);


            // handleTouch returns false, so the touch is not consumed and still passes on to the
            // rest of the view.
            getBinding().dragHandle.setOnTouchListener(this::handleTouch);

            // The button is hidden first and shown only for inactive members, because a recycled
            // row would otherwise keep the previous member's button.
            getBinding().invitationButton.setVisibility(View.GONE);
            if (!member.getActive()) {
                // An inactive member with no associated phone gets an enabled "associate" button.
                // One with a phone gets a disabled "invitation sent" label.
                if (TextUtils.isEmpty(member.getAssociatedPhone())) {
                    getBinding().invitationButton.setText(R.string.status_associate);
                    getBinding().invitationButton.setEnabled(true);
                } else {
                    getBinding().invitationButton.setText(R.string.status_invitation_sent);
                    getBinding().invitationButton.setEnabled(false);
                }
                getBinding().invitationButton.setVisibility(View.VISIBLE);
            }
            if (itemClickListener != null) {
                getBinding().invitationButton.setOnClickListener(this::handleButtonClick);
            }

        }

        private void handleButtonClick(View view) {
            // The position is read at click time, so it reflects any moves since the row was
            // bound. It is -1 (NO_POSITION) when the holder has no adapter position.
            if (itemClickListener != null)
                itemClickListener.accept(getAdapterPosition());
        }

        private boolean handleTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN hands this holder to dragStarter. Later touch events pass
                // through untouched.
                dragStarter.onDragFinished(this);
            }
            return false;
        }

        @Override
        public void onSelectedChanged() {

        }

        @Override
        public void onClearView() {
            dragStarter.onDragStarted(this);
        }

        @Override
        public boolean isSwipeEnabled() {
            // Member rows report swiping as enabled, while onSwiped in this adapter does nothing.
            return true;
        }
    }

}
