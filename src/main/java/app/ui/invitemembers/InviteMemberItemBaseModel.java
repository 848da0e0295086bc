/*
 * Renders one member row. bind reads creator, so creator must be set before binding; a null
 * creator throws NullPointerException on the first call. The avatar is drawn from the creator's
 * avatar and display name with Glide's CircleCrop transform, and the row text is set to the same
 * display name. The owner and context fields are set by the subclass InviteMemberItemEpoxyModel.
 */
package app.ui.invitemembers;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.evveria.app.data.base.Creator;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.ui.binding.MembersListItemBinding;

public abstract class InviteMemberItemBaseModel extends EpoxyModelWithHolder<InviteMemberItemBaseModel.InviteMemberHolder> {

    Creator creator;
    String owner;

    Context context;

    @Override
    public void bind(InviteMemberHolder holder) {
        super.bind(holder);
        // The display name is passed along with the avatar to setAvatar.
        holder.binding.memberAvatar.setAvatar(creator.getAvatar(), creator.getDisplayName(), com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()));
        String name;
        name = creator.getDisplayName();
        holder.binding.memberName.setText(name);
    }

    public static class InviteMemberHolder extends EpoxyHolder {

        MembersListItemBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = MembersListItemBinding.bind(itemView);
        }
    }
}
