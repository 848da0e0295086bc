/*
 * Gives typed access to a layout with a ConstraintLayout root holding a save button, a
 * LinearLayout, a RecyclerView, an empty-list text, a progress bar and a title. Inflate builds the
 * tree from the layout resource and hands its root to bind. bind resolves all six children by id
 * and throws with the first missing id's resource name, so a returned binding has every field set.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveEvents;

  /**
   * Found under the id constrain_layout and cast to LinearLayout; a view of another type under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerEvents;

  @NonNull
  public final AppCompatTextView textListEmpty;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  private ReviewDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveEvents, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView recyclerEvents, @NonNull AppCompatTextView textListEmpty,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonSaveEvents = buttonSaveEvents;
    this.containerLayout = containerLayout;
    this.recyclerEvents = recyclerEvents;
    this.textListEmpty = textListEmpty;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource read here must contain all six ids looked up below, or bind throws.
    View root = inflater.inflate(R.layout.fragment_review_document_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDocumentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // The ids are checked in the order written, so when the recycler and the title are both
    // missing, the recycler's id appears in the message because it is checked third.
    missingId: {
      id = R.id.button_save_events;
      MaterialButton buttonSaveEvents = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEvents == null) {
        break missingId;
      }

      id = R.id.constrain_layout;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.doc_preview_recycler_events;
      RecyclerView recyclerEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvents == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      AppCompatTextView textListEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textListEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ContentLoadingProgressBar is the androidx progress bar that delays showing and hiding; the
      // cast requires that exact type or a subclass.
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the two AppCompatTextView arguments
      // would compile in swapped places, so their order must be kept by hand.
      return new ReviewDocumentBinding((ConstraintLayout) rootView, buttonSaveEvents,
          containerLayout, recyclerEvents, textListEmpty, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
