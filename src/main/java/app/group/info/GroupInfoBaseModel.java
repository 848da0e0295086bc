/*
 * Binds one group's details into a single Epoxy list item and turns taps on it into calls on a
 * GroupInfoEpoxyListener. The generated subclass sets context, group, syncActive and listener
 * before Epoxy calls bind, which reads them to fill the text, image and switch views held by
 * GroupInfoHolder. Edit rights come from the group's role type through canEditGroup, which both
 * enables the switches and decides whether the public-group row is shown. Each click handler reads
 * the current group and forwards a value to the listener, and does nothing when no listener was
 * set.
 */
package app.group.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;

import app.ui.binding.EpoxyGroupInfoBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public abstract class GroupInfoBaseModel extends EpoxyModelWithHolder<GroupInfoBaseModel.GroupInfoHolder> {

    Context context;

    Group group;

    boolean syncActive;

    GroupInfoEpoxyListener listener;

    RoleMember roleMember;

    private RequestOptions imageOptions;

    /**
     * Admins can always edit, members can edit only when the group does not require admin rights,
     * and a null or any other role type gives false; for example a MEMBER in a group whose
     * isRequiredAdminRule is true gets false.
     */
    private boolean canEditGroup() {
        if (group.getRoleType() == null) {
            return false;
        }
        switch (group.getRoleType()) {
            case ADMIN:
                return true;
            case MEMBER:
                return !group.isRequiredAdminRule();
            default:
                return false;
        }
    }

    private void onCityClick(View view) {
        if (listener != null) {
            listener.onCityEdit(group.getCity());
        }
    }

    private void onNameClick(View view) {
        if (listener != null) {
            listener.onNameEdit(group.getName());
        }
    }

    /**
     * When synchronization is inactive the switch is forced back to unchecked before reporting, so
     * the listener receives false whatever the tap did; when active it receives the switch's own
     * checked state.
     */
    private void onSubscribeToggled(GroupInfoHolder holder,View view) {
        if (!syncActive) {
            holder.binding.epoxySwitchSynchronizationGroupInfo.setChecked(false);
        }
        if (listener != null) {
            listener.onSubscriptionChanged(holder.binding.epoxySwitchSynchronizationGroupInfo.isChecked());
        }
    }

    /**
     * Reports the inverse of the group's stored flag rather than the switch state: a public group
     * yields false, and if the switch is enabled it is also unchecked on screen.
     */
    private void onPublicToggled(GroupInfoHolder holder,View view) {
        boolean isPublic = !group.isPublic();
        if (holder.binding.epoxySwitchPublicGroupInfo.isEnabled() && !isPublic) {
            holder.binding.epoxySwitchPublicGroupInfo.setChecked(false);
        }
        if (listener != null) {
            listener.onPublicChanged(isPublic);
        }
    }

    private void onCoverClick(View view) {
        if (listener != null) {
            listener.onCoverSelect();
        }
    }

    private void onPhotoClick(View view) {
        if (listener != null) {
            listener.onPhotoSelect();
        }
    }

    private void onDescriptionClick(View view) {
        if (listener != null) {
            listener.onDescriptionEdit(group.getDescription());
        }
    }

    private void onInvitationClick(View view) {
        if (listener != null) {
            listener.onInviteShare(group.getId(), group.getInvitation_code());
        }
    }

    @Override
    public void bind(GroupInfoHolder holder) {
        super.bind(holder);
        // Nothing is filled in or wired when group is null.
        if (group != null) {
            if (imageOptions == null) {
                imageOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            }

            // The city text is only replaced when non-empty, while the row itself is always shown
            // and clickable.
            if (!TextUtils.isEmpty(group.getCity())) {
                holder.binding.epoxyTextGroupInfoLocation.setText(group.getCity());
            }
            holder.binding.epoxyTextGroupInfoLocation.setVisibility(View.VISIBLE);
            holder.binding.epoxyTextGroupInfoLocation.setOnClickListener(v->this.onCityClick(v));

            holder.binding.epoxyTextGroupInfoName.setText(group.getName());
            holder.binding.epoxyTextGroupInfoName.setOnClickListener(v->this.onNameClick(v));


            // The switches' enabled state is only touched when a role is known; with a null role
            // canEditGroup is false, so the public row below is hidden anyway.
            if (group.getRoleType() != null) {
                holder.binding.epoxySwitchPublicGroupInfo.setEnabled(canEditGroup());
                holder.binding.epoxySwitchSynchronizationGroupInfo.setEnabled(canEditGroup());
            }

            if (canEditGroup()) {
                holder.binding.containerPublicGroup.setVisibility(View.VISIBLE);
                holder.binding.epoxySwitchPublicGroupInfo.setChecked(group.isPublic());
            } else {
                holder.binding.containerPublicGroup.setVisibility(View.GONE);
            }

            // An inactive sync dims the switch to half opacity and shows it unchecked even for a
            // subscribed user; it appears checked only when both the subscription and syncActive
            // are true.
            holder.binding.epoxySwitchSynchronizationGroupInfo.setAlpha(syncActive?1.0f:0.5f);
            holder.binding.epoxySwitchSynchronizationGroupInfo.setChecked(group.getIsUserSubscribed() && syncActive);
            holder.binding.epoxySwitchSynchronizationGroupInfo.setOnClickListener(v-> this.onSubscribeToggled(holder,v));


            holder.binding.epoxyPublicGroupClick.setOnClickListener(v->this.onPublicToggled(holder,v));


            // A non-empty image URL is loaded with Glide center-cropped, cross-faded and
            // disk-cached, with the camera drawable as placeholder; an empty URL shows that
            // drawable directly.
            if (!TextUtils.isEmpty(group.getImage())) {
                Glide.with(context)
                        .load(group.getImage())
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_place_camera))
                        .apply(RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(holder.binding.epoxyImageGroupAvatar);
            } else {
                holder.binding.epoxyImageGroupAvatar.setImageResource(R.drawable.ic_place_camera);
            }

           // The edit button and the avatar image report different events: cover selection versus
           // photo selection.
           holder.binding.epoxyBtnGroupAvatarEdit.setOnClickListener(view->this.onCoverClick(view));

            holder.binding.epoxyImageGroupAvatar.setOnClickListener(view->this.onPhotoClick(view));


            // An empty description shows a prompt string resource instead, and the view stays
            // tappable either way so the user can enter one.
            if (!TextUtils.isEmpty(group.getDescription())) {
                holder.binding.epoxyTextGroupInfoDescription.setVisibility(View.VISIBLE);
                holder.binding.epoxyTextGroupInfoDescription.setText(group.getDescription());
                holder.binding.epoxyTextGroupInfoDescription.setAlpha(1.0f);
            } else {
                holder.binding.epoxyTextGroupInfoDescription.setText(R.string.enter_description);
            }
            holder.binding.epoxyTextGroupInfoDescription.setOnClickListener(v-> this.onDescriptionClick(v));

            holder.binding.textLinkName.setOnClickListener(v-> this.onInvitationClick(v));
        }
    }

    /**
     * Holds the generated view binding for the item layout; binding stays null until Epoxy calls
     * bindView with the inflated item view.
     */
    public static class GroupInfoHolder extends EpoxyHolder{

        EpoxyGroupInfoBinding binding;

        @Override
        protected void bindView(View itemView) {
            binding = EpoxyGroupInfoBinding.bind(itemView);
        }
    }
}
