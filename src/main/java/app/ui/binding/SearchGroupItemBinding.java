/*
 * Binds a search-result row for a group. The row's ConstraintLayout root holds two images, a
 * nested ConstraintLayout, a guideline, a name text, a subtitle text and an arrow image. The
 * inflate overloads create the root and pass it to bind. bind looks up the seven children in a
 * fixed order and reuses the root itself as contentLayout. It builds the binding only when every
 * child is found, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SearchGroupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageGroup;
    @NonNull
    public final AppCompatImageView imageSync;
    @NonNull
    public final ConstraintLayout layoutEventLeft;
    @NonNull
    public final Guideline lineBottomImage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textGroupName;
    @NonNull
    public final AppCompatTextView textGroupSubtitle;
    @NonNull
    public final AppCompatImageView viewArrowRight;

    /**
     * bind passes the root for both rootView and contentLayout, so those two fields hold the same
     * view. The parameter order also differs from the field declaration order.
     */
    private SearchGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageGroup, @NonNull AppCompatImageView imageSync, @NonNull ConstraintLayout layoutEventLeft, @NonNull ConstraintLayout contentLayout, @NonNull Guideline lineBottomImage, @NonNull AppCompatTextView textGroupName, @NonNull AppCompatTextView textGroupSubtitle, @NonNull AppCompatImageView viewArrowRight) {
        this.rootView = rootView;
        this.imageGroup = imageGroup;
        this.imageSync = imageSync;
        this.layoutEventLeft = layoutEventLeft;
        this.contentLayout = contentLayout;
        this.lineBottomImage = lineBottomImage;
        this.textGroupName = textGroupName;
        this.textGroupSubtitle = textGroupSubtitle;
        this.viewArrowRight = viewArrowRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, the root is not attached, and its parent-dependent layout
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only selects the layout-params type for the root, because attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.item_search_group_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchGroupItemBinding bind(@NonNull View rootView) {
        // id2 is reassigned before each lookup. For example, if image_group and image_sync exist
        // but layout_event_left does not, the message names layout_event_left.
        int id2 = R.id.image_group;
        AppCompatImageView imageGroup = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_group);
        if (imageGroup != null) {
            id2 = R.id.image_sync;
            AppCompatImageView imageSync = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_sync);
            if (imageSync != null) {
                id2 = R.id.layout_event_left;
                // layoutEventLeft is a nested ConstraintLayout found by id, distinct from the
                // root.
                ConstraintLayout layoutEventLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_event_left);
                if (layoutEventLeft != null) {
                    // contentLayout comes from the root itself, not from a lookup, so no id is
                    // recorded for it. A non-ConstraintLayout root fails here with a
                    // ClassCastException once the first three children exist.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id2 = R.id.line_bottom_image;
                    // The guideline must exist like any other child view; its absence stops the
                    // chain.
                    Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_bottom_image);
                    if (lineBottomImage != null) {
                        id2 = R.id.text_group_name;
                        AppCompatTextView textGroupName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_group_name);
                        if (textGroupName != null) {
                            // Text lookups are cast to AppCompatTextView. A view with this id of
                            // another class throws a ClassCastException, not the missing-view
                            // message.
                            id2 = R.id.text_group_subtitle;
                            AppCompatTextView textGroupSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_group_subtitle);
                            if (textGroupSubtitle != null) {
                                id2 = R.id.view_arrow_right;
                                AppCompatImageView viewArrowRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_arrow_right);
                                if (viewArrowRight != null) {
                                    // Reached only when all seven children were found. The root is
                                    // cast again for rootView and yields the same object as
                                    // contentLayout.
                                    return new SearchGroupItemBinding((ConstraintLayout) rootView, imageGroup, imageSync, layoutEventLeft, contentLayout, lineBottomImage, textGroupName, textGroupSubtitle, viewArrowRight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id2, which is the first lookup that returned
        // null, into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
