package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>layout_invite_bottom_sheet.xml</code>
 *
 * @see ViewBinding
 */
public final class InviteBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is distinct from frameRoot, which is a descendant
   * ConstraintLayout.
   */
  private final FrameLayout root;

  public final MaterialButton confirmButton;

  public final EpoxyRecyclerView carouselList;

  public final EpoxyRecyclerView participantList;

  public final LinearLayout buttonsFrame;

  public final ConstraintLayout frameRoot;

  public final BottomTitleBinding titleBinding;

  private InviteBottomSheetBinding(FrameLayout root, MaterialButton confirmButton,
      EpoxyRecyclerView carouselList, EpoxyRecyclerView participantList, LinearLayout buttonsFrame,
      ConstraintLayout frameRoot, BottomTitleBinding titleBinding) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.carouselList = carouselList;
    this.participantList = participantList;
    this.buttonsFrame = buttonsFrame;
    this.frameRoot = frameRoot;
    this.titleBinding = titleBinding;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static InviteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the {@link View}, bind its views to the reference fields and optionally
   * add it to a {@link ViewGroup} parent.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @param parent Optional parent to add the View to
   * @param attachToParent Whether or not to attach the View to the parent.
   * @return The result binding.
   */
  @NonNull
  public static InviteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.layout_invite_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views of the layout to the reference fields.
   *
   * @param rootView The root view of the layout.
   * @return The result binding.
   */
  @NonNull
  public static InviteBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. The error names only that view even
    // if others are also absent.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.epoxy_carousel_options;
      // Both lists are EpoxyRecyclerViews found by different ids. Swapping the ids in the layout
      // would swap the fields without any error.
      EpoxyRecyclerView carouselList = ViewBindings.findChildViewById(rootView, id);
      if (carouselList == null) {
        break missingId;
      }

      id = R.id.epoxy_list;
      EpoxyRecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.frame_buttons;
      LinearLayout buttonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFrame == null) {
        break missingId;
      }

      id = R.id.frame_root;
      // A descendant with id frame_root, not the root passed to the constructor.
      ConstraintLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.frame_title;
      // Fetched as a plain View because it is the root of a nested layout, bound through
      // BottomTitleBinding.
      View frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }
      // Runs only after all other children are found. Any exception it throws leaves this method
      // uncaught.
      BottomTitleBinding titleBinding = BottomTitleBinding.bind(frameTitle);

      // The root cast comes last, so a non-FrameLayout root fails only after all six lookups
      // succeed.
      return new InviteBottomSheetBinding((FrameLayout) rootView, confirmButton, carouselList,
          participantList, buttonsFrame, frameRoot, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
