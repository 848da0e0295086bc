/*
 * Entry point that turns a TextView into an observable of its text.
 */
package app.rxtextview;

import android.widget.TextView;

public final class RxTextView {
    /**
     * Hands the view and a message to Preconditions.a before wrapping it.
     */
    public static com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> textChanges(TextView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.a(view, "view == null");
        return new TextViewTextChangesObservable(view);
    }
}
