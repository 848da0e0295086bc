/*
 * Binds the voucher-code screen: a NestedScrollView root under which bind finds a
 * ConstraintLayout, an edit text, a text view and a CircularProgressButton from the loading-button
 * library. bind looks up the four children by id and throws at the first missing one; only then
 * does it cast the root and build the binding. Both the scroll root and the inner layout are
 * exposed: getRoot returns the former and rootLayout the latter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

public final class VoucherCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircularProgressButton voucherRedeemButton;

  @NonNull
  public final AppCompatEditText voucherEdit;

  /**
   * Looked up by the id root_view, yet it is found beneath the binding's root and is not rootView
   * itself; getRoot returns the NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView voucherTextTop;

  private VoucherCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressButton voucherRedeemButton,
      @NonNull AppCompatEditText voucherEdit, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView voucherTextTop) {
    this.rootView = rootView;
    this.voucherRedeemButton = voucherRedeemButton;
    this.voucherEdit = voucherEdit;
    this.rootLayout = rootLayout;
    this.voucherTextTop = voucherTextTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the NestedScrollView itself is returned; attaching by hand then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpb_redeem_voucher;
      CircularProgressButton voucherRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherRedeemButton == null) {
        break missingId;
      }

      id = R.id.edit_voucher;
      AppCompatEditText voucherEdit = ViewBindings.findChildViewById(rootView, id);
      if (voucherEdit == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_voucher_top;
      AppCompatTextView voucherTextTop = ViewBindings.findChildViewById(rootView, id);
      if (voucherTextTop == null) {
        break missingId;
      }

      return new VoucherCodeBinding((NestedScrollView) rootView, voucherRedeemButton, voucherEdit,
          rootLayout, voucherTextTop);
    }
    // Example: if only edit_voucher is missing, cpb_redeem_voucher passes, id becomes
    // R.id.edit_voucher, the block breaks, and the message names edit_voucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
