/*
 * Binds the fragment_subscriptions layout, whose root is a NestedScrollView. It exposes a
 * swipe-refresh layout; a premium block and a partner block, each with a container, a title and a
 * description; a done image; and several other text views. inflate creates the tree and passes it
 * to bind. bind looks up eleven children by id and either returns the holder or throws, naming the
 * first missing id. Several field names differ from their ids, so the id behind each one is noted
 * at the lookups below.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SubscriptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView doneImage;

  @NonNull
  public final AppCompatTextView addPremiumText;

  /**
   * descPartner and descPremium are text views even though their ids begin with frame_desc_. The
   * LinearLayout containers are framePartner and framePremium, from frame_partner and
   * frame_premium.
   */
  @NonNull
  public final AppCompatTextView descPartner;

  @NonNull
  public final AppCompatTextView descPremium;

  @NonNull
  public final LinearLayout framePartner;

  @NonNull
  public final LinearLayout framePremium;

  @NonNull
  public final AppCompatTextView partnerText;

  @NonNull
  public final AppCompatTextView partnerTitle;

  /**
   * Bound from refresh_subscription. It is found as a descendant of the scroll root, not as the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView subscriptionText;

  @NonNull
  public final AppCompatTextView premiumTitle;

  /**
   * The parameter order differs from bind's lookup order, and eight parameters are
   * AppCompatTextView. Arguments are matched by position, so a swap in the final call would
   * compile without complaint.
   */
  private SubscriptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView doneImage, @NonNull AppCompatTextView addPremiumText,
      @NonNull AppCompatTextView descPartner, @NonNull AppCompatTextView descPremium,
      @NonNull LinearLayout framePartner, @NonNull LinearLayout framePremium,
      @NonNull AppCompatTextView partnerText, @NonNull AppCompatTextView partnerTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView subscriptionText,
      @NonNull AppCompatTextView premiumTitle) {
    this.rootView = rootView;
    this.doneImage = doneImage;
    this.addPremiumText = addPremiumText;
    this.descPartner = descPartner;
    this.descPremium = descPremium;
    this.framePartner = framePartner;
    this.framePremium = framePremium;
    this.partnerText = partnerText;
    this.partnerTitle = partnerTitle;
    this.refreshLayout = refreshLayout;
    this.subscriptionText = subscriptionText;
    this.premiumTitle = premiumTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. For example, with frame_desc_partner present and
    // frame_desc_premium absent, the message names frame_desc_premium and the remaining nine
    // lookups are skipped.
    missingId: {
      id = R.id.frame_desc_partner;
      AppCompatTextView descPartner = ViewBindings.findChildViewById(rootView, id);
      if (descPartner == null) {
        break missingId;
      }

      id = R.id.frame_desc_premium;
      AppCompatTextView descPremium = ViewBindings.findChildViewById(rootView, id);
      if (descPremium == null) {
        break missingId;
      }

      id = R.id.frame_partner;
      LinearLayout framePartner = ViewBindings.findChildViewById(rootView, id);
      if (framePartner == null) {
        break missingId;
      }

      id = R.id.frame_premium;
      LinearLayout framePremium = ViewBindings.findChildViewById(rootView, id);
      if (framePremium == null) {
        break missingId;
      }

      // partnerTitle comes from frame_text_partner, while partnerText comes from text_partner
      // further down. Both are AppCompatTextView, so mixing them up would still compile.
      id = R.id.frame_text_partner;
      AppCompatTextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      // premiumTitle comes from frame_text_premium, which is separate from text_add_premium, the
      // id behind addPremiumText.
      id = R.id.frame_text_premium;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.image_done;
      AppCompatImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.refresh_subscription;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_add_premium;
      AppCompatTextView addPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (addPremiumText == null) {
        break missingId;
      }

      id = R.id.text_partner;
      AppCompatTextView partnerText = ViewBindings.findChildViewById(rootView, id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      AppCompatTextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast runs only after all eleven lookups succeed.
      return new SubscriptionsBinding((NestedScrollView) rootView, doneImage, addPremiumText,
          descPartner, descPremium, framePartner, framePremium, partnerText, partnerTitle,
          refreshLayout, subscriptionText, premiumTitle);
    }
    // Builds the message from the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
