/*
 * Binds the compose-event layout, which has two material buttons, an Epoxy recycler, a frame and a
 * progress section under a ConstraintLayout root. Both inflate overloads and direct callers funnel
 * into bind. bind resolves the children in declaration order and wraps the progress view in its
 * own ContentProgressBinding before building the object. A child that cannot be found stops
 * binding with an exception naming its resource id, so a constructed instance has every reference
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class ComposeEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChooseFamilyMembers;

  @NonNull
  public final MaterialButton buttonCreateEvent;

  @NonNull
  public final EpoxyRecyclerView epoxyComposeEvent;

  @NonNull
  public final FrameLayout frameChooseFamilyMembers;

  @NonNull
  public final ContentProgressBinding loadingProgress;

  /**
   * loadingProgress arrives already wrapped, so callers reach the progress views through that
   * nested binding rather than through a raw View.
   */
  private ComposeEventBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton buttonChooseFamilyMembers,
      @NonNull final MaterialButton buttonCreateEvent,
      @NonNull final EpoxyRecyclerView epoxyComposeEvent,
      @NonNull final FrameLayout frameChooseFamilyMembers,
      @NonNull final ContentProgressBinding loadingProgress) {
    this.rootView = rootView;
    this.buttonChooseFamilyMembers = buttonChooseFamilyMembers;
    this.buttonCreateEvent = buttonCreateEvent;
    this.epoxyComposeEvent = epoxyComposeEvent;
    this.frameChooseFamilyMembers = frameChooseFamilyMembers;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The returned view is the layout
    // root that bind expects.
    final View root = inflater.inflate(R.layout.fragment_compose_event, parent, false);
    // The branch needs a non-null parent. The single-argument overload passes false, so it skips
    // this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The same id variable records the most recent lookup, so the shared throw after the block
    // reports exactly the first child that was not found.
    missingId: {
      id = R.id.button_choose_family_members;
      final MaterialButton buttonChooseFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFamilyMembers == null) {
        break missingId;
      }

      id = R.id.button_create_event;
      final MaterialButton buttonCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateEvent == null) {
        break missingId;
      }

      id = R.id.epoxy_compose_event;
      final EpoxyRecyclerView epoxyComposeEvent = ViewBindings.findChildViewById(rootView, id);
      if (epoxyComposeEvent == null) {
        break missingId;
      }

      id = R.id.frame_choose_family_members;
      final FrameLayout frameChooseFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (frameChooseFamilyMembers == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // Kept as a plain View because it is the root handed to ContentProgressBinding.bind on the
      // next line, which resolves the progress section's own children.
      final View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      final ContentProgressBinding binding_loadingProgress = ContentProgressBinding.bind(loadingProgress);

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new ComposeEventBinding((ConstraintLayout) rootView, buttonChooseFamilyMembers, buttonCreateEvent, epoxyComposeEvent, frameChooseFamilyMembers, binding_loadingProgress);
    }
    // Converts the failing numeric id into its resource name so the message says which view the
    // layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
