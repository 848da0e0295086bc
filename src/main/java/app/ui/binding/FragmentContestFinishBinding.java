/*
 * Collects the views of fragment_contest_finish, whose root is a NestedScrollView, into typed
 * fields: a button, an image, two guidelines and four text views. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be used on its own for a root inflated
 * elsewhere. bind looks up all eight children in field order and stops at the first one absent,
 * turning its ID into a resource name for the NullPointerException message, so a returned binding
 * never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FragmentContestFinishBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContestFinishHowWork;

  @NonNull
  public final AppCompatImageView imageContestFinishPrize;

  /**
   * Guidelines are looked up like any other child, so the layout must give line_left and
   * line_right these IDs or bind fails.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView textContestFinishByAmount;

  @NonNull
  public final AppCompatTextView textContestFinishOver;

  @NonNull
  public final AppCompatTextView textContestFinishPosition;

  @NonNull
  public final AppCompatTextView textContestFinishThankYou;

  private FragmentContestFinishBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContestFinishHowWork,
      @NonNull AppCompatImageView imageContestFinishPrize, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull AppCompatTextView textContestFinishByAmount,
      @NonNull AppCompatTextView textContestFinishOver,
      @NonNull AppCompatTextView textContestFinishPosition,
      @NonNull AppCompatTextView textContestFinishThankYou) {
    this.rootView = rootView;
    this.btnContestFinishHowWork = btnContestFinishHowWork;
    this.imageContestFinishPrize = imageContestFinishPrize;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.textContestFinishByAmount = textContestFinishByAmount;
    this.textContestFinishOver = textContestFinishOver;
    this.textContestFinishPosition = textContestFinishPosition;
    this.textContestFinishThankYou = textContestFinishThankYou;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply; attaching is left
    // to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contest_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestFinishBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup: if the first four children are found and
        // text_contest_finish_by_amount is not, the break leaves id at that value and the message
        // names it, without checking the remaining three.
        int id;
        missingId: {
            id = R.id.btn_contest_finish_how_work;
      AppCompatButton btnContestFinishHowWork = ViewBindings.findChildViewById(rootView, id);
      if (btnContestFinishHowWork == null) {
        break missingId;
      }

      id = R.id.image_contest_finish_prize;
      AppCompatImageView imageContestFinishPrize = ViewBindings.findChildViewById(rootView, id);
      if (imageContestFinishPrize == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text_contest_finish_by_amount;
      AppCompatTextView textContestFinishByAmount = ViewBindings.findChildViewById(rootView, id);
      if (textContestFinishByAmount == null) {
        break missingId;
      }

      id = R.id.text_contest_finish_over;
      AppCompatTextView textContestFinishOver = ViewBindings.findChildViewById(rootView, id);
      if (textContestFinishOver == null) {
        break missingId;
      }

      id = R.id.text_contest_finish_position;
      AppCompatTextView textContestFinishPosition = ViewBindings.findChildViewById(rootView, id);
      if (textContestFinishPosition == null) {
        break missingId;
      }

      id = R.id.text_contest_finish_thank_you;
      AppCompatTextView textContestFinishThankYou = ViewBindings.findChildViewById(rootView, id);
      if (textContestFinishThankYou == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all eight children are found, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new FragmentContestFinishBinding((NestedScrollView) rootView,
          btnContestFinishHowWork, imageContestFinishPrize, lineLeft, lineRight,
          textContestFinishByAmount, textContestFinishOver, textContestFinishPosition,
          textContestFinishThankYou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
