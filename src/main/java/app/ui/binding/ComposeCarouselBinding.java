/*
 * Holds typed references to the views of a carousel item layout: a delete image button, an image,
 * and the ConstraintLayout root. Both inflate overloads build the root view and pass it to bind.
 * bind looks up each required child by id. It then either builds the binding or throws, naming the
 * first id it could not find. Every field is final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ComposeCarouselBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton buttonCarouselDelete;
    @NonNull
    public final ConstraintLayout carouselLayout;
    @NonNull
    public final AppCompatImageView imageCarousel;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the same root object as both rootView and carouselLayout, so getRoot() and
     * carouselLayout return one view.
     */
    private ComposeCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonCarouselDelete, @NonNull AppCompatImageView imageCarousel, @NonNull ConstraintLayout carouselLayout) {
        this.rootView = rootView;
        this.buttonCarouselDelete = buttonCarouselDelete;
        this.imageCarousel = imageCarousel;
        this.carouselLayout = carouselLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComposeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent type from which to build layout params
        // for the root, so parent-dependent layout attributes of the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the root gets layout params matching the
        // parent's type. Adding the root to the parent is left to the next step.
        View root = inflater.inflate(R.layout.layout_event_compose_carusel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeCarouselBinding bind(@NonNull View rootView) {
        // id2 always holds the id currently being looked up, so the failure message names the
        // first missing view. For example, if the button is found but the image is not, id2 is
        // image_carousel when the exception is built.
        int id2 = R.id.button_carousel_delete;
        AppCompatImageButton buttonCarouselDelete = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.button_carousel_delete);
        if (buttonCarouselDelete != null) {
            id2 = R.id.image_carousel;
            AppCompatImageView imageCarousel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_carousel);
            if (imageCarousel != null) {
                // The root itself serves as carouselLayout. A root that is not a ConstraintLayout
                // fails here with a ClassCastException, not the missing-view exception.
                ConstraintLayout carouselLayout = (ConstraintLayout) rootView;
                return new ComposeCarouselBinding(carouselLayout, buttonCarouselDelete, imageCarousel, carouselLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
