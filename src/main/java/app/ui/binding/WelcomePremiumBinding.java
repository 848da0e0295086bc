/*
 * Binds the premium welcome screen: a ConstraintLayout root with a continue button, a top
 * guideline and four text views. Callers get an instance only through inflate or bind. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves the six children
 * in a fixed order. Only when all six are found does bind call the private constructor, so every
 * public field of a returned instance refers to a view. Otherwise it throws, naming the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class WelcomePremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatTextView textWelcomeCreditsCount;

  @NonNull
  public final AppCompatTextView textWelcomeDescription;

  @NonNull
  public final AppCompatTextView textWelcomeLeft;

  @NonNull
  public final AppCompatTextView textWelcomeTitle;

  /**
   * The constructor is private and is reached only from bind after every lookup succeeded.
   */
  private WelcomePremiumBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton buttonContinue, @NonNull final Guideline lineTop,
      @NonNull final AppCompatTextView textWelcomeCreditsCount,
      @NonNull final AppCompatTextView textWelcomeDescription,
      @NonNull final AppCompatTextView textWelcomeLeft,
      @NonNull final AppCompatTextView textWelcomeTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.lineTop = lineTop;
    this.textWelcomeCreditsCount = textWelcomeCreditsCount;
    this.textWelcomeDescription = textWelcomeDescription;
    this.textWelcomeLeft = textWelcomeLeft;
    this.textWelcomeTitle = textWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomePremiumBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomePremiumBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent serves only to build layout params. Passing false makes the inflater return the
    // layout root instead of parent.
    final View root = inflater.inflate(R.layout.fragment_welcome_premium, parent, false);
    // This branch requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomePremiumBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Every check breaks to the same throw. Because id is reassigned before each lookup, if
    // line_top and text_welcome_title are both absent, the message names line_top.
    missingId: {
      id = R.id.button_continue;
      final AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.line_top;
      // A Guideline is found by id like any other child, so its absence aborts binding too.
      final Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.text_welcome_credits_count;
      final AppCompatTextView textWelcomeCreditsCount = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeCreditsCount == null) {
        break missingId;
      }

      id = R.id.text_welcome_description;
      final AppCompatTextView textWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.text_welcome_left;
      final AppCompatTextView textWelcomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeLeft == null) {
        break missingId;
      }

      id = R.id.text_welcome_title;
      final AppCompatTextView textWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException after
      // all six children were found.
      return new WelcomePremiumBinding((ConstraintLayout) rootView, buttonContinue, lineTop, textWelcomeCreditsCount, textWelcomeDescription, textWelcomeLeft, textWelcomeTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
