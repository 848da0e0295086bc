/*
 * Wraps a layout whose root view is itself a ValueView, so bind looks up no children. inflate
 * builds the view and passes it to bind, which casts the root once. bind then stores that one
 * object both as the root and as the public valueView field, so getRoot() and valueView are the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.ValueView;

import androidx.viewbinding.ViewBinding;

public final class ComposePhotoBinding implements ViewBinding {
  @NonNull
  private final ValueView rootView;

  @NonNull
  public final ValueView valueView;

  private ComposePhotoBinding(@NonNull ValueView rootView, @NonNull ValueView valueView) {
    this.rootView = rootView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_compose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposePhotoBinding bind(@NonNull View rootView) {
    // This guard makes a null root fail with the message "rootView" rather than at the cast. A
    // non-null root that is not a ValueView throws ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ValueView valueView = (ValueView) rootView;

    return new ComposePhotoBinding((ValueView) rootView, valueView);
  }
}
