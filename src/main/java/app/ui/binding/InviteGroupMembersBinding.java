/*
 * Binds a layout whose RelativeLayout root holds one EpoxyRecyclerView with id invite_group. bind
 * returns a binding when that list is found. Otherwise it throws a NullPointerException naming the
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

public final class InviteGroupMembersBinding implements ViewBinding {
    @NonNull
    public final EpoxyRecyclerView inviteGroup;
    @NonNull
    private final RelativeLayout rootView;

    private InviteGroupMembersBinding(@NonNull RelativeLayout rootView, @NonNull EpoxyRecyclerView inviteGroup) {
        this.rootView = rootView;
        this.inviteGroup = inviteGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InviteGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent, and the root gets no parent to resolve its
        // layout attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteGroupMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_invite_group_members, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteGroupMembersBinding bind(@NonNull View rootView) {
        EpoxyRecyclerView inviteGroup = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.invite_group);
        if (inviteGroup != null) {
            // The root must be a RelativeLayout. The cast runs only after the list is found, so a
            // wrong root type shows up as a ClassCastException here.
            return new InviteGroupMembersBinding((RelativeLayout) rootView, inviteGroup);
        }
        String missingId = rootView.getResources().getResourceName(R.id.invite_group);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
