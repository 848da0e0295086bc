/*
 * Wraps the layout_share_event_with_groups layout, whose root is a FrameLayout. It exposes a
 * confirm button, two EpoxyRecyclerViews, a button row, an inner ConstraintLayout, a nested title
 * binding and a description text. inflate always delegates to bind. bind resolves the seven IDs in
 * order, wraps the frame_title view in BottomTitleBinding, and throws with the name of the first
 * missing ID. Only a complete set reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class ShareEventGroupsBinding implements ViewBinding {
  /**
   * The outer FrameLayout passed to bind; distinct from frameRoot, which is a descendant found by
   * ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  /**
   * Two fields share the EpoxyRecyclerView type, so swapping them in the constructor call would
   * still compile.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyCarouselOptions;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LinearLayout frameButtons;

  @NonNull
  public final ConstraintLayout frameRoot;

  /**
   * Holds the nested binding built from the frame_title view, not the view itself.
   */
  @NonNull
  public final BottomTitleBinding frameTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private ShareEventGroupsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull EpoxyRecyclerView epoxyCarouselOptions,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LinearLayout frameButtons,
      @NonNull ConstraintLayout frameRoot, @NonNull BottomTitleBinding frameTitle,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.epoxyCarouselOptions = epoxyCarouselOptions;
    this.epoxyList = epoxyList;
    this.frameButtons = frameButtons;
    this.frameRoot = frameRoot;
    this.frameTitle = frameTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEventGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEventGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies LayoutParams, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_share_event_with_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEventGroupsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id carries the most recently searched ID out of this block.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.epoxy_carousel_options;
      // The generic result is cast to EpoxyRecyclerView, so a view with this ID but another class
      // throws ClassCastException rather than being reported missing.
      EpoxyRecyclerView epoxyCarouselOptions = ViewBindings.findChildViewById(rootView, id);
      if (epoxyCarouselOptions == null) {
        break missingId;
      }

      id = R.id.epoxy_list;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.frame_buttons;
      LinearLayout frameButtons = ViewBindings.findChildViewById(rootView, id);
      if (frameButtons == null) {
        break missingId;
      }

      id = R.id.frame_root;
      // Found beneath rootView like the other IDs, so it names an inner ConstraintLayout, not the
      // FrameLayout root.
      ConstraintLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.frame_title;
      // Fetched as a plain View because it is only passed on to BottomTitleBinding.bind; a failure
      // inside that call surfaces from there, not through missingId.
      View frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }
      BottomTitleBinding binding_frameTitle = BottomTitleBinding.bind(frameTitle);

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ShareEventGroupsBinding((FrameLayout) rootView, buttonConfirm, epoxyCarouselOptions, epoxyList, frameButtons, frameRoot, binding_frameTitle, tvDescription);
    }
    // Reached only via break. For example, if tv_description alone is absent, the six earlier
    // lookups and the nested bind succeed first, and the message names tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
