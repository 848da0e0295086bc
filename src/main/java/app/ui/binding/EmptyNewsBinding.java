/*
 * Binds the empty-news list item layout: a ConstraintLayout root and one required button with id
 * text_empty_news. bind needs only that child. The root itself fills rootView and layout, and
 * through them emptyContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class EmptyNewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton textEmptyNews;
    /** layout under the name NewsFragment uses. */
    @NonNull
    public final ConstraintLayout emptyContainer;

    /**
     * rootView, layout and emptyContainer end up as the same object, because bind passes the root
     * for both rootView and layout and layout is copied into emptyContainer.
     */
    private EmptyNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull AppCompatButton textEmptyNews) {
        this.rootView = rootView;
        this.layout = layout;
        this.emptyContainer = layout;
        this.textEmptyNews = textEmptyNews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_news_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNewsBinding bind(@NonNull View rootView) {
        // The root is cast before the child lookup, so a root of another type fails with a
        // ClassCastException even when the button exists.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        AppCompatButton textEmptyNews = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.text_empty_news);
        if (textEmptyNews != null) {
            return new EmptyNewsBinding((ConstraintLayout) rootView, layout, textEmptyNews);
        }
        // With only one required child, the id is named directly instead of being tracked in a
        // variable.
        String missingId = rootView.getResources().getResourceName(R.id.text_empty_news);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
