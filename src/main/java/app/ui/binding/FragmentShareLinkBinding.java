/*
 * Binds the share-link screen, with a ConstraintLayout root, to an image view, two inner
 * ConstraintLayouts, a guideline, a RecyclerView and three text views. inflate always delegates to
 * bind, which looks up the eight children in declaration order. It builds the binding only when
 * all eight resolve; otherwise it throws a NullPointerException with the resource name of the
 * first missing one. The object only holds references and does no work of its own, so callers set
 * text, images and adapters through its public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FragmentShareLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageShareGroup;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  @NonNull
  public final ConstraintLayout layoutText;

  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final RecyclerView recyclerShareActions;

  @NonNull
  public final AppCompatTextView textShareGroupDescription;

  @NonNull
  public final AppCompatTextView textShareGroupLink;

  @NonNull
  public final AppCompatTextView textShareGroupName;

  private FragmentShareLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageShareGroup, @NonNull ConstraintLayout layoutEventLeft,
      @NonNull ConstraintLayout layoutText, @NonNull Guideline lineBottomImage,
      @NonNull RecyclerView recyclerShareActions,
      @NonNull AppCompatTextView textShareGroupDescription,
      @NonNull AppCompatTextView textShareGroupLink, @NonNull AppCompatTextView textShareGroupName) {
    this.rootView = rootView;
    this.imageShareGroup = imageShareGroup;
    this.layoutEventLeft = layoutEventLeft;
    this.layoutText = layoutText;
    this.lineBottomImage = lineBottomImage;
    this.recyclerShareActions = recyclerShareActions;
    this.textShareGroupDescription = textShareGroupDescription;
    this.textShareGroupLink = textShareGroupLink;
    this.textShareGroupName = textShareGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only contributes layout params, and attaching
    // happens by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the error path always reports the child that
    // stopped the chain. If the first seven resolve and text_share_group_name does not, that is
    // the name in the message.
    missingId: {
      id = R.id.image_share_group;
      AppCompatImageView imageShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageShareGroup == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      id = R.id.layout_text;
      ConstraintLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so a layout without line_bottom_image fails
      // bind even though the guideline draws nothing.
      id = R.id.line_bottom_image;
      Guideline lineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.recycler_share_actions;
      RecyclerView recyclerShareActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShareActions == null) {
        break missingId;
      }

      id = R.id.text_share_group_description;
      AppCompatTextView textShareGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (textShareGroupDescription == null) {
        break missingId;
      }

      id = R.id.text_share_group_link;
      AppCompatTextView textShareGroupLink = ViewBindings.findChildViewById(rootView, id);
      if (textShareGroupLink == null) {
        break missingId;
      }

      id = R.id.text_share_group_name;
      AppCompatTextView textShareGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textShareGroupName == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The root is cast rather than looked
      // up, so a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentShareLinkBinding((ConstraintLayout) rootView, imageShareGroup,
          layoutEventLeft, layoutText, lineBottomImage, recyclerShareActions,
          textShareGroupDescription, textShareGroupLink, textShareGroupName);
    }
    // Turns the numeric id left by the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
