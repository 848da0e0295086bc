/*
 * Wraps the credits content layout: a frame, several text views and a RecyclerView, all held as
 * non-null public fields. inflate loads the layout from resources and passes the root to bind,
 * which resolves the six children by id in declaration order. Binding succeeds only when every
 * child exists and has the expected type. Otherwise a NullPointerException or ClassCastException
 * is thrown before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout creditsFrameYour;

  @NonNull
  public final AppCompatTextView creditsLeft;

  /**
   * Bound as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView creditsList;

  @NonNull
  public final AppCompatTextView creditsRecentTransactions;

  @NonNull
  public final AppCompatTextView creditsYour;

  @NonNull
  public final AppCompatTextView buyMoreCredits;

  private CreditsContentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout creditsFrameYour, @NonNull AppCompatTextView creditsLeft,
      @NonNull RecyclerView creditsList, @NonNull AppCompatTextView creditsRecentTransactions,
      @NonNull AppCompatTextView creditsYour, @NonNull AppCompatTextView buyMoreCredits) {
    this.root = root;
    this.creditsFrameYour = creditsFrameYour;
    this.creditsLeft = creditsLeft;
    this.creditsList = creditsList;
    this.creditsRecentTransactions = creditsRecentTransactions;
    this.creditsYour = creditsYour;
    this.buyMoreCredits = buyMoreCredits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credits_content, parent, false);
    // Attachment happens here rather than in the inflater call; a true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsContentBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so the message below can name the id that failed. If
    // credits_list and tv_buy_more_credits are both missing, credits_list is reported because it
    // is checked first.
    int id;
    missingId: {
      id = R.id.credits_frame_your;
      ConstraintLayout creditsFrameYour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditsFrameYour == null) {
        break missingId;
      }

      id = R.id.credits_left;
      AppCompatTextView creditsLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditsLeft == null) {
        break missingId;
      }

      id = R.id.credits_list;
      RecyclerView creditsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (creditsList == null) {
        break missingId;
      }

      id = R.id.credits_recent_transactions;
      AppCompatTextView creditsRecentTransactions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditsRecentTransactions == null) {
        break missingId;
      }

      id = R.id.credits_your;
      AppCompatTextView creditsYour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditsYour == null) {
        break missingId;
      }

      id = R.id.tv_buy_more_credits;
      AppCompatTextView buyMoreCredits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyMoreCredits == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast needs a
      // ConstraintLayout or throws ClassCastException.
      return new CreditsContentBinding((ConstraintLayout) rootView, creditsFrameYour, creditsLeft,
          creditsList, creditsRecentTransactions, creditsYour, buyMoreCredits);
    }
    // Converts the failing numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
