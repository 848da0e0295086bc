/*
 * Binds the splash partners screen layout, whose ConstraintLayout root holds three images and four
 * guidelines, all required. The inflate overloads create the root and hand it to bind. bind looks
 * up each child in a fixed order and builds the binding once all seven are found. Otherwise it
 * throws a NullPointerException naming the first id that returned null. Fields are assigned once
 * in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SplashPartnersBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView frameBottom;
    @NonNull
    public final Guideline guideVertical08;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    public final Guideline lineRootLeft;
    @NonNull
    public final Guideline lineRootRight;
    @NonNull
    public final Guideline lineTop;
    @NonNull
    public final AppCompatImageView partnerBack;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All seven children are passed after the root, in the same order bind finds them.
     */
    private SplashPartnersBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView frameBottom, @NonNull Guideline guideVertical08, @NonNull AppCompatImageView imageLogo, @NonNull Guideline lineRootLeft, @NonNull Guideline lineRootRight, @NonNull Guideline lineTop, @NonNull AppCompatImageView partnerBack) {
        this.rootView = rootView;
        this.frameBottom = frameBottom;
        this.guideVertical08 = guideVertical08;
        this.imageLogo = imageLogo;
        this.lineRootLeft = lineRootLeft;
        this.lineRootRight = lineRootRight;
        this.lineTop = lineTop;
        this.partnerBack = partnerBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SplashPartnersBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, and its parent-dependent layout attributes get no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashPartnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the layout-params type here, since attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.fragment_splash_partners, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashPartnersBinding bind(@NonNull View rootView) {
        // id2 holds the id being looked up, so the failure message names the first missing view.
        // For example, if frame_bottom is found but glVertical08 is not, the message names
        // glVertical08.
        int id2 = R.id.frame_bottom;
        AppCompatImageView frameBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.frame_bottom);
        if (frameBottom != null) {
            // The field guideVertical08 is filled from the view with id glVertical08, so a failure
            // message shows that id rather than the field name.
            id2 = R.id.glVertical08;
            Guideline guideVertical08 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glVertical08);
            if (guideVertical08 != null) {
                id2 = R.id.image_logo;
                AppCompatImageView imageLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_logo);
                if (imageLogo != null) {
                    id2 = R.id.line_root_left;
                    // Each of the three guidelines is required like a visible view. A layout
                    // lacking any one of them fails bind even though the images exist.
                    Guideline lineRootLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_root_left);
                    if (lineRootLeft != null) {
                        id2 = R.id.line_root_right;
                        Guideline lineRootRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_root_right);
                        if (lineRootRight != null) {
                            id2 = R.id.line_top;
                            Guideline lineTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.line_top);
                            if (lineTop != null) {
                                id2 = R.id.partner_back;
                                // partner_back is the last lookup. Every earlier view must already
                                // exist for it to be checked at all.
                                AppCompatImageView partnerBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.partner_back);
                                if (partnerBack != null) {
                                    // The root is cast only after all seven children are found, so
                                    // a root of another type fails here with a ClassCastException.
                                    return new SplashPartnersBinding((ConstraintLayout) rootView, frameBottom, guideVertical08, imageLogo, lineRootLeft, lineRootRight, lineTop, partnerBack);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts id2 into the full resource name shown in the exception text.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
