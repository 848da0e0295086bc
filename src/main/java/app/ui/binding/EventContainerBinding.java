/*
 * Wraps the views of the fragment_container_events layout so callers reach them as typed final
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated view to bind. Both routes end in bind, which finds
 * all nine required children, fails on the first absent one, and passes the rest to the private
 * constructor. Four of the views are also exposed under a second field name, and both names hold
 * the very same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarsCollection;

public final class EventContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to CoordinatorLayout, so a layout
   * whose root is another type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AvatarsCollection avatarsFamilyMember;

  @NonNull
  public final AppCompatImageView buttonSearchEvents;

  @NonNull
  public final FrameLayout containerEvents;

  @NonNull
  public final FloatingActionButton fabAddEvent;

  @NonNull
  public final ConstraintLayout layoutFamily;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textFamilyMember;

  @NonNull
  public final View viewSearchBottom;

  @NonNull
  public final View viewShadowSearchBar;

  /** avatarsFamilyMember under the name FamilyFragment uses. */
  @NonNull
  public final AvatarsCollection avatarsCollection;

  /** layoutFamily under the name FamilyFragment uses. */
  @NonNull
  public final ConstraintLayout familyLayout;

  /** textFamilyMember under the name FamilyFragment uses. */
  @NonNull
  public final AppCompatTextView memberText;

  /** buttonSearchEvents under the name FamilyFragment uses. */
  @NonNull
  public final AppCompatImageView searchButton;

  /**
   * Only bind calls this, and it does so only after every view was found, so the constructor
   * itself checks nothing.
   */
  private EventContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AvatarsCollection avatarsFamilyMember, @NonNull AppCompatImageView buttonSearchEvents,
      @NonNull FrameLayout containerEvents, @NonNull FloatingActionButton fabAddEvent,
      @NonNull ConstraintLayout layoutFamily, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textFamilyMember, @NonNull View viewSearchBottom,
      @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    // The alias fields take the same parameters as their primary fields. For example,
    // avatarsCollection and avatarsFamilyMember are one object, so a change made through either
    // name shows through the other.
    this.avatarsCollection = avatarsFamilyMember;
    this.familyLayout = layoutFamily;
    this.memberText = textFamilyMember;
    this.searchButton = buttonSearchEvents;
    this.avatarsFamilyMember = avatarsFamilyMember;
    this.buttonSearchEvents = buttonSearchEvents;
    this.containerEvents = containerEvents;
    this.fabAddEvent = fabAddEvent;
    this.layoutFamily = layoutFamily;
    this.tabLayout = tabLayout;
    this.textFamilyMember = textFamilyMember;
    this.viewSearchBottom = viewSearchBottom;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no container to build layout params from and
   * the root is left detached.
   */
  @NonNull
  public static EventContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the inflater build matching layout
    // params, and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its resource id in id before the lookup, so breaking out of this labeled
    // block leaves id on the view that was not found. The code after the block is reached only
    // through such a break, since success returns from inside it.
    missingId: {
      id = R.id.avatars_family_member;
      AvatarsCollection avatarsFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (avatarsFamilyMember == null) {
        break missingId;
      }

      id = R.id.button_search_events;
      AppCompatImageView buttonSearchEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchEvents == null) {
        break missingId;
      }

      id = R.id.container_events;
      FrameLayout containerEvents = ViewBindings.findChildViewById(rootView, id);
      if (containerEvents == null) {
        break missingId;
      }

      id = R.id.fab_add_event;
      FloatingActionButton fabAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (fabAddEvent == null) {
        break missingId;
      }

      id = R.id.layout_family;
      ConstraintLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_family_member;
      AppCompatTextView textFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMember == null) {
        break missingId;
      }

      id = R.id.view_search_bottom;
      View viewSearchBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBottom == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new EventContainerBinding((CoordinatorLayout) rootView, avatarsFamilyMember,
          buttonSearchEvents, containerEvents, fabAddEvent, layoutFamily, tabLayout,
          textFamilyMember, viewSearchBottom, viewShadowSearchBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the id rather than a number. The local String may reuse the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
