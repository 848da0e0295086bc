/*
 * Builds typed references to the paywall layout's views so callers need no findViewById. inflate
 * creates the view tree and hands it to bind. bind looks up the toolbar and the included content
 * root, then Content.bind looks up the four views inside that content. Every view is required: the
 * first one not found stops the lookup with a NullPointerException that names its resource id. The
 * binding only holds references and keeps no other state.
 */
package com.evveria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

/**
 * Binding of activity_paywall as PaywallActivity reads it: the toolbar, and the included
 * fragment_paywall as {@link Content} with the purchase buttons and the terms text.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Content content;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull Content content,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached, so the caller must attach it, usually through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is added by hand below so that bind always
    // gets the layout root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id it was looking for.
    // For example, a missing toolbar leaves id = R.id.toolbar, so the message ends with that id's
    // resource name, such as package:id/toolbar.
    missingId: {
      id = R.id.fragment_paywall;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content is bound before the toolbar is checked, so a child missing from the content
      // throws from Content.bind with that child's id, even when the toolbar is also missing.
      Content binding_content = Content.bind(content);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, binding_content, toolbar);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included fragment_paywall. */
  public static final class Content implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatButton annualButton;

    @NonNull
    public final AppCompatButton monthlyButton;

    @NonNull
    public final AppCompatTextView restoreButton;

    @NonNull
    public final AppCompatTextView termsText;

    private Content(@NonNull View rootView, @NonNull AppCompatButton annualButton,
        @NonNull AppCompatButton monthlyButton, @NonNull AppCompatTextView restoreButton,
        @NonNull AppCompatTextView termsText) {
      this.rootView = rootView;
      this.annualButton = annualButton;
      this.monthlyButton = monthlyButton;
      this.restoreButton = restoreButton;
      this.termsText = termsText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static Content bind(@NonNull View rootView) {
      // Searches only below the included root that the outer bind found under fragment_paywall.
      // Lookups run year, month, restore, terms, and the first one missing is the one reported.
      int id;
      missingId: {
        id = R.id.fr_paywall_btn_buy_year;
        AppCompatButton annualButton = ViewBindings.findChildViewById(rootView, id);
        if (annualButton == null) {
          break missingId;
        }

        id = R.id.fr_paywall_btn_buy_month;
        AppCompatButton monthlyButton = ViewBindings.findChildViewById(rootView, id);
        if (monthlyButton == null) {
          break missingId;
        }

        id = R.id.fr_paywall_tv_restore_purchases;
        // The restore control is a text view, not a button; it counts as a button here only
        // because the field is named that way.
        AppCompatTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
        if (restoreButton == null) {
          break missingId;
        }

        id = R.id.fr_paywall_tv_privacy_policy_and_terms;
        AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
        if (termsText == null) {
          break missingId;
        }

        return new Content(rootView, annualButton, monthlyButton, restoreButton, termsText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
