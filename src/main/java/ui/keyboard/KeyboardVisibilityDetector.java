/*
 * Tracks whether the soft keyboard is open by comparing the root view's height with its visible
 * window frame on each global layout pass. It notifies registered listeners when that state flips.
 * The constructor registers the instance on the view tree observer at once. Callbacks fire only on
 * transitions, not on repeated layouts in the same state.
 */
package ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * KeyboardVisibilityDetector reacts to soft keyboard global layout changes
 */
public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {

    private View rootView;
    private final List<KeyboardListener> listeners = new LinkedList<>();
    private boolean keyboardOpen;
    private int keyboardHeight;

    public KeyboardVisibilityDetector(View rootView) {
        this(rootView, false);
    }

    public KeyboardVisibilityDetector(View rootView, boolean keyboardOpen) {
        this.rootView = rootView;
        this.keyboardOpen = keyboardOpen;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();

        // Keypad height is the root height minus the visible frame height. A 2000 px root with a
        // frame from 50 to 1200 gives 850, which is above the 100 px threshold, so the keyboard
        // counts as shown. Exactly 100 changes nothing.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        if (!keyboardOpen && keypadHeight > 100) {
            keyboardOpen = true;
            notifyKeyboardShown(keypadHeight);
        } else if (keyboardOpen && keypadHeight < 100) {
            keyboardOpen = false;
            notifyKeyboardHidden();
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown(int keypadHeight) {
        keyboardHeight = keypadHeight;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keypadHeight);
            }
        }
    }

    public void addKeyboardListener(KeyboardListener mKeyboardListener) {
        listeners.add(mKeyboardListener);
    }

    public interface KeyboardListener {

        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
