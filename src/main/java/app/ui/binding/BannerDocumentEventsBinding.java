/*
 * Wraps the layout_banner_document_events layout, whose root is itself the only bound view: one
 * AppCompatTextView exposed both through getRoot and as bannerText. inflate inflates the layout
 * and passes the root to bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.muehlemann.evveria.app.R;

public final class BannerDocumentEventsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView bannerText;

  private BannerDocumentEventsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDocumentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDocumentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_document_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDocumentEventsBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is rejected explicitly, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is the banner text, so bannerText and rootView reference
    // the same object, and a non-AppCompatTextView root throws ClassCastException.
    AppCompatTextView bannerText = (AppCompatTextView) rootView;

    return new BannerDocumentEventsBinding((AppCompatTextView) rootView, bannerText);
  }
}
