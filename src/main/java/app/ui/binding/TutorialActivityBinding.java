/*
 * Binds the tutorial activity layout, rooted at a CoordinatorLayout, to its next button, content
 * layout, guideline, title and description texts, page indicator and view pager. inflate builds
 * the layout and hands it to bind. bind resolves the seven children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;
import com.rd.PageIndicatorView;

public final class TutorialActivityBinding implements ViewBinding {
  /**
   * A CoordinatorLayout root, so the cast at the constructor call in bind fails with
   * ClassCastException if the layout's top element changes type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Typed to the PageIndicatorView class imported from com.rd. The cast in bind requires the
   * layout to use that widget or a subclass of it.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ViewPager from the androidx viewpager package, so any adapter given to it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  private TutorialActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline topLine, @NonNull AppCompatTextView descriptionText,
      @NonNull PageIndicatorView pageIndicator, @NonNull AppCompatTextView titleText,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.contentLayout = contentLayout;
    this.topLine = topLine;
    this.descriptionText = descriptionText;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_page_next;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Resolved by a lookup under the root rather than taken from it. Because it must cast to
      // ConstraintLayout while the root is a CoordinatorLayout, it is a distinct view.
      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline topLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.page_description;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.page_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The final lookup; if it fails, the six views already found are discarded and only
      // viewPager is named.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TutorialActivityBinding((CoordinatorLayout) rootView, nextButton, contentLayout,
          topLine, descriptionText, pageIndicator, titleText, pager);
    }
    // For instance, a missing page_title stops the chain before viewPager is checked, so the
    // message names id/page_title even if viewPager is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
