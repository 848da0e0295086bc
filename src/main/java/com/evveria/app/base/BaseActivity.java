/*
 * Serves as the shared base for app screens, with helpers for toasts, snackbars, action bar titles
 * and hiding the keyboard, plus a step-by-step tooltip tour. showTooltipAt shows a tooltip only
 * when tooltipManager reports the matching type and next step. It records the anchor's window
 * position and builds a FancyShowCaseView whose custom layout is wired by setupTooltipView once it
 * is inflated. Dismiss and skip callbacks report currentStep to tooltipManager.advanceStep and
 * drop the view reference. Back presses, up navigation and onPause try dismissTooltip first.
 * tooltipManager and tourController are package-private and are filled through
 * BaseActivityAccessor, so they must be set before any tooltip or tour method runs.
 */
package com.evveria.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.muehlemann.evveria.app.R;

import dagger.android.support.DaggerAppCompatActivity;

import app.tour.ShowcaseFragment;

import app.functions.ValueCallback;

import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;

import app.util.AnalyticsHelper;
import app.util.ConnectivityLiveData;
import app.util.DisplayUtils;
import app.util.TooltipPreferences;

import me.toptas.fancyshowcase.listener.DismissListener;

public abstract class BaseActivity extends DaggerAppCompatActivity implements DismissListener {
  protected final String tag = BaseActivity.class.getSimpleName();
  protected AnalyticsHelper tourListener;
  protected FancyShowCaseView showCaseView;
  ConnectivityLiveData tourController;
  TooltipPreferences tooltipManager;

  /**
   * Window coordinates of the current anchor's top-left corner, captured in showTooltipAt and used
   * by the touch hit test in onTooltipTouch.
   */
  private int tooltipX;
  private int tooltipY;
  /**
   * Step of the tooltip last shown, or -1 before any; this is the value handed to advanceStep when
   * the tooltip is dismissed or skipped.
   */
  private int currentStep = -1;


  /**
   * Does nothing for a null activity or a missing input service; it uses the decor root view's
   * window token, so it does not depend on which view has focus.
   */
  public static void hideKeyboard (Activity activity) {
    if (activity != null) {
      InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
      if (inputManager != null) {
        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
      }
    }
  }

