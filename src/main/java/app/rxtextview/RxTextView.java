package app.rxtextview;

import android.widget.TextView;

public final class RxTextView {
    /**
     * Returns an observable of this view's text, emitted on each change.
     */
    public static ld.a_2<CharSequence> textChanges(TextView view) {
        md.a_2.a(view, "view == null");
        return new TextViewTextChangesObservable(view);
    }
}
