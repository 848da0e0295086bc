/*
 * Binds the user feedback card layout. A CardView root holds a ConstraintLayout content area with
 * top, center and sub text views, a rating bar, an edit field and an action button. inflate builds
 * the layout and passes its root to bind. bind looks up seven children by ID in a fixed order and
 * throws, naming the first missing ID, if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class UserFeedbackBinding implements ViewBinding {
  /**
   * This is the outer CardView. It is distinct from contentLayout, which is a child found under
   * the root_view ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonNewsAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText editPartner;

  @NonNull
  public final AppCompatRatingBar ratingFeedback;

  @NonNull
  public final AppCompatTextView textFeedbackCenter;

  @NonNull
  public final AppCompatTextView textFeedbackSub;

  @NonNull
  public final AppCompatTextView textFeedbackTop;

  /**
   * The parameter order puts contentLayout fifth, while it is declared as the second field. bind
   * passes arguments in parameter order, and the three text views share a type, so a swap among
   * them would still compile.
   */
  private UserFeedbackBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonNewsAction,
      @NonNull AppCompatEditText editPartner, @NonNull AppCompatRatingBar ratingFeedback,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textFeedbackCenter,
      @NonNull AppCompatTextView textFeedbackSub, @NonNull AppCompatTextView textFeedbackTop) {
    this.rootView = rootView;
    this.buttonNewsAction = buttonNewsAction;
    this.contentLayout = contentLayout;
    this.editPartner = editPartner;
    this.ratingFeedback = ratingFeedback;
    this.textFeedbackCenter = textFeedbackCenter;
    this.textFeedbackSub = textFeedbackSub;
    this.textFeedbackTop = textFeedbackTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the card root, not the parent, is returned. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried for the message. For example, if rating_feedback is absent, two
    // lookups succeed and the third breaks out with id set to rating_feedback.
    int id;
    missingId: {
      id = R.id.button_news_action;
      AppCompatButton buttonNewsAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewsAction == null) {
        break missingId;
      }

      id = R.id.edit_partner;
      AppCompatEditText editPartner = ViewBindings.findChildViewById(rootView, id);
      if (editPartner == null) {
        break missingId;
      }

      id = R.id.rating_feedback;
      AppCompatRatingBar ratingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingFeedback == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Despite its ID name, this is a child of the card, found by searching below the root. It is
      // not the view that getRoot returns.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_feedback_center;
      AppCompatTextView textFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackCenter == null) {
        break missingId;
      }

      id = R.id.text_feedback_sub;
      AppCompatTextView textFeedbackSub = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackSub == null) {
        break missingId;
      }

      id = R.id.text_feedback_top;
      AppCompatTextView textFeedbackTop = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackTop == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new UserFeedbackBinding((CardView) rootView, buttonNewsAction, editPartner,
          ratingFeedback, contentLayout, textFeedbackCenter, textFeedbackSub, textFeedbackTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