  /**
   * Title setters are no-ops on screens without a support action bar.
   */
  public void setActionBarTitleRes (@StringRes int titleRes) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(titleRes);
    }
  }

  public void setActionBarTitle (String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
  }

  /**
   * Anchored to the window's content root, so it works regardless of the subclass layout.
   */
  protected void showSnackbar (String text) {
    Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * Clearing the reference makes dismissTooltip return false until the next tooltip is built.
   */
  @Override
  public void onDismiss (String id) {
    tooltipManager.advanceStep(currentStep);
    showCaseView = null;
  }

  protected void showSnackbarWithDuration (String text, @Snackbar.Duration int duration) {
    Snackbar.make(findViewById(android.R.id.content), text, duration).show();
  }

  protected void showToastRes (int stringRes) {
    Toast.makeText(getApplicationContext(), stringRes, Toast.LENGTH_SHORT).show();
  }

  protected void showToast (String text) {
    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
  }

  /**
   * Returns silently unless both checks pass; for example, if the manager's next step is 2, a call
   * with step 1 shows nothing, and nothing is recorded.
   */
  public void showTooltipAt (int tooltipType, int step, View anchor, float radius, ValueCallback<Integer> callback) {
    if (tooltipManager.getTooltipType() != tooltipType) {
      return;
    }
    if (tooltipManager.getNextStep() != step) {
      return;
    }
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    tooltipX = location[0];
    tooltipY = location[1];
    currentStep = step;
    // isLastStep is always false on this path, so the skip label keeps whatever visibility its
    // layout declares.
    showCaseView = buildTooltip(anchor, getTooltipLayout(step), getTooltipText(tooltipType, step), radius, false, callback);
    showCaseView.show();
  }

  private void showStepTooltip (String text, boolean isLastStep, ValueCallback callback, View spotlightView) {
    setupTooltipView(spotlightView, text, isLastStep, callback);
  }

  /**
   * Always hides the tooltip, then treats the touch as a tap on the anchor when it falls within
   * one action bar height of the anchor's top-left corner. Example: anchor at (100, 300) with a 56
   * px bar accepts x 44..156 and y 244..356 and calls callback.accept(0). The event is then passed
   * to the root view's own onTouchEvent.
   */
  private boolean onTooltipTouch (ValueCallback callback, View view, MotionEvent motionEvent) {
    dismissTooltip();
    // A touch close to the anchor counts as a tap on the highlighted view
    if (motionEvent.getX() >= tooltipX - DisplayUtils.getActionBarHeight(this)
      && motionEvent.getX() <= tooltipX + DisplayUtils.getActionBarHeight(this)
      && motionEvent.getY() >= tooltipY - DisplayUtils.getActionBarHeight(this)
      && motionEvent.getY() <= tooltipY + DisplayUtils.getActionBarHeight(this)) {
      callback.accept(0);
    }
    return view.onTouchEvent(motionEvent);
  }

  /**
   * Skipping marks the whole tooltip type as shown, not just the current step.
   */
  private void onSkipClicked (View view) {
    dismissTooltip();
    getTooltipManager().setTooltipShown(tooltipManager.getTooltipType());
  }

  /**
   * Touching anywhere closes the overlay and the focused view receives no touches itself; this
   * activity is the dismiss listener, and the custom view callback runs setupTooltipView after the
   * layout is inflated.
   */
  private FancyShowCaseView buildTooltip (View fromView, int layout, String text, float radius, boolean isLastStep, ValueCallback<Integer> callback) {
    return new FancyShowCaseView.Builder(this)
      .disableFocusAnimation()
      .focusOn(fromView)
      .focusCircleRadiusFactor(radius)
      .closeOnTouch(true)
      .fitSystemWindows(false)
      .enableTouchOnFocusedView(false)
      .dismissListener(this)
      .customView(layout, spotlightView -> showStepTooltip(text, isLastStep, callback, spotlightView))
      .build();
  }

  @SuppressLint ("ClickableViewAccessibility")
  private void setupTooltipView (View spotlightView, String text, boolean isLastStep, ValueCallback<Integer> callback) {
    // Both views must exist in every tooltip layout, since neither is null-checked.
    final TextView tooltip = spotlightView.findViewById(R.id.text_tooltip);
    final TextView skip = spotlightView.findViewById(R.id.text_tooltip_skip);
    if (isLastStep) {
      skip.setVisibility(View.VISIBLE);
    }
    tooltip.setText(text);
    final ConstraintLayout root = spotlightView.findViewById(R.id.root_tooltip);
    root.setOnTouchListener((rootView, event) -> onTooltipTouch(callback, rootView, event));
    skip.setOnClickListener(this::onSkipClicked);
  }

  /**
   * Steps 0 and 2 use the plain spotlight layout, steps 1 and 3 the top variant, and step 4 the
   * modal layout.
   */
  private int getTooltipLayout (int step) {
    switch (step) {
      case 0:
        return R.layout.layout_spotlight;
      case 1:
        return R.layout.layout_spotlight_top;
      case 2:
        return R.layout.layout_spotlight;
      case 3:
        return R.layout.layout_spotlight_top;
      case 4:
        return R.layout.layout_tooltip_modal;
      default:
        return R.string.tooltip_step_1;
    }
  }

  /**
   * Types 1 to 4 each pick a string array; an unknown type, or a step at or past the array length
   * (for example, step 5 of a 3-item array), yields empty text.
   */
  private String getTooltipText (int tooltipType, int step) {
    String[] messages = null;
    switch (tooltipType) {
      case 1:
        messages = getResources().getStringArray(R.array.tooltips_new_group);
        break;
      case 2:
        messages = getResources().getStringArray(R.array.tooltips_documents);
        break;
      case 3:
        messages = getResources().getStringArray(R.array.tooltips_group_members);
        break;
      case 4:
        messages = getResources().getStringArray(R.array.tooltips_group_add_event);
        break;
    }
    if (messages != null && step < messages.length) {
      return messages[step];
    }
    return "";
  }

  @Override
  public void onBackPressed () {
    // A visible tooltip consumes the press on its own, so the first back press only closes it.
    if (dismissTooltip()) return;
    // A fragment with a running tour consumes the back press
    boolean tourStarted = false;
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment instanceof ShowcaseFragment) {
        tourStarted = ((ShowcaseFragment) fragment).isTourEnabled();
        if (tourStarted) {
          // Stopping at the first enabled tour keeps a later ShowcaseFragment reporting false from
          // overwriting the result.
          break;
        }
      }
    }
    if (!tourStarted) super.onBackPressed();
  }

  @Override
  protected void onPause () {
    super.onPause();
    // Hides the tooltip so it is not left over the screen when the activity pauses.
    dismissTooltip();
  }

  @Override
  public boolean onSupportNavigateUp () {
    // Routes up navigation through the same tooltip and tour checks as back, and always reports it
    // as handled.
    onBackPressed();
    return true;
  }

  @Override
  public void onSkipped (String id) {
    tooltipManager.advanceStep(currentStep);
    showCaseView = null;
  }

  public TooltipPreferences getTooltipManager () {
    return tooltipManager;
  }

  /**
   * Returns true whenever an attached tooltip was asked to hide, even if hide threw; the exception
   * is recorded with Crashlytics instead of being rethrown.
   */
  public boolean dismissTooltip () {
    if (showCaseView != null && showCaseView.isAttachedToWindow()) {
      try {
        showCaseView.hide();
      } catch (Exception ex) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ex);
      }
      return true;
    }
    return false;
  }

  /**
   * Delegates entirely to tourController.isConnected().
   */
  public boolean isTourRunning () {
    return tourController.isConnected();
  }
}
