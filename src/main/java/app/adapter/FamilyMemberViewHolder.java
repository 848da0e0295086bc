/*
 * Shows one family member as a coloured cell with an avatar; taps on the cell content or on the
 * avatar go to ItemClickListener.onItemClick with the adapter position.
 */
package app.adapter;

import android.view.View;

import base.RecyclerViewHolder;

import app.ui.binding.MemberGridItemBinding;

import com.bumptech.glide.request.RequestOptions;
import com.evveria.app.data.user.model.MemberFamily;

import listener.ItemClickListener;

public class FamilyMemberViewHolder extends RecyclerViewHolder implements View.OnClickListener {
    private static final String tag = FamilyMemberViewHolder.class.getSimpleName();
    private MemberGridItemBinding binding;
    private ItemClickListener listener;

    public FamilyMemberViewHolder(View view, ItemClickListener listener) {
        super(view);
        binding = MemberGridItemBinding.bind(view);
        this.listener = listener;
        binding.content.setOnClickListener(this);
        binding.avMembers.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(this, getAdapterPosition());
        }
    }

    public void bindMember(MemberFamily family, int color) {
        binding.content.setBackgroundColor(color);
        // Gives the avatar view the member's avatar, display name and Glide's circle-crop option,
        // so the image loads cropped to a circle.
        binding.avMembers.setAvatar(family.getAvatar(), family.getDisplayName(), RequestOptions.circleCropTransform());
    }
}
