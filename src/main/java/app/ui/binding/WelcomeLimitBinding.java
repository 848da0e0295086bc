/*
 * Binds the welcome limit screen layout into typed fields for a contact button, a guideline and
 * four text views. Every inflate path inflates the layout detached, optionally appends it to a
 * parent, and hands the root to bind. bind resolves six children in a fixed order and stops at the
 * first one absent, reporting it by resource name. An instance is created only when all six are
 * found.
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

public final class WelcomeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under R.id.button_welcome_limit_contact_us. Several fields here omit parts of their IDs
   * (textCreditsCount is text_welcome_credits_count), so match fields to the layout by ID.
   */
  @NonNull
  public final AppCompatButton buttonContactUs;

  /**
   * A Guideline is a positioning helper, not visible content, yet its absence still makes bind
   * throw.
   */
  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatTextView textCreditsCount;

  @NonNull
  public final AppCompatTextView textLimitDescription;

  @NonNull
  public final AppCompatTextView textLimitReached;

  @NonNull
  public final AppCompatTextView textWelcomeTitle;

  private WelcomeLimitBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton buttonContactUs, @NonNull Guideline lineTop,
      @NonNull AppCompatTextView textCreditsCount,
      @NonNull AppCompatTextView textLimitDescription,
      @NonNull AppCompatTextView textLimitReached, @NonNull AppCompatTextView textWelcomeTitle) {
    this.root = root;
    this.buttonContactUs = buttonContactUs;
    this.lineTop = lineTop;
    this.textCreditsCount = textCreditsCount;
    this.textLimitDescription = textLimitDescription;
    this.textLimitReached = textLimitReached;
    this.textWelcomeTitle = textWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView. The inflater itself never
    // attaches, so bind receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_welcome_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLimitBinding bind(@NonNull View rootView) {
    // For example, if only text_welcome_limit_reached is missing, the first four lookups succeed
    // and id is left at that ID. The break then skips the lookup of text_welcome_title.
    int id;
    missingId: {
      id = R.id.button_welcome_limit_contact_us;
      AppCompatButton buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.text_welcome_credits_count;
      AppCompatTextView textCreditsCount = ViewBindings.findChildViewById(rootView, id);
      if (textCreditsCount == null) {
        break missingId;
      }

      id = R.id.text_welcome_limit_description;
      AppCompatTextView textLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLimitDescription == null) {
        break missingId;
      }

      id = R.id.text_welcome_limit_reached;
      AppCompatTextView textLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (textLimitReached == null) {
        break missingId;
      }

      id = R.id.text_welcome_title;
      AppCompatTextView textWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element.
      return new WelcomeLimitBinding((ConstraintLayout) rootView, buttonContactUs, lineTop,
          textCreditsCount, textLimitDescription, textLimitReached, textWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
