package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;

/**
 * Binds layout_event_header, whose root is itself the only view: a single AppCompatTextView. bind
 * does no child lookup, so text and rootView end up as the same object.
 */
public final class LayoutEventHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private LayoutEventHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens by addView after inflation, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this explicit check is the only null
    // failure, and its message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new LayoutEventHeaderBinding((AppCompatTextView) rootView, text);
  }
}
