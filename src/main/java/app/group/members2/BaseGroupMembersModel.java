/*
 * Binds the group-members card. Each bind builds a fresh GroupMembersController for the inner list
 * from members, listener, context and hasAdminRule. It shows how long ago news was last read,
 * hides the leave row for guests, fills the member count and a "see more" link, shows the group
 * code, and forwards taps and long presses to GroupMembersListener. The package-private fields are
 * filled by GroupMembersEpoxyModel's setters before binding; context and preferenceHelper are used
 * without null checks.
 */
package app.group.members2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Creator;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.ui.group.details.epoxy.controllers.GroupMembersController;

import org.threeten.bp.temporal.ChronoUnit;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;
import app.ui.binding.GroupMembersBinding;
import app.util.AppPreferences;
import app.util.DateUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class BaseGroupMembersModel extends EpoxyModelWithHolder<BaseGroupMembersModel.GroupMembersHolder> {

    Context context;

    List<Creator> members;

    String ownerId;

    boolean hasAdminRule;

    String groupCode;

    int membersCount;

    GroupMembersListener listener;

    AppPreferences preferenceHelper;

    RoleMember roleMember;

    /**
     * The holder and controller from the most recent bind; both are replaced each time bind runs.
     */
    GroupMembersHolder boundHolder;
    GroupMembersController membersController;

    private void onAdminRoleClick(View v) {
        if (listener != null) {
            listener.onAdminClick();
        }
    }

    private void onEditClick(View v) {
        if (listener != null) {
            listener.onEditClick();
        }
    }

    private void onShareClick(View v) {
        if (listener != null) {
            listener.onShareClick();
        }
    }

    private void onMembersClick(View v) {
        if (listener != null) {
            listener.onMembersClick();
        }
    }

    /**
     * Forwards to the same onMembersClick as the handler above.
     */
    private void onCreatorsClick(View v) {
        if (listener != null) {
            listener.onMembersClick();
        }
    }

    /**
     * Toggles the expandable member list: it collapses the list if it is open and expands it if it
     * is closed.
     */
    private static void handleClick(GroupMembersHolder holder, View v) {
        boolean expanded = GroupMembersHolder.getBinding(holder).epoxyGroupMembersExpandable.isExpanded();

        ExpandableLayout expandableLayout = GroupMembersHolder.getBinding(holder).epoxyGroupMembersExpandable;

        if (expanded) {
            expandableLayout.collapse();
        } else {
            expandableLayout.expand();
        }
    }

    private void onMoreClick(View v) {
        listener.onMoreClick();
    }

    private void onRoleClick(View v) {
        if (listener != null) {
            listener.onDetailsClick();
        }
    }

    /**
     * The role, privacy and delete handlers all end in onDetailsClick.
     */
    private void onPrivacyClick(View v) {
        if (listener != null) {
            listener.onDetailsClick();
        }
    }

    private void onDeleteClick(View v) {
        if (listener != null) {
            listener.onDetailsClick();
        }
    }

    private void onInviteClick(View v) {
        if (listener != null) {
            listener.onInviteClick();
        }
    }

    /**
     * Returning false reports the long press as not consumed; the alternate handler below does the
     * same with the same code.
     */
    private boolean onCopyCodeLongClick(View v) {
        if (listener != null) {
            listener.onCodeLongClick(groupCode);
        }
        return false;
    }

    private boolean onCodeLongClickAlt(View v) {
        if (listener != null) {
            listener.onCodeLongClick(groupCode);
        }
        return false;
    }

    public static class GroupMembersHolder extends EpoxyHolder {

        /**
         * Private; the code here reaches it through getBinding.
         */
        private GroupMembersBinding binding;

        static GroupMembersBinding getBinding(GroupMembersHolder holder) {
            return holder.binding;
        }

        @Override
        protected void bindView(View itemView) {
            binding = GroupMembersBinding.bind(itemView);
        }
    }

    @Override
    public void bind(GroupMembersHolder holder) {
        super.bind(holder);
        boundHolder = holder;

        // A new layout manager and a new controller are made on every bind, so the inner list is
        // rebuilt from members each time.
        GroupMembersHolder.getBinding(holder).epoxyGroupMembers.setLayoutManager(new LinearLayoutManager(context));
        membersController = new GroupMembersController();
        membersController.setGroupMembersListener(listener);
        membersController.setContext(context);
        membersController.setHasAdminRule(hasAdminRule);
        membersController.setData(members);
        GroupMembersHolder.getBinding(holder).epoxyGroupMembers.setController(membersController);

        // The current time in DateUtils' default zone, which is the zone the span below is
        // measured against.
        ZonedDateTime now = ZonedDateTime.of(LocalDateTime.ofInstant(Instant.now(), DateUtils.getDefaultZone()), DateUtils.getDefaultZone());

        // The stored last-read value goes through parseAnyDate; a null result hides the "last
        // update" text instead.
        ZonedDateTime news = DateUtils.parseAnyDate(preferenceHelper.getLastReadNews());

        if (news != null) {
            // The span between the read time and now is described in days and inserted into the
            // last_update string.
            String timespan = DateUtils.describeTimeSpan(ChronoUnit.DAYS, news, now, context);
            GroupMembersHolder.getBinding(holder).textEpoxyLastUpdate.setText(context.getString(R.string.last_update,
                    timespan));
        }
        else {
            GroupMembersHolder.getBinding(holder).textEpoxyLastUpdate.setVisibility(View.GONE);
        }

        // Only GUEST hides the leave row; a null role shows it, as any other role does.
        if (roleMember != null && roleMember == RoleMember.GUEST) {
            GroupMembersHolder.getBinding(holder).epoxyTextGroupLeave.setVisibility(View.GONE);
        } else {
            GroupMembersHolder.getBinding(holder).epoxyTextGroupLeave.setVisibility(View.VISIBLE);
        }

        // The count text uses membersCount, while members.size() only picks the wording. An empty
        // list shows the plain members string, and a list of 3 with membersCount 25 shows the
        // plural for 25. "See more" appears only when membersCount exceeds 10, so it shows for 11
        // but not for 10.
        if (members != null) {
            if (members.size() > 0) {
                String text =
                        context.getResources().getQuantityString(R.plurals.members, membersCount,
                                String.valueOf(membersCount));
                GroupMembersHolder.getBinding(holder).epoxyGroupMembersCount.setText(text);
            } else {
                GroupMembersHolder.getBinding(holder).epoxyGroupMembersCount.setText(context.getResources().getString(R.string.members));
            }

            // Tapping the count expands or collapses the inner list through handleClick.
            GroupMembersHolder.getBinding(holder).epoxyGroupMembersCount.setOnClickListener(v -> {

                handleClick(holder, v);
            });
            GroupMembersHolder.getBinding(holder).tvSeeMore.setVisibility(membersCount > 10 ? View.VISIBLE : View.GONE);
            
            GroupMembersHolder.getBinding(holder).tvSeeMore.setOnClickListener(this::onMoreClick);
        }

        GroupMembersHolder.getBinding(holder).textCodeValue.setText(context.getString(R.string.copy_group_code, groupCode));

        // The bindings below follow the code rather than the view names: textMemberName opens
        // invites, epoxyTextGroupLeave calls onEditClick, and textEpoxyLastUpdate and
        // buttonEpoxyHistory both call onMembersClick.
        GroupMembersHolder.getBinding(holder).textMemberName.setOnClickListener(this::onInviteClick);
        GroupMembersHolder.getBinding(holder).layoutCode.setOnLongClickListener(this::onCopyCodeLongClick);
        GroupMembersHolder.getBinding(holder).textCodeAction.setOnLongClickListener(this::onCodeLongClickAlt);
        GroupMembersHolder.getBinding(holder).textLinkName.setOnClickListener(this::onAdminRoleClick);
        GroupMembersHolder.getBinding(holder).epoxyTextGroupLeave.setOnClickListener(this::onEditClick);
        GroupMembersHolder.getBinding(holder).textSendPdf.setOnClickListener(this::onShareClick);
        GroupMembersHolder.getBinding(holder).textEpoxyLastUpdate.setOnClickListener(this::onMembersClick);
        GroupMembersHolder.getBinding(holder).buttonEpoxyHistory.setOnClickListener(this::onCreatorsClick);

        // The permissions section is made visible and wired only for admins, and its three views
        // all lead to onDetailsClick.
        if (hasAdminRule) {
            GroupMembersHolder.getBinding(holder).layoutPermissions.setVisibility(View.VISIBLE);
            GroupMembersHolder.getBinding(holder).layoutPermissions.setOnClickListener(this::onRoleClick);
            GroupMembersHolder.getBinding(holder).buttonPermissions.setOnClickListener(this::onPrivacyClick);
            GroupMembersHolder.getBinding(holder).textPermissionsDescription.setOnClickListener(this::onDeleteClick);
        }
    }
}
