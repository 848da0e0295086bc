/*
 * Binds the layout_events_create_dialog layout: a LinearLayout root with a close image button, two
 * material buttons for creating an event manually or by scanning, and a floating close button. The
 * inflate overloads produce the view tree and end in bind, which resolves the four views by ID in
 * declaration order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventsCreateDialogBinding implements ViewBinding {
  @NonNull
 private final LinearLayout root;

  @NonNull
 public final AppCompatImageButton buttonClose;

  @NonNull
 public final MaterialButton buttonCreateManually;

  @NonNull
 public final MaterialButton buttonScanEvents;

  @NonNull
 public final FloatingActionButton fabClose;

  private EventsCreateDialogBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton buttonCreateManually,
      @NonNull MaterialButton buttonScanEvents, @NonNull FloatingActionButton fabClose) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonCreateManually = buttonCreateManually;
    this.buttonScanEvents = buttonScanEvents;
    this.fabClose = fabClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventsCreateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind below needs; the manual addView requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_events_create_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsCreateDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was null; the resource name is resolved only on that failure path.
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_create_manually;
      MaterialButton buttonCreateManually = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateManually == null) {
        break missingId;
      }

      id = R.id.button_scan_events;
      MaterialButton buttonScanEvents = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonScanEvents == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast to LinearLayout
      // happens last.
      return new EventsCreateDialogBinding((LinearLayout) rootView, buttonClose,
          buttonCreateManually, buttonScanEvents, fabClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
