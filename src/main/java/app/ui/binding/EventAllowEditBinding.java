/*
 * Holds typed references into layout_event_allow_edit, a LinearLayout with a switch and a title
 * label. Callers get one through inflate, which builds the views and hands the root to bind, or
 * they call bind directly on an existing view. bind resolves both children by id and fails at once
 * if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventAllowEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swAllowEdit;

  @NonNull
  public final AppCompatTextView tvLabelTitle;

  private EventAllowEditBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat swAllowEdit,
      @NonNull AppCompatTextView tvLabelTitle) {
    this.rootView = rootView;
    this.swAllowEdit = swAllowEdit;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAllowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAllowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from the parent's layout
    // params; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_event_allow_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAllowEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, switch then label, so the first missing view is the one
    // reported; for example, a layout lacking both ids names sw_allow_edit.
    missingId: {
      id = R.id.sw_allow_edit;
      SwitchCompat swAllowEdit = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swAllowEdit == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      AppCompatTextView tvLabelTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new EventAllowEditBinding((LinearLayout) rootView, swAllowEdit, tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
