/*
 * Binds a participant header item, with a LinearLayout root, to its single text view. inflate ends
 * in bind, which requires tv_header_item to exist below the root. If it does, bind returns the
 * binding; if not, it throws a NullPointerException naming that id.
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

public final class ItemParticipantHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeaderItem;

  private ItemParticipantHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ItemParticipantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_participant_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantHeaderBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports tv_header_item.
    missingId: {
      id = R.id.tv_header_item;
      AppCompatTextView tvHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderItem == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemParticipantHeaderBinding((LinearLayout) rootView, tvHeaderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
