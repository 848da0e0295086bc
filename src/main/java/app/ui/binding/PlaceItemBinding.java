/*
 * Gives typed access to the item_place layout: a progress bar plus title and subtitle text views
 * inside a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind
 * resolves the three children by id in a fixed order and throws a NullPointerException carrying
 * the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar placeProgress;

  /**
   * The same ConstraintLayout as rootView; bind fills both from its one argument, which makes the
   * root reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView placeSubTitleTv;

  @NonNull
  public final AppCompatTextView placeTitleTv;

  private PlaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar placeProgress, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView placeSubTitleTv, @NonNull AppCompatTextView placeTitleTv) {
    this.rootView = rootView;
    this.placeProgress = placeProgress;
    this.root = root;
    this.placeSubTitleTv = placeSubTitleTv;
    this.placeTitleTv = placeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left unattached and gets no layout params generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.place_progress;
      ProgressBar placeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (placeProgress == null) {
        break missingId;
      }

      // Not looked up by id: the root itself fills this field, so it cannot be missing and needs
      // no null check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.place_sub_title_tv;
      AppCompatTextView placeSubTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (placeSubTitleTv == null) {
        break missingId;
      }

      // If the subtitle is found but the title is not, id still holds place_title_tv when the
      // break leaves the block, so that name goes into the message.
      id = R.id.place_title_tv;
      AppCompatTextView placeTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (placeTitleTv == null) {
        break missingId;
      }

      return new PlaceItemBinding((ConstraintLayout) rootView, placeProgress, root, placeSubTitleTv,
          placeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
