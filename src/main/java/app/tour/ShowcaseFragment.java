/*
 * Base fragment that runs a step-by-step tour, highlighting a given view with FancyShowCaseView
 * and filling the highlight's custom layout with tooltip text, touch handling and a skip or next
 * link. showShowcase and showShowcaseRounded both record the target's window position in anchorX
 * and anchorY, hide any showcase still active and build a new one. The rounded form runs only when
 * tourState's tooltip type and next step match the request. A touch on the tooltip dismisses the
 * showcase and calls the caller's callback, and each dismiss or skip reported to this listener
 * advances tourState by selectedIndex. It also offers toast, snackbar and keyboard helpers and
 * disposes collected Rx subscriptions in onDestroy. tracker, tourState and settings are set
 * through ShowcaseFragmentAccess and must be filled before the tour methods run.
 */
package app.tour;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.muehlemann.evveria.app.R;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import app.base.BaseFragment;
import app.functions.ValueCallback;
import me.toptas.fancyshowcase.listener.DismissListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.util.AnalyticsHelper;
import app.util.ConnectivityLiveData;
import app.util.DisplayUtils;
import app.util.TooltipPreferences;

public abstract class ShowcaseFragment extends BaseFragment implements DismissListener {

    /**
     * Always the simple name of ShowcaseFragment itself, so it is the same in every subclass.
     */
    protected final String tag = ShowcaseFragment.class.getSimpleName();

    protected AnalyticsHelper tracker;
    /**
     * Holds the current tooltip type, the next step and which tooltips have been shown. It is
     * package-private and is set through ShowcaseFragmentAccess.
     */
    TooltipPreferences tourState;
    ConnectivityLiveData settings;

    /**
     * Window coordinates of the top-left corner of the view focused most recently;
     * onTooltipTouchWithRadius builds its hit box from them.
     */
    int anchorX = 0;
    int anchorY = 0;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private FancyShowCaseView showcaseView;
    /**
     * Stays -1 until showShowcaseRounded sets it. It picks the tooltip text and is passed to
     * advanceStep on dismissal; showShowcase does not reset it.
     */
    private int selectedIndex = -1;

    @SuppressLint("ClickableViewAccessibility")
    private void bindTooltipView(View view, int bottomPadding, int tooltipType, boolean isTooltipSkipLinkVisible, ValueCallback<Integer> doAfterTouch) {
        final TextView skipLink = view.findViewById(R.id.text_tooltip_skip);
        // The link is only ever made visible here and never hidden, so when the flag is false the
        // layout's own visibility applies.
        if (isTooltipSkipLinkVisible) {
            skipLink.setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.text_tooltip)).setText(getTooltipText(tooltipType, selectedIndex));

        View cardView = view.findViewById(R.id.tooltip_content);

        // Zero or negative values leave the card's padding as it is. A positive value becomes the
        // top padding, with left, right and bottom set to 0.
        if (bottomPadding > 0) {
            cardView.setPadding(0, bottomPadding, 0, 0);
        }

        ((ConstraintLayout) view.findViewById(R.id.root_tooltip)).setOnTouchListener((v, event) -> onTooltipTouch(doAfterTouch, v, event));
        skipLink.setOnClickListener(v -> onSkipClick(tooltipType, v));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTooltipViewWithSkip(View view, int bottomPadding, int tooltipType, boolean endClickabled, boolean isTooltipSkipLinkVisible, ValueCallback<Integer> doAfterTouch) {
        // The same skip-link view acts as a "next" link here; clicking it marks the tooltip as
        // shown, exactly as the skip path does.
        final TextView nextLink = view.findViewById(R.id.text_tooltip_skip);
        if (isTooltipSkipLinkVisible) {
            nextLink.setVisibility(View.VISIBLE);
        }

        ((TextView) view.findViewById(R.id.text_tooltip)).setText(getTooltipText(tooltipType, selectedIndex));

        View cardView = view.findViewById(R.id.tooltip_content);

        if (bottomPadding > 0) {
            cardView.setPadding(0, bottomPadding, 0, 0);
        }

        ((ConstraintLayout) view.findViewById(R.id.root_tooltip)).setOnTouchListener((v, event) -> onTooltipTouchWithRadius(endClickabled, doAfterTouch, v, event));
        nextLink.setOnClickListener(v -> onNextClick(tooltipType, v));
    }

