/*
 * Binds a group-members layout with a LinearLayout root holding four required views. These are an
 * EpoxyRecyclerView, a member-count text, an inner ConstraintLayout and a subscription info text.
 * The inflate overloads create the root and pass it to bind. bind looks the four up in a fixed
 * order and throws a NullPointerException naming the first missing id. Fields are set once in the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

public final class LanvoRaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EpoxyRecyclerView groupMembers;
    @NonNull
    public final AppCompatTextView groupMembersCount;
    @NonNull
    public final ConstraintLayout groupMembersRoot;
    @NonNull
    public final AppCompatTextView textGroupInfoSubscription;

    /**
     * groupMembersRoot is a child found by id, so unlike rootView it is a separate view inside the
     * LinearLayout root.
     */
    private LanvoRaBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView groupMembers, @NonNull AppCompatTextView groupMembersCount, @NonNull ConstraintLayout groupMembersRoot, @NonNull AppCompatTextView textGroupInfoSubscription) {
        this.rootView = rootView;
        this.groupMembers = groupMembers;
        this.groupMembersCount = groupMembersCount;
        this.groupMembersRoot = groupMembersRoot;
        this.textGroupInfoSubscription = textGroupInfoSubscription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LanvoRaBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached, and the root gets no parent from which to build layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanvoRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.epoxy_group_family, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanvoRaBinding bind(@NonNull View rootView) {
        // id2 tracks the lookup in progress. For example, if the list and the count are found but
        // epoxy_group_members_root is not, the message names epoxy_group_members_root.
        int id2 = R.id.epoxy_group_members;
        EpoxyRecyclerView groupMembers = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.epoxy_group_members);
        if (groupMembers != null) {
            id2 = R.id.epoxy_group_members_count;
            AppCompatTextView groupMembersCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.epoxy_group_members_count);
            if (groupMembersCount != null) {
                id2 = R.id.epoxy_group_members_root;
                // This lookup is cast to ConstraintLayout. A view with this id of another class
                // fails with a ClassCastException rather than the missing-view message.
                ConstraintLayout groupMembersRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.epoxy_group_members_root);
                if (groupMembersRoot != null) {
                    id2 = R.id.epoxy_text_group_info_subscription;
                    AppCompatTextView textGroupInfoSubscription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.epoxy_text_group_info_subscription);
                    if (textGroupInfoSubscription != null) {
                        // The root is cast to LinearLayout last, so a wrong root type is detected
                        // only after all four children exist.
                        return new LanvoRaBinding((LinearLayout) rootView, groupMembers, groupMembersCount, groupMembersRoot, textGroupInfoSubscription);
                    }
                }
            }
        }
        // getResourceName gives the full resource name of id2, which is the first id whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
