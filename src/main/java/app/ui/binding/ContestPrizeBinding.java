/*
 * Gives typed access to a layout rooted in a NestedScrollView that holds three buttons, a prize
 * image, two guidelines and four text views. The inflate overloads build the tree from the layout
 * resource and delegate to bind. bind resolves all ten children by id before creating the binding,
 * so a returned binding has every field set. Lookup order follows the ids, not the field order,
 * and that order decides which id a failure reports.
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

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContestPrizeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the NestedScrollView type, so callers can use its
   * scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCongratulations;

  @NonNull
  public final AppCompatButton buttonGift;

  @NonNull
  public final AppCompatButton buttonHowWork;

  @NonNull
  public final AppCompatImageView imagePrize;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView textFinishPrizeByAmount;

  @NonNull
  public final AppCompatTextView textPrizeOver;

  @NonNull
  public final AppCompatTextView textPrizePosition;

  @NonNull
  public final AppCompatTextView textPrizeWinner;

  private ContestPrizeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonCongratulations, @NonNull AppCompatButton buttonGift,
      @NonNull AppCompatButton buttonHowWork, @NonNull AppCompatImageView imagePrize,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull AppCompatTextView textFinishPrizeByAmount, @NonNull AppCompatTextView textPrizeOver,
      @NonNull AppCompatTextView textPrizePosition, @NonNull AppCompatTextView textPrizeWinner) {
    this.rootView = rootView;
    this.buttonCongratulations = buttonCongratulations;
    this.buttonGift = buttonGift;
    this.buttonHowWork = buttonHowWork;
    this.imagePrize = imagePrize;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.textFinishPrizeByAmount = textFinishPrizeByAmount;
    this.textPrizeOver = textPrizeOver;
    this.textPrizePosition = textPrizePosition;
    this.textPrizeWinner = textPrizeWinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the new root; with true the
    // inflater would return the parent, and bind would then search the wrong tree and fail its
    // cast.
    View root = inflater.inflate(R.layout.fragment_contest_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestPrizeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup leaves id naming the view that was sought and jumps past the return. For
    // example, if both the prize image and the winner text are missing, the image is checked
    // second and its id is the one in the exception.
    missingId: {
      id = R.id.btn_contest_prize_how_work;
      AppCompatButton buttonHowWork = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHowWork == null) {
        break missingId;
      }

      id = R.id.image_contest_prize_prize;
      AppCompatImageView imagePrize = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePrize == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text_contest_finish_prize_by_amount;
      AppCompatTextView textFinishPrizeByAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFinishPrizeByAmount == null) {
        break missingId;
      }

      // The cast to AppCompatButton throws ClassCastException if the view under this id is of
      // another type, which bypasses the missing-id report.
      id = R.id.text_contest_prize_congratulations;
      AppCompatButton buttonCongratulations = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCongratulations == null) {
        break missingId;
      }

      id = R.id.text_contest_prize_gift;
      AppCompatButton buttonGift = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGift == null) {
        break missingId;
      }

      id = R.id.text_contest_prize_over;
      AppCompatTextView textPrizeOver = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrizeOver == null) {
        break missingId;
      }

      id = R.id.text_contest_prize_position;
      AppCompatTextView textPrizePosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrizePosition == null) {
        break missingId;
      }

      id = R.id.text_contest_prize_winner;
      AppCompatTextView textPrizeWinner = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrizeWinner == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so reordering them would compile yet
      // wire the wrong views; they must follow the constructor's parameter order, which differs
      // from the lookup order above.
      return new ContestPrizeBinding((NestedScrollView) rootView, buttonCongratulations,
          buttonGift, buttonHowWork, imagePrize, lineLeft, lineRight, textFinishPrizeByAmount,
          textPrizeOver, textPrizePosition, textPrizeWinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer; NullPointerException is the type thrown for every missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