    /**
     * Types 1 and 2 share the new-group array, 3 uses the group-members array, 5 returns one fixed
     * string, and any other type returns "". For example, type 3 with index 1 returns the second
     * group-members entry, and index -1 returns "".
     */
    private String getTooltipText(int tooltipType, int index) {
        String[] arr;
        switch (tooltipType) {
            case 1:
            case 2:
                arr = getResources().getStringArray(R.array.tooltips_new_group);
                break;
            case 3:
                arr = getResources().getStringArray(R.array.tooltips_group_members);
                break;
            case 5:
                return getString(R.string.tutorial_use_finger);
            default:
                return "";
        }

        if (arr != null && index >= 0 && index < arr.length) {
            return arr[index];
        }

        return "";
    }

    private void dismissShowcase() {
        if (showcaseView != null) {
            // Errors from hide are ignored so that touch handling goes on. The field is not
            // cleared here; onDismiss or onSkipped clear it when the library reports the
            // dismissal.
            try {
                showcaseView.hide();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null counts as dead, an Activity counts as alive only while it is neither destroyed nor
     * finishing, and any other Context counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    private boolean onTooltipTouch(ValueCallback<Integer> doAfterTouch, View v, MotionEvent event) {
        // The touch listener receives every event of a gesture (down, moves, up), so hide and the
        // callback can run several times for one touch.
        dismissShowcase();
        doAfterTouch.accept(0);

        // The event is still passed to the view's own handling, and its result tells the caller
        // whether the event was consumed.
        return v.onTouchEvent(event);
    }

    private void onSkipClick(int tooltipType, View v) {
        dismissShowcase();
        getTourState().setTooltipShown(tooltipType);
    }

    private boolean onTooltipTouchWithRadius(boolean endClickabled, ValueCallback<Integer> doAfterTouch, View v, MotionEvent event) {
        dismissShowcase();

        if (endClickabled) {
            // only touches close to the anchor position trigger the callback
            final int actionBarHeight = DisplayUtils.getActionBarHeight(getContext());
            final int x = anchorX + (actionBarHeight / 2);
            final int y = anchorY + (actionBarHeight / 2);

            // The hit box is a square of side 2 × actionBarHeight. For example, with a height of
            // 56 and an anchor at (100, 300), the centre is (128, 328), and x must be in 72..184
            // and y in 272..384.
            if (event.getX() >= (x - actionBarHeight) && event.getX() <= (x + actionBarHeight) &&
                    event.getY() >= (y - actionBarHeight) && event.getY() <= (y + actionBarHeight)) {
                doAfterTouch.accept(0);
            }
        } else {
            // Without endClickabled, any touch on the tooltip triggers the callback.
            doAfterTouch.accept(0);
        }

        return v.onTouchEvent(event);
    }

    private void onNextClick(int tooltipType, View v) {
        dismissShowcase();
        getTourState().setTooltipShown(tooltipType);
    }


    // -------------------- Tooltips --------------------

    private void showTooltipWithSkip(int tooltipType, boolean showNext, ValueCallback<Integer> doAfterTouch, View view) {
        // This path always enables the anchor hit box and uses no padding; showNext only decides
        // whether the link is shown.
        bindTooltipViewWithSkip(view, 0, tooltipType, true, showNext, doAfterTouch);
    }

    private void showTooltip(int bottomPadding, int tooltipType, boolean isTooltipSkipLinkVisible, ValueCallback<Integer> doAfterTouch, View view) {
        bindTooltipView(view, bottomPadding, tooltipType, isTooltipSkipLinkVisible, doAfterTouch);
    }

    protected void showToastRes(@StringRes int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showShowcase(int tooltipType, int tooltipText, View view, float radius, boolean showNext, ValueCallback<Integer> doAfterTouch) {
        // With showNext, a tooltip already marked as shown is skipped; without it, the showcase is
        // shown every time.
        if (showNext && getTourState().isTooltipShown(tooltipType)) {
            return;
        }

        int[] location = new int[2];
        view.getLocationInWindow(location);
        anchorX = location[0];
        anchorY = location[1];

        // Hides any showcase still active before the field is replaced by the new one.
        dismissShowcaseIfShown();
        // tooltipText is the layout handed to customView; once inflated, that view is bound by
        // showTooltipWithSkip.
        showcaseView = new FancyShowCaseView.Builder(getActivity())
                .disableFocusAnimation()
                .focusOn(view)
                .focusCircleRadiusFactor(radius)
                .closeOnTouch(true)
                .fitSystemWindows(true)
                .enableTouchOnFocusedView(false)
                .dismissListener(this)
                .customView(tooltipText, o -> showTooltipWithSkip(tooltipType, showNext, doAfterTouch, o))
                .build();

        showcaseView.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showShowcaseRounded(int showcaseType, int tooltipType, View view, int tooltipText, int bottomPadding, boolean isTooltipSkipLinkVisible, ValueCallback<Integer> doAfterTouch) {
        // Two gates must both pass. For example, if the stored type is 1 and the next step is 2,
        // the request (1, 2) is shown and (1, 3) returns at once.
        final int showcaseCurrentType = tourState.getTooltipType();
        if (showcaseCurrentType != showcaseType) {
            return;
        }

        final int nextIndex = tourState.getNextStep();
        if (nextIndex != tooltipType) {
            return;
        }

        // Setting this makes both the tooltip text and advanceStep on dismissal use this step.
        selectedIndex = tooltipType;

        int[] location = new int[2];
        view.getLocationInWindow(location);
        anchorX = location[0];
        anchorY = location[1];

        dismissShowcaseIfShown();
        // The layout is bound with showcaseType as the tooltip type, so the text array is chosen
        // by tour type and indexed by step. For example, type 3 at step 1 shows the second
        // group-members entry.
        showcaseView = new FancyShowCaseView.Builder(getActivity())
                .disableFocusAnimation()
                .focusOn(view)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .closeOnTouch(true)
                .fitSystemWindows(true)
                .enableTouchOnFocusedView(false)
                .dismissListener(this)
                .customView(tooltipText, o -> showTooltip(bottomPadding, showcaseType, isTooltipSkipLinkVisible, doAfterTouch, o))
                .build();

        showcaseView.show();
    }

    public TooltipPreferences getTourState() {
        return tourState;
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            // When nothing has focus, a new View is used so that getWindowToken can still be
            // called.
            currentFocusedView = new View(activity);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    protected void hideKeyboardFor(View currentFocusedView) {
        if (currentFocusedView != null) {
            Context context = currentFocusedView.getContext();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }

    public boolean dismissShowcaseIfShown() {
        // Only a showcase that exists and is activated is hidden. The return value says whether
        // anything was hidden, and the field is cleared later by the dismiss callbacks.
        if (showcaseView != null && showcaseView.isActivated()) {
            showcaseView.hide();
            return true;
        }
        return false;
    }

    public boolean isTourCompleted() {
        return settings.isConnected();
    }

    public boolean isTourEnabled() {
        return false;
    }

    public void onTourStarted() {
    }

    @Override
    public void onDismiss(String message) {
        // Advances by selectedIndex, which stays -1 when only showShowcase has run.
        tourState.advanceStep(selectedIndex);
        // Cleared so that dismissShowcaseIfShown and dismissShowcase leave the finished view
        // alone.
        showcaseView = null;
    }

    @Override
    public void onSkipped(String message) {
        tourState.advanceStep(selectedIndex);
        showcaseView = null;
    }

    protected void addDisposable(Disposable subscription) {
        // All subscriptions are gathered into one composite that is disposed in onDestroy.
        disposables.add(subscription);
    }

    // -------------------- Snackbar --------------------

    protected void showSnackbar(Activity activity, String message) {
        // Any exception is caught, for example from a null activity, so the message is dropped
        // without an error.
        try {
            Snackbar snackBar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackBar.show();
        } catch (Exception e) {
        }
    }

    protected void showSnackbarDuration(Activity activity, String message, int duration) {
        try {
            Snackbar snackBar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);
            snackBar.show();
        } catch (Exception e) {
        }
    }

    protected void showSnackbarSafe(String message) {
        try {
            // When the fragment is detached, getActivity() is null and the exception that follows
            // is caught, so nothing is shown.
            Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackBar.show();
        } catch (Exception e) {
        }
    }

    protected void showSnackbarDurationSafe(String message, int duration) {
        try {
            Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, duration);
            snackBar.show();
        } catch (Exception e) {
        }
    }

    public abstract int getTitleRes();

    // -------------------- Lifecycle --------------------

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Once disposed, the CompositeDisposable disposes at once anything added later through
        // addDisposable.
        disposables.dispose();
        disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Leaving the screen hides both the showcase and the keyboard. Errors are ignored so
            // that onPause always completes.
            dismissShowcaseIfShown();
            hideKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        // Keeps this fragment instance across configuration changes, so fields such as
        // selectedIndex, anchorX and the disposables carry over.
        setRetainInstance(true);
    }

    protected FragmentManager getFragmentManagerSafe() {
        // Returns null while the fragment is detached, so callers must check the result.
        if (getActivity() == null) {
            return null;
        }

        return getActivity().getSupportFragmentManager();
    }
}
