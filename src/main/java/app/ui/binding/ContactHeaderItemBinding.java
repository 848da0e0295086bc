/*
 * Wraps contact_header_item, a LinearLayout root with one header text view, in typed fields.
 * inflate builds the layout and passes its root to bind, which requires the tv_header_item child
 * and throws NullPointerException with that ID's resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ContactHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeaderItem;

  private ContactHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvHeaderItem) {
    this.rootView = rootView;
    this.tvHeaderItem = tvHeaderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_header_item;
      AppCompatTextView tvHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException here.
      return new ContactHeaderItemBinding((LinearLayout) rootView, tvHeaderItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
