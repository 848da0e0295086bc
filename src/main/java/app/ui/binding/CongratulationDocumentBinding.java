/*
 * Gives typed access to the views of the fragment_congratulation_document layout, whose root must
 * be a CardView. Both inflate overloads inflate that layout and pass the new tree to bind. bind
 * finds six required children by id and either builds an instance through the private constructor
 * or throws a NullPointerException naming the first child it could not find. All fields are final
 * and set once, so an instance never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

/**
 * The constructor is private, so instances come only from bind, and bind passes it only views it
 * has already checked for null.
 */
public final class CongratulationDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatButton buttonCongratulationContinue;

  @NonNull
  public final AppCompatImageView imageCongratulationDone;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatTextView textCongratulationDescription;

  @NonNull
  public final AppCompatTextView textCongratulationSubtitle;

  @NonNull
  public final AppCompatTextView textCongratulationTitle;

  private CongratulationDocumentBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonCongratulationContinue,
      @NonNull AppCompatImageView imageCongratulationDone, @NonNull Guideline lineTop,
      @NonNull AppCompatTextView textCongratulationDescription,
      @NonNull AppCompatTextView textCongratulationSubtitle,
      @NonNull AppCompatTextView textCongratulationTitle) {
    this.root = rootView;
    this.buttonCongratulationContinue = buttonCongratulationContinue;
    this.imageCongratulationDone = imageCongratulationDone;
    this.lineTop = lineTop;
    this.textCongratulationDescription = textCongratulationDescription;
    this.textCongratulationSubtitle = textCongratulationSubtitle;
    this.textCongratulationTitle = textCongratulationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static CongratulationDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets a non-null parent supply the root's LayoutParams.
   * The root is then added by hand only when attachToParent is true, and that case needs a
   * non-null parent or addView fails with a NullPointerException.
   */
  @NonNull
  public static CongratulationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_congratulation_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationDocumentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block before the return and lands on the throw below, with id
    // still holding the id of the lookup that found nothing.
    missingId: {
      id = R.id.button_congratulation_continue;
      AppCompatButton buttonCongratulationContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonCongratulationContinue == null) {
        break missingId;
      }

      id = R.id.image_congratulation_done;
      AppCompatImageView imageCongratulationDone = ViewBindings.findChildViewById(rootView, id);
      if (imageCongratulationDone == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.text_congratulation_description;
      AppCompatTextView textCongratulationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCongratulationDescription == null) {
        break missingId;
      }

      id = R.id.text_congratulation_subtitle;
      AppCompatTextView textCongratulationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textCongratulationSubtitle == null) {
        break missingId;
      }

      id = R.id.text_congratulation_title;
      AppCompatTextView textCongratulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCongratulationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CardView, even if all six
      // children were found.
      return new CongratulationDocumentBinding((CardView) rootView, buttonCongratulationContinue,
          imageCongratulationDone, lineTop, textCongratulationDescription,
          textCongratulationSubtitle, textCongratulationTitle);
    }
    // For example, with image_congratulation_done absent the first lookup succeeds and the second
    // breaks. The message then ends with that id's full resource name in the form
    // package:id/image_congratulation_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
