/*
 * Binds one Creator to a member row. The holder attaches MembersListItemBinding when its view is
 * created. bind() then loads a circle-cropped avatar, writes the display name with an admin suffix
 * where the role calls for one, and routes taps on the name, the avatar and the whole row to the
 * listener's onMemberClick. creator and context must be set before bind; listener may stay null,
 * in which case taps do nothing.
 */
package app.group.members2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.data.group.model.RoleMember;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.ui.binding.MembersListItemBinding;

public abstract class BaseCreatorModel extends EpoxyModelWithHolder<BaseCreatorModel.CreatorHolder> implements View.OnClickListener {

    Creator creator;

    GroupMembersListener listener;

    Context context;

    public static class CreatorHolder extends EpoxyHolder {
        MembersListItemBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = MembersListItemBinding.bind(itemView);
        }
    }

    private void onNameClick(View v) {
        if (listener != null) {
            listener.onMemberClick(creator);
        }
    }

    private void onAvatarClick(View v) {
        if (listener != null) {
            listener.onMemberClick(creator);
        }
    }

    private void onActionClick(View v) {
        if (listener != null) {
            listener.onMemberClick(creator);
        }
    }

    @Override
    public void bind(CreatorHolder holder) {
        super.bind(holder);

        holder.binding.memberAvatar.setAvatar(
                creator.getAvatar(),
                creator.getDisplayName(),
                RequestOptions.bitmapTransform(new CircleCrop()));

        String displayName = creator.getDisplayName();
        // These are debug logs only and do not affect the row.
        Log.d("textMemberName", "setOnClickListener " + displayName);

        Log.d("textMemberName", "setOnClickListener " + creator.getRole());

        // For an admin named Ana, the row reads "Ana" followed by a space and the admin_mark
        // string.
        if (creator.getRoleType() == RoleMember.ADMIN) {
            displayName += " " + context.getString(R.string.admin_mark);
        }

        holder.binding.memberName.setText(displayName);

        // The handlers read listener at tap time, so a listener set after bind is still used.
        holder.binding.memberName.setOnClickListener(this::onNameClick);
        holder.binding.memberAvatar.setOnClickListener(this::onAvatarClick);
        holder.binding.container.setOnClickListener(this::onActionClick);
    }

    /**
     * Gives the same result as the three row handlers above.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onMemberClick(creator);
        }
    }
}
