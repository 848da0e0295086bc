/*
 * Binds the preference screen from preference_fragment and exposes twenty-three of its views as
 * typed fields, plus the root. inflate builds the tree and hands it to bind. bind looks each view
 * up by ID in declaration order, casts it to the declared type and stops at the first absent one
 * with a NullPointerException naming that ID. Three fields do not share their ID's name:
 * creditsButton, signOutText and backgroundImage. The constructor maps them from parameters named
 * after their IDs, so anyone searching by ID must follow that mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed view to be a ConstraintLayout, or the cast
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView, not a button class, despite the name; buttonFamily and signOutText are
   * typed the same way, and bind's casts enforce these types.
   */
  @NonNull
  public final AppCompatTextView buttonAccount;

  @NonNull
  public final AppCompatButton buttonContestTerms;

  /**
   * Filled from the view with ID button_credits through the constructor parameter buttonCredits.
   */
  @NonNull
  public final AppCompatButton creditsButton;

  @NonNull
  public final AppCompatTextView buttonFamily;

  @NonNull
  public final AppCompatButton buttonFrequentQuestions;

  @NonNull
  public final AppCompatButton buttonPremium;

  @NonNull
  public final AppCompatButton buttonPrivacyPolicy;

  @NonNull
  public final AppCompatButton buttonRecommendApp;

  /**
   * Filled from the view with ID button_sing_out through the constructor parameter buttonSingOut.
   */
  @NonNull
  public final AppCompatTextView signOutText;

  @NonNull
  public final AppCompatButton buttonSyncEvent;

  @NonNull
  public final AppCompatButton buttonTerms;

  @NonNull
  public final AppCompatButton buttonTutorial;

  /**
   * Typed as a FrameLayout; this class adds nothing to it and only exposes the view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton frBtnPreferencePremium;

  /**
   * A ConstraintLayout Group references other views by ID rather than holding them as children, so
   * a visibility change on it applies to the views it references.
   */
  @NonNull
  public final Group groupAvatar;

  /**
   * Filled from the view with ID image_background through the constructor parameter
   * imageBackground.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * AvatarView is a project widget; bind's cast fails with ClassCastException if image_profile is
   * any other type.
   */
  @NonNull
  public final AvatarView imageProfile;

  @NonNull
  public final LinearLayout layoutContest;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final AppCompatTextView textFeatures;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView tvSynchronize;

  @NonNull
  public final View viewShadowSearchBar;

  /**
   * Parameters are positional and match the argument order in bind, not the field names; three of
   * them land in differently named fields, so reordering either side must keep the two lists
   * aligned.
   */
  private PreferenceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonAccount, @NonNull AppCompatButton buttonContestTerms,
      @NonNull AppCompatButton buttonCredits, @NonNull AppCompatTextView buttonFamily,
      @NonNull AppCompatButton buttonFrequentQuestions, @NonNull AppCompatButton buttonPremium,
      @NonNull AppCompatButton buttonPrivacyPolicy, @NonNull AppCompatButton buttonRecommendApp,
      @NonNull AppCompatTextView buttonSingOut, @NonNull AppCompatButton buttonSyncEvent,
      @NonNull AppCompatButton buttonTerms, @NonNull AppCompatButton buttonTutorial,
      @NonNull FrameLayout container, @NonNull MaterialButton frBtnPreferencePremium,
      @NonNull Group groupAvatar, @NonNull ImageView imageBackground,
      @NonNull AvatarView imageProfile, @NonNull LinearLayout layoutContest,
      @NonNull ConstraintLayout layoutProfile, @NonNull AppCompatTextView textFeatures,
      @NonNull AppCompatTextView textVersion, @NonNull AppCompatTextView tvSynchronize,
      @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.buttonAccount = buttonAccount;
    this.buttonContestTerms = buttonContestTerms;
    this.creditsButton = buttonCredits;
    this.buttonFamily = buttonFamily;
    this.buttonFrequentQuestions = buttonFrequentQuestions;
    this.buttonPremium = buttonPremium;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonRecommendApp = buttonRecommendApp;
    this.signOutText = buttonSingOut;
    this.buttonSyncEvent = buttonSyncEvent;
    this.buttonTerms = buttonTerms;
    this.buttonTutorial = buttonTutorial;
    this.container = container;
    this.frBtnPreferencePremium = frBtnPreferencePremium;
    this.groupAvatar = groupAvatar;
    this.backgroundImage = imageBackground;
    this.imageProfile = imageProfile;
    this.layoutContest = layoutContest;
    this.layoutProfile = layoutProfile;
    this.textFeatures = textFeatures;
    this.textVersion = textVersion;
    this.tvSynchronize = tvSynchronize;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies layout params, and
    // addView below attaches, throwing on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preference_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Twenty-three lookups run in field order, so when several views are missing only the earliest
    // one checked is reported.
    missingId: {
      id = R.id.button_account;
      AppCompatTextView buttonAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAccount == null) {
        break missingId;
      }

      id = R.id.button_contest_terms;
      AppCompatButton buttonContestTerms = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContestTerms == null) {
        break missingId;
      }

      id = R.id.button_credits;
      AppCompatButton buttonCredits = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCredits == null) {
        break missingId;
      }

      id = R.id.button_family;
      AppCompatTextView buttonFamily = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFamily == null) {
        break missingId;
      }

      id = R.id.button_frequent_questions;
      AppCompatButton buttonFrequentQuestions = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFrequentQuestions == null) {
        break missingId;
      }

      id = R.id.button_premium;
      AppCompatButton buttonPremium = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.button_privacy_policy;
      AppCompatButton buttonPrivacyPolicy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_recommend_app;
      AppCompatButton buttonRecommendApp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRecommendApp == null) {
        break missingId;
      }

      // If this view is absent, the exception names button_sing_out, not the signOutText field
      // that would have held it.
      id = R.id.button_sing_out;
      AppCompatTextView buttonSingOut = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSingOut == null) {
        break missingId;
      }

      id = R.id.button_sync_event;
      AppCompatButton buttonSyncEvent = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSyncEvent == null) {
        break missingId;
      }

      id = R.id.button_terms;
      AppCompatButton buttonTerms = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.button_tutorial;
      AppCompatButton buttonTutorial = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTutorial == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fr_btn_preference_premium;
      MaterialButton frBtnPreferencePremium = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (frBtnPreferencePremium == null) {
        break missingId;
      }

      // A Group is itself a View, so it is found under its ID like any other child.
      id = R.id.group_avatar;
      Group groupAvatar = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      // ActivityCreditsBinding also uses image_background but casts it to AppCompatImageView; here
      // any ImageView, including that subclass, passes the cast.
      id = R.id.image_background;
      ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_profile;
      AvatarView imageProfile = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_contest;
      LinearLayout layoutContest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContest == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.text_features;
      AppCompatTextView textFeatures = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeatures == null) {
        break missingId;
      }

      id = R.id.text_version;
      AppCompatTextView textVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_synchronize;
      AppCompatTextView tvSynchronize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSynchronize == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the lookup order, so
      // a new view must be added at the same position in all three places.
      return new PreferenceFragmentBinding((ConstraintLayout) rootView, buttonAccount,
          buttonContestTerms, buttonCredits, buttonFamily, buttonFrequentQuestions, buttonPremium,
          buttonPrivacyPolicy, buttonRecommendApp, buttonSingOut, buttonSyncEvent, buttonTerms,
          buttonTutorial, container, frBtnPreferencePremium, groupAvatar, imageBackground,
          imageProfile, layoutContest, layoutProfile, textFeatures, textVersion, tvSynchronize,
          viewShadowSearchBar);
    }
    // getResourceName gives the package:id/name form, so a missing view_shadow_search_bar yields a
    // message ending in id/view_shadow_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
