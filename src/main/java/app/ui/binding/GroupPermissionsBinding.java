/*
 * Binds the group-permissions screen: two constraint Groups, two nested ConstraintLayouts and four
 * text views, split into an events pair and a group pair of title and value. inflate builds the
 * tree, and bind resolves all eight descendants in a fixed order. It returns a binding only when
 * every one is present. The Group fields are ConstraintLayout helpers that apply visibility to the
 * views they reference, so changing one affects several views at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class GroupPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraintlayout Group rather than a ViewGroup. It holds no children of its own and refers
   * to other views by id.
   */
  @NonNull
  public final Group eventsFeatureGroup;

  @NonNull
  public final Group groupFeatureGroup;

  /**
   * Nested ConstraintLayouts found among the root's descendants, so they are separate objects from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout eventsPermissionsLayout;

  @NonNull
  public final ConstraintLayout groupPermissionsLayout;

  @NonNull
  public final AppCompatTextView eventsPermissionsTitle;

  @NonNull
  public final AppCompatTextView eventsPermissionsValue;

  @NonNull
  public final AppCompatTextView groupPermissionsTitle;

  @NonNull
  public final AppCompatTextView groupPermissionsValue;

  /**
   * The eight view arguments follow the root in the order bind looks them up. Only bind calls
   * this.
   */
  private GroupPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group eventsFeatureGroup, @NonNull Group groupFeatureGroup,
      @NonNull ConstraintLayout eventsPermissionsLayout,
      @NonNull ConstraintLayout groupPermissionsLayout,
      @NonNull AppCompatTextView eventsPermissionsTitle,
      @NonNull AppCompatTextView eventsPermissionsValue,
      @NonNull AppCompatTextView groupPermissionsTitle,
      @NonNull AppCompatTextView groupPermissionsValue) {
    this.rootView = rootView;
    this.eventsFeatureGroup = eventsFeatureGroup;
    this.groupFeatureGroup = groupFeatureGroup;
    this.eventsPermissionsLayout = eventsPermissionsLayout;
    this.groupPermissionsLayout = groupPermissionsLayout;
    this.eventsPermissionsTitle = eventsPermissionsTitle;
    this.eventsPermissionsValue = eventsPermissionsValue;
    this.groupPermissionsTitle = groupPermissionsTitle;
    this.groupPermissionsValue = groupPermissionsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent contributes only layout params. Attaching is
    // done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_group_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPermissionsBinding bind(@NonNull View rootView) {
    // Tracks the lookup underway, and its order decides which id is reported. If both
    // group_features_group and text_permissions_features_group_value are missing, the message
    // names group_features_group, the second lookup.
    int id;
    missingId: {
      id = R.id.group_features_events;
      Group eventsFeatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventsFeatureGroup == null) {
        break missingId;
      }

      id = R.id.group_features_group;
      Group groupFeatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupFeatureGroup == null) {
        break missingId;
      }

      id = R.id.layout_permissions_features_events;
      // findChildViewById calls findViewById on each child of rootView, so it also finds views
      // nested inside these inner layouts.
      ConstraintLayout eventsPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_permissions_features_group;
      ConstraintLayout groupPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.text_permissions_features_events_title;
      AppCompatTextView eventsPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsPermissionsTitle == null) {
        break missingId;
      }

      id = R.id.text_permissions_features_events_value;
      AppCompatTextView eventsPermissionsValue = ViewBindings.findChildViewById(rootView, id);
      if (eventsPermissionsValue == null) {
        break missingId;
      }

      id = R.id.text_permissions_features_group_title;
      AppCompatTextView groupPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissionsTitle == null) {
        break missingId;
      }

      id = R.id.text_permissions_features_group_value;
      AppCompatTextView groupPermissionsValue = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissionsValue == null) {
        break missingId;
      }

      // Reached once all eight lookups have succeeded. The root cast requires the layout root to
      // be a ConstraintLayout.
      return new GroupPermissionsBinding((ConstraintLayout) rootView, eventsFeatureGroup,
          groupFeatureGroup, eventsPermissionsLayout, groupPermissionsLayout,
          eventsPermissionsTitle, eventsPermissionsValue, groupPermissionsTitle,
          groupPermissionsValue);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
