/*
 * Emits a TextView's text as it changes. Each subscription gets its own TextWatcher, which
 * forwards onTextChanged text to the observer until disposed, and P returns the view's current
 * text.
 */
package app.rxtextview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observer;

final class TextViewTextChangesObservable extends com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> {
    private final TextView textView;

    TextViewTextChangesObservable(TextView textView) {
        this.textView = textView;
    }

    /**
     * For each subscriber, the listener goes to observer.b before it is added as a watcher, so the
     * observer holds it before any text event can arrive.
     */
    @Override protected void Q(Observer<? super CharSequence> observer) {
        TextChangeListener listener = new TextChangeListener(textView, observer);
        observer.b(listener);
        textView.addTextChangedListener(listener);
    }

    @Override protected CharSequence P() {
        return textView.getText();
    }

    /**
     * Serves one subscriber as both the watcher and the disposable; a() removes it from the view.
     */
    static final class TextChangeListener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super CharSequence> observer;

        TextChangeListener(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override protected void a() {
            view.removeTextChangedListener(this);
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing.
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Events that arrive after disposal are dropped rather than forwarded.
            if (!isDisposed()) {
                observer.c(s);
            }
        }

        @Override public void afterTextChanged(Editable s) {
            // Do nothing.
        }
    }
}
