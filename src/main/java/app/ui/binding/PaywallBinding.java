/*
 * Binds the paywall screen, a FrameLayout root with a description section, month and year purchase
 * buttons, several icon and text pairs in LinearLayouts, and text views for the title, restoring
 * purchases and the privacy policy and terms. bind looks up all 18 children in a fixed order,
 * stops at the first missing one and reports its id, and otherwise passes them to the private
 * constructor. The field order, the constructor parameters, the assignments, the lookups and the
 * constructor call all follow one sequence, so a view added or removed has to change in each of
 * those places.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaywallBinding implements ViewBinding {
  /**
   * The FrameLayout root, kept private and reached through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its own lookup like the rest. bind does not check which of the other views sit inside
   * it.
   */
  @NonNull
  public final ConstraintLayout descLayout;

  /**
   * Field names begin with fragPaywall while their ids begin with fr_paywall, so searching the
   * layout for a field name alone will not find the view.
   */
  @NonNull
  public final AppCompatButton fragPaywallBtnBuyMonth;

  /**
   * The year button is looked up right after the month button, so if both are missing, only the
   * month button's id is reported.
   */
  @NonNull
  public final AppCompatButton fragPaywallBtnBuyYear;

  /**
   * The desc 2 and desc 3 icons are looked up before their LinearLayouts and text views, in the
   * same order as these fields.
   */
  @NonNull
  public final AppCompatImageView fragPaywallIvDesc2;

  @NonNull
  public final AppCompatImageView fragPaywallIvDesc3;

  /**
   * Each desc LinearLayout is found separately from the icon and text view it may contain. bind
   * does not check how they are nested.
   */
  @NonNull
  public final LinearLayout fragPaywallLayoutDesc2;

  @NonNull
  public final LinearLayout fragPaywallLayoutDesc3;

  /**
   * Together with fragPaywallTvDesc3, these are the last two description views checked before the
   * privacy, restore and title text views.
   */
  @NonNull
  public final AppCompatTextView fragPaywallTvDesc2;

  @NonNull
  public final AppCompatTextView fragPaywallTvDesc3;

  /**
   * Like the other text views, this is typed AppCompatTextView, and its lookup fails with the
   * missing-id exception if the layout has no view with this id.
   */
  @NonNull
  public final AppCompatTextView fragPaywallTvPrivacyPolicyAndTerms;

  /**
   * Looked up after the privacy policy view and before the title, matching the argument order of
   * the constructor.
   */
  @NonNull
  public final AppCompatTextView fragPaywallTvRestorePurchases;

  @NonNull
  public final AppCompatTextView fragPaywallTvTitle;

  /**
   * These icon fields and the text views below have no fr_paywall prefix. Their ids match their
   * names, such as iv_document_scanning.
   */
  @NonNull
  public final AppCompatImageView ivDocumentScanning;

  @NonNull
  public final AppCompatImageView ivFamily;

  /**
   * llAllFamily and llSupport are LinearLayouts found by their own ids, after the family icon and
   * before the document scanning text.
   */
  @NonNull
  public final LinearLayout llAllFamily;

  @NonNull
  public final LinearLayout llSupport;

  /**
   * tvFamily follows this field and is the last of the 18 lookups, so a missing tv_family is
   * reported only when every earlier view exists.
   */
  @NonNull
  public final AppCompatTextView tvDocumentScanning;

  @NonNull
  public final AppCompatTextView tvFamily;

  /**
   * Takes the root plus 18 children in field order. Because several parameters share a type,
   * swapping two of them in the call would still compile and silently misplace views.
   */
  private PaywallBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout descLayout,
      @NonNull AppCompatButton fragPaywallBtnBuyMonth,
      @NonNull AppCompatButton fragPaywallBtnBuyYear,
      @NonNull AppCompatImageView fragPaywallIvDesc2, @NonNull AppCompatImageView fragPaywallIvDesc3,
      @NonNull LinearLayout fragPaywallLayoutDesc2, @NonNull LinearLayout fragPaywallLayoutDesc3,
      @NonNull AppCompatTextView fragPaywallTvDesc2, @NonNull AppCompatTextView fragPaywallTvDesc3,
      @NonNull AppCompatTextView fragPaywallTvPrivacyPolicyAndTerms,
      @NonNull AppCompatTextView fragPaywallTvRestorePurchases,
      @NonNull AppCompatTextView fragPaywallTvTitle, @NonNull AppCompatImageView ivDocumentScanning,
      @NonNull AppCompatImageView ivFamily, @NonNull LinearLayout llAllFamily,
      @NonNull LinearLayout llSupport, @NonNull AppCompatTextView tvDocumentScanning,
      @NonNull AppCompatTextView tvFamily) {
    // These assignments only store references. Nothing here checks for null, since bind has
    // already done so.
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.fragPaywallBtnBuyMonth = fragPaywallBtnBuyMonth;
    this.fragPaywallBtnBuyYear = fragPaywallBtnBuyYear;
    this.fragPaywallIvDesc2 = fragPaywallIvDesc2;
    this.fragPaywallIvDesc3 = fragPaywallIvDesc3;
    this.fragPaywallLayoutDesc2 = fragPaywallLayoutDesc2;
    this.fragPaywallLayoutDesc3 = fragPaywallLayoutDesc3;
    this.fragPaywallTvDesc2 = fragPaywallTvDesc2;
    this.fragPaywallTvDesc3 = fragPaywallTvDesc3;
    this.fragPaywallTvPrivacyPolicyAndTerms = fragPaywallTvPrivacyPolicyAndTerms;
    this.fragPaywallTvRestorePurchases = fragPaywallTvRestorePurchases;
    this.fragPaywallTvTitle = fragPaywallTvTitle;
    this.ivDocumentScanning = ivDocumentScanning;
    this.ivFamily = ivFamily;
    this.llAllFamily = llAllFamily;
    this.llSupport = llSupport;
    this.tvDocumentScanning = tvDocumentScanning;
    this.tvFamily = tvFamily;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the FrameLayout and not
    // the parent. When it is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 18 steps writes id before its lookup, so the break on a null result carries that
    // view's id out of the block and the remaining lookups are skipped.
    missingId: {
      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      // The month button is the second lookup. It is only checked once desc_layout has been found.
      id = R.id.fr_paywall_btn_buy_month;
      AppCompatButton fragPaywallBtnBuyMonth = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallBtnBuyMonth == null) {
        break missingId;
      }

      id = R.id.fr_paywall_btn_buy_year;
      AppCompatButton fragPaywallBtnBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallBtnBuyYear == null) {
        break missingId;
      }

      id = R.id.fr_paywall_iv_desc_2;
      AppCompatImageView fragPaywallIvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallIvDesc2 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_iv_desc_3;
      AppCompatImageView fragPaywallIvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallIvDesc3 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_layout_desc_2;
      LinearLayout fragPaywallLayoutDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallLayoutDesc2 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_layout_desc_3;
      LinearLayout fragPaywallLayoutDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallLayoutDesc3 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_tv_desc_2;
      AppCompatTextView fragPaywallTvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallTvDesc2 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_tv_desc_3;
      AppCompatTextView fragPaywallTvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallTvDesc3 == null) {
        break missingId;
      }

      id = R.id.fr_paywall_tv_privacy_policy_and_terms;
      // Same pattern as the rest: the variable is non-null past this check, or the block is left
      // with id set to fr_paywall_tv_privacy_policy_and_terms.
      AppCompatTextView fragPaywallTvPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallTvPrivacyPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.fr_paywall_tv_restore_purchases;
      AppCompatTextView fragPaywallTvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallTvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.fr_paywall_tv_title;
      AppCompatTextView fragPaywallTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragPaywallTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_document_scanning;
      AppCompatImageView ivDocumentScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentScanning == null) {
        break missingId;
      }

      id = R.id.iv_family;
      AppCompatImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      // The LinearLayout lookups use the same generic call. A view with this id but of another
      // class would fail with ClassCastException rather than the missing-id message.
      id = R.id.ll_all_family;
      LinearLayout llAllFamily = ViewBindings.findChildViewById(rootView, id);
      if (llAllFamily == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.tv_document_scanning;
      AppCompatTextView tvDocumentScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentScanning == null) {
        break missingId;
      }

      id = R.id.tv_family;
      AppCompatTextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new PaywallBinding((FrameLayout) rootView, descLayout, fragPaywallBtnBuyMonth,
          fragPaywallBtnBuyYear, fragPaywallIvDesc2, fragPaywallIvDesc3, fragPaywallLayoutDesc2,
          fragPaywallLayoutDesc3, fragPaywallTvDesc2, fragPaywallTvDesc3,
          fragPaywallTvPrivacyPolicyAndTerms, fragPaywallTvRestorePurchases, fragPaywallTvTitle,
          ivDocumentScanning, ivFamily, llAllFamily, llSupport, tvDocumentScanning, tvFamily);
    }
    // For example, if only iv_family is missing, the first 13 lookups succeed, id holds
    // R.id.iv_family, and the message ends with its package:id/iv_family name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
