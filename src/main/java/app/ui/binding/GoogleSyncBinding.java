/*
 * Gives typed access to a screen under a ConstraintLayout root with a banner, a collapsible
 * section, two parallel option groups (full and simple), two extra text views and a sign-in
 * button. Inflate builds the tree from the layout resource and passes it to bind, which resolves
 * seventeen children by id. One child, the banner, is wrapped in a nested GoogleSyncBannerBinding
 * built from that child view. The full and simple groups each have a card, layout, check image,
 * title, description and button field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoogleSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by GoogleSyncBannerBinding.bind from the child view with id banner, so it is non-null
   * whenever this binding exists.
   */
  @NonNull
  public final GoogleSyncBannerBinding bannerSync;

  /**
   * Found under its own id, separately from bannerSync; both must be present for bind to succeed.
   */
  @NonNull
  public final ExpandableLayout bannerExpandable;

  @NonNull
  public final AppCompatButton buttonFullSync;

  /**
   * Declared here but looked up last in bind and assigned last in the constructor, so its absence
   * is reported only when every other view exists.
   */
  @NonNull
  public final AppCompatButton buttonSignIn;

  @NonNull
  public final AppCompatButton buttonSimpleSync;

  @NonNull
  public final CardView cardFullSync;

  @NonNull
  public final CardView cardSimpleSync;

  @NonNull
  public final AppCompatImageView checkFullSync;

  @NonNull
  public final AppCompatImageView checkSimpleSync;

  @NonNull
  public final AppCompatTextView descFullSync;

  @NonNull
  public final AppCompatTextView descSimpleSync;

  @NonNull
  public final ConstraintLayout layoutFullSync;

  @NonNull
  public final ConstraintLayout layoutSimpleSync;

  @NonNull
  public final AppCompatTextView textGoogleTest;

  @NonNull
  public final AppCompatTextView textGoogleTestDesc;

  @NonNull
  public final AppCompatTextView titleFullSync;

  @NonNull
  public final AppCompatTextView titleSimpleSync;

  /**
   * Parameter order differs from field declaration order. The arguments are passed positionally,
   * and many parameters share the AppCompatTextView or AppCompatButton type, so a swapped pair
   * would compile and bind the wrong views.
   */
  private GoogleSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleSyncBannerBinding bannerSync, @NonNull ExpandableLayout bannerExpandable,
      @NonNull AppCompatButton buttonFullSync, @NonNull AppCompatButton buttonSimpleSync,
      @NonNull CardView cardFullSync, @NonNull CardView cardSimpleSync,
      @NonNull AppCompatImageView checkFullSync, @NonNull AppCompatImageView checkSimpleSync,
      @NonNull ConstraintLayout layoutFullSync, @NonNull ConstraintLayout layoutSimpleSync,
      @NonNull AppCompatTextView descFullSync, @NonNull AppCompatTextView titleFullSync,
      @NonNull AppCompatTextView descSimpleSync, @NonNull AppCompatTextView titleSimpleSync,
      @NonNull AppCompatTextView textGoogleTest, @NonNull AppCompatTextView textGoogleTestDesc,
      @NonNull AppCompatButton buttonSignIn) {
    this.rootView = rootView;
    this.bannerSync = bannerSync;
    this.bannerExpandable = bannerExpandable;
    this.buttonFullSync = buttonFullSync;
    this.buttonSimpleSync = buttonSimpleSync;
    this.cardFullSync = cardFullSync;
    this.cardSimpleSync = cardSimpleSync;
    this.checkFullSync = checkFullSync;
    this.checkSimpleSync = checkSimpleSync;
    this.layoutFullSync = layoutFullSync;
    this.layoutSimpleSync = layoutSimpleSync;
    this.descFullSync = descFullSync;
    this.titleFullSync = titleFullSync;
    this.descSimpleSync = descSimpleSync;
    this.titleSimpleSync = titleSimpleSync;
    this.textGoogleTest = textGoogleTest;
    this.textGoogleTestDesc = textGoogleTestDesc;
    this.buttonSignIn = buttonSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the new root; attaching happens afterwards
    // through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_google_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSyncBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.banner;
      // Kept as a plain View with no cast; only the nested banner binding's bind receives it.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind
      // propagates from here and is not turned into this method's missing-id message.
      GoogleSyncBannerBinding bannerSync = GoogleSyncBannerBinding.bind(banner);

      id = R.id.banner_expandable;
      ExpandableLayout bannerExpandable = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerExpandable == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, not the field order, so when
      // several views are missing the first in that order is reported. With both the simple-sync
      // button and the sign-in button absent, the simple-sync button's id is reported.
      id = R.id.google_sync_btn_full_sync;
      AppCompatButton buttonFullSync = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_btn_simple_sync;
      AppCompatButton buttonSimpleSync = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSimpleSync == null) {
        break missingId;
      }

      id = R.id.google_sync_cv_full_sync;
      CardView cardFullSync = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_cv_simple_sync;
      CardView cardSimpleSync = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSimpleSync == null) {
        break missingId;
      }

      id = R.id.google_sync_iv_check_full_sync;
      AppCompatImageView checkFullSync = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_iv_check_simple_sync;
      AppCompatImageView checkSimpleSync = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkSimpleSync == null) {
        break missingId;
      }

      id = R.id.google_sync_layout_full_sync;
      ConstraintLayout layoutFullSync = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_layout_simple_sync;
      ConstraintLayout layoutSimpleSync = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleSync == null) {
        break missingId;
      }

      id = R.id.google_sync_tv_full_sync_desc;
      AppCompatTextView descFullSync = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_tv_full_sync_title;
      AppCompatTextView titleFullSync = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFullSync == null) {
        break missingId;
      }

      id = R.id.google_sync_tv_simple_sync_desc;
      AppCompatTextView descSimpleSync = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descSimpleSync == null) {
        break missingId;
      }

      id = R.id.google_sync_tv_simple_sync_title;
      AppCompatTextView titleSimpleSync = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSimpleSync == null) {
        break missingId;
      }

      // These two text views sit under their own ids and are checked after both option groups.
      id = R.id.google_test;
      AppCompatTextView textGoogleTest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGoogleTest == null) {
        break missingId;
      }

      id = R.id.google_test_desc;
      AppCompatTextView textGoogleTestDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGoogleTestDesc == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      AppCompatButton buttonSignIn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      // The binding is created only after all seventeen lookups succeed, so no partly bound
      // instance ever exists.
      return new GoogleSyncBinding((ConstraintLayout) rootView, bannerSync, bannerExpandable,
          buttonFullSync, buttonSimpleSync, cardFullSync, cardSimpleSync, checkFullSync,
          checkSimpleSync, layoutFullSync, layoutSimpleSync, descFullSync, titleFullSync,
          descSimpleSync, titleSimpleSync, textGoogleTest, textGoogleTestDesc, buttonSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lets the crash message identify the view by its type and entry name rather
    // than by a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
