/*
 * Binds a banner layout with a close image and a text view under a ConstraintLayout root. inflate
 * builds the layout and forwards its root to bind. bind looks up both children by ID and throws,
 * naming the first missing ID, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class GoogleSyncBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBannerClose;

  @NonNull
  public final AppCompatTextView tvBannerText;

  private GoogleSyncBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBannerClose, @NonNull AppCompatTextView tvBannerText) {
    this.rootView = rootView;
    this.ivBannerClose = ivBannerClose;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSyncBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSyncBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout root. The parent, if any, only
    // supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.layout_banner_google_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSyncBannerBinding bind(@NonNull View rootView) {
    // If iv_banner_close is missing, the break happens with id still set to it and tv_banner_text
    // is never looked up. The message then names iv_banner_close.
    int id;
    missingId: {
      id = R.id.iv_banner_close;
      AppCompatImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      AppCompatTextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoogleSyncBannerBinding((ConstraintLayout) rootView, ivBannerClose, tvBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
