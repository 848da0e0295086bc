/*
 * Binds the fragment_premium_subscription_details layout, a NestedScrollView root with buttons to
 * manage and upgrade subscriptions, a partner logo image and two text views. The two inflate
 * overloads produce the tree and call bind, which looks up each of the five views by ID and throws
 * NullPointerException naming the first that is missing. All fields are final and set once in the
 * constructor, so a binding keeps referring to the views found at bind time.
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
import androidx.core.widget.NestedScrollView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
 private final NestedScrollView root;

  @NonNull
 public final AppCompatButton buttonManageSubscriptions;

  @NonNull
 public final AppCompatButton buttonUpgradeSubscriptions;

  @NonNull
 public final AppCompatImageView imagePartnerLogo;

  @NonNull
 public final AppCompatTextView textDescription;

  @NonNull
 public final AppCompatTextView textTop;

  private PremiumSubscriptionDetailsBinding(@NonNull NestedScrollView root,
      @NonNull AppCompatButton buttonManageSubscriptions,
      @NonNull AppCompatButton buttonUpgradeSubscriptions,
      @NonNull AppCompatImageView imagePartnerLogo, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textTop) {
    this.root = root;
    this.buttonManageSubscriptions = buttonManageSubscriptions;
    this.buttonUpgradeSubscriptions = buttonUpgradeSubscriptions;
    this.imagePartnerLogo = imagePartnerLogo;
    this.textDescription = textDescription;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static PremiumSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the scroll view itself rather than parent, which
    // bind needs; attaching is done by hand below when asked for and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumSubscriptionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break leaves id on the failing view; a layout
    // without text_top, for example, passes the first four checks and reports text_top.
    missingId: {
      id = R.id.button_manage_subscriptions;
      AppCompatButton buttonManageSubscriptions = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSubscriptions == null) {
        break missingId;
      }

      id = R.id.button_upgrade_subscriptions;
      AppCompatButton buttonUpgradeSubscriptions = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeSubscriptions == null) {
        break missingId;
      }

      id = R.id.image_partner_logo;
      AppCompatImageView imagePartnerLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePartnerLogo == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_top;
      AppCompatTextView textTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // Cast last, after every lookup has succeeded; a root other than a NestedScrollView fails
      // here with ClassCastException.
      return new PremiumSubscriptionDetailsBinding((NestedScrollView) rootView,
          buttonManageSubscriptions, buttonUpgradeSubscriptions, imagePartnerLogo, textDescription,
          textTop);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
