/*
 * Binds the tutorial screen, a ConstraintLayout root with ten children. They are a swipeable
 * pager, a page indicator, a title text, subtitle and notes texts, next and show-me buttons, and
 * three inner ConstraintLayouts for the buttons, context pages and tools pages. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds all ten children by id in the
 * order written and keeps them in public final fields. If any child is absent, bind stops there
 * and throws a NullPointerException with its resource name, so a returned binding never holds
 * null.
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

import com.muehlemann.evveria.app.R;
import com.rd.PageIndicatorView;
import com.evveria.app.ui.custom.HTMLTextView;
import com.evveria.app.ui.custom.SwipeViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialMagicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton showMeButton;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout contextPagesLayout;

  @NonNull
  public final SwipeViewPager slidePager;

  @NonNull
  public final ConstraintLayout toolsPagesLayout;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final HTMLTextView notesText;

  @NonNull
  public final HTMLTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private TutorialMagicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatButton showMeButton,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ConstraintLayout contextPagesLayout,
      @NonNull SwipeViewPager slidePager, @NonNull ConstraintLayout toolsPagesLayout,
      @NonNull PageIndicatorView pageIndicator, @NonNull HTMLTextView notesText,
      @NonNull HTMLTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.showMeButton = showMeButton;
    this.buttonsLayout = buttonsLayout;
    this.contextPagesLayout = contextPagesLayout;
    this.slidePager = slidePager;
    this.toolsPagesLayout = toolsPagesLayout;
    this.pageIndicator = pageIndicator;
    this.notesText = notesText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the view happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialMagicBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    // Every failed lookup breaks to the same throw with id still set to that view. button_next is
    // checked first and tutorial_magic_title last, so the earliest missing one in this order is
    // the one reported.
    missingId: {
      id = R.id.button_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.button_show_me;
      AppCompatButton showMeButton = ViewBindings.findChildViewById(rootView, id);
      if (showMeButton == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      // Three lookups return ConstraintLayout; they differ only by id, so each id must point to a
      // ConstraintLayout or a subclass in the layout.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.layout_context_pages;
      ConstraintLayout contextPagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextPagesLayout == null) {
        break missingId;
      }

      id = R.id.layout_slide_pager;
      // SwipeViewPager comes from com.evveria.app.ui.custom. The view under layout_slide_pager
      // must be that class or a subclass, or the inferred cast throws ClassCastException.
      SwipeViewPager slidePager = ViewBindings.findChildViewById(rootView, id);
      if (slidePager == null) {
        break missingId;
      }

      id = R.id.layout_tools_pages;
      ConstraintLayout toolsPagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsPagesLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // PageIndicatorView comes from the com.rd package; it is found and checked like every other
      // child.
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tutorial_magic_notes;
      // The notes and subtitle use HTMLTextView, while the title uses AppCompatTextView, so each
      // layout entry must match the type declared here.
      HTMLTextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.tutorial_magic_subtitle;
      HTMLTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tutorial_magic_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Three ConstraintLayout parameters and two HTMLTextView parameters sit in a row. Their
      // argument order is the only thing that puts each of those views in its own field, since
      // swapped arguments of the same type would still compile.
      return new TutorialMagicBinding((ConstraintLayout) rootView, nextButton, showMeButton,
          buttonsLayout, contextPagesLayout, slidePager, toolsPagesLayout, pageIndicator, notesText,
          subtitleText, titleText);
    }
    // Only a break reaches this line, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
