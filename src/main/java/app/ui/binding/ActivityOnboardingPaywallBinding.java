/*
 * Wraps the activity-level paywall layout. inflate creates the view tree and hands it to bind,
 * which finds the view with id content and binds it through OnboardingPaywallBinding, so that
 * nested binding's own required-view checks also apply here. The result holds the root and the
 * nested binding, through which the inner views are reached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ActivityOnboardingPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingPaywallBinding contentBinding;

  private ActivityOnboardingPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingPaywallBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately below; a true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_onboarding_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingPaywallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The included layout is bound with its own binding class
      OnboardingPaywallBinding binding_contentBinding = OnboardingPaywallBinding.bind(contentBinding);

      return new ActivityOnboardingPaywallBinding((ConstraintLayout) rootView, binding_contentBinding);
    }
    // Only reached when the content view was not found; the id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
