/*
 * Binds the partner item layout: a ConstraintLayout root and one text view for the partner name.
 * Instances are created through inflate or bind, as in the sibling bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class PartnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view bound, found by text_partner_name among the root's descendants.
   */
  @NonNull
  public final AppCompatTextView partnerName;

  private PartnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView partnerName) {
    this.rootView = rootView;
    this.partnerName = partnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view. Only the explicit addView
    // below does that.
    View root = inflater.inflate(R.layout.item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing text_partner_name is the only case that reaches the throw below.
      id = R.id.text_partner_name;
      AppCompatTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException rather than the missing-id exception.
      return new PartnerItemBinding((ConstraintLayout) rootView, partnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
