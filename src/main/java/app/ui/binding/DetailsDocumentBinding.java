/*
 * Gives typed access to the views of the fragment_details_document layout: a document image, an
 * editable title inside a TextInputLayout, a share button, a RecyclerView of groups and an
 * add-group row. inflate inflates the layout without attaching and hands the root to bind. bind
 * resolves all eight children by id in order and builds the instance, or throws naming the first
 * id it could not find. Fields are final and set only through the private constructor, so a
 * returned binding never holds null references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class DetailsDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under button_share_with_a_group, which differs from the field name.
   */
  @NonNull
  public final AppCompatImageButton buttonShareWithGroup;

  /**
   * editDocumentTitle and inputDocumentTitle are found separately by their own ids; bind does not
   * check that the edit text sits inside this TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText editDocumentTitle;

  @NonNull
  public final LinearLayout frameAddGroup;

  @NonNull
  public final AppCompatImageView imageDocument;

  @NonNull
  public final TextInputLayout inputDocumentTitle;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final AppCompatTextView textAddGroup;

  @NonNull
  public final AppCompatTextView textAddedTo;

  private DetailsDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonShareWithGroup,
      @NonNull AppCompatEditText editDocumentTitle, @NonNull LinearLayout frameAddGroup,
      @NonNull AppCompatImageView imageDocument, @NonNull TextInputLayout inputDocumentTitle,
      @NonNull RecyclerView recyclerGroups, @NonNull AppCompatTextView textAddGroup,
      @NonNull AppCompatTextView textAddedTo) {
    this.rootView = rootView;
    this.buttonShareWithGroup = buttonShareWithGroup;
    this.editDocumentTitle = editDocumentTitle;
    this.frameAddGroup = frameAddGroup;
    this.imageDocument = imageDocument;
    this.inputDocumentTitle = inputDocumentTitle;
    this.recyclerGroups = recyclerGroups;
    this.textAddGroup = textAddGroup;
    this.textAddedTo = textAddedTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the layout root that bind
    // expects. Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsDocumentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id set to that view's id. Views are tried in the
    // order listed, so a layout lacking both frame_add_group and text_added_to reports
    // frame_add_group.
    missingId: {
      id = R.id.button_share_with_a_group;
      AppCompatImageButton buttonShareWithGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareWithGroup == null) {
        break missingId;
      }

      id = R.id.edit_document_title;
      AppCompatEditText editDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (editDocumentTitle == null) {
        break missingId;
      }

      id = R.id.frame_add_group;
      LinearLayout frameAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (frameAddGroup == null) {
        break missingId;
      }

      id = R.id.image_document;
      AppCompatImageView imageDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageDocument == null) {
        break missingId;
      }

      id = R.id.input_document_title;
      TextInputLayout inputDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputDocumentTitle == null) {
        break missingId;
      }

      id = R.id.recycler_groups;
      RecyclerView recyclerGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroups == null) {
        break missingId;
      }

      id = R.id.text_add_group;
      AppCompatTextView textAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textAddGroup == null) {
        break missingId;
      }

      id = R.id.text_added_to;
      AppCompatTextView textAddedTo = ViewBindings.findChildViewById(rootView, id);
      if (textAddedTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DetailsDocumentBinding((ConstraintLayout) rootView, buttonShareWithGroup,
          editDocumentTitle, frameAddGroup, imageDocument, inputDocumentTitle, recyclerGroups,
          textAddGroup, textAddedTo);
    }
    // Resolves the int id to its full resource name for the message; this runs only after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
