/*
 * Binds the credit-transaction item layout, which has a ConstraintLayout root, to two typed text
 * views: a date and a title. inflate loads the layout and delegates to bind, which finds both
 * children by id and fails with a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView creditDate;

  @NonNull
  public final AppCompatTextView creditTitle;

  private CreditTransactionItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView creditDate, @NonNull AppCompatTextView creditTitle) {
    this.root = root;
    this.creditDate = creditDate;
    this.creditTitle = creditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true; a true flag
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_credit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the lookup that returned null. The date is checked before the
    // title, so when both are absent the date id is reported.
    missingId: {
      id = R.id.credit_transaction_date;
      AppCompatTextView creditDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditDate == null) {
        break missingId;
      }

      id = R.id.credit_transaction_title;
      AppCompatTextView creditTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (creditTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CreditTransactionItemBinding((ConstraintLayout) rootView, creditDate, creditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resolved resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
