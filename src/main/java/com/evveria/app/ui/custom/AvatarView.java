/*
 * Shows a person's avatar as a remote image loaded through Glide, with the person's initials in an
 * overlaid text view as a fallback while the image loads or when there is none. Each public setter
 * stores the URL and display name, draws an immediate state (initials, text or placeholder), then
 * starts a Glide request whose listener is this view. A successful load clears the initials, and a
 * failed load redraws them from the stored displayName. The constructors bind both child views, so
 * every other method assumes avatarImage and letterView are non-null.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class AvatarView extends FrameLayout implements RequestListener<Drawable> {

    /**
     * Image layer inflated from avatar_view; Glide loads into it and placeholders are drawn on it.
     */
    AppCompatImageView avatarImage;
    /**
     * Text layer drawn over the image; it carries the initials or overflow text such as "+3".
     */
    AppCompatTextView letterView;
    private String avatarUrl;
    /**
     * Name kept by the setters so that onLoadFailed can fall back to initials after an
     * asynchronous failure.
     */
    private String displayName;
    /**
     * Upper bound on the characters produced by initials; 2 unless the styled attribute read at
     * index 5 sets it.
     */
    private int maxLetters;

    private boolean letterVisible = false;
    private int placeHolderResId;

    /**
     * Programmatic constructor that reads no attributes, so maxLetters is fixed at 2 and the
     * camera drawable serves as both the placeholder and the initial image.
     */
    public AvatarView(@NonNull final Context context) {
        super(context);
        maxLetters = 2;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.avatar_view, this, true);

        avatarImage = findViewById(R.id.image_avatar);
        letterView = findViewById(R.id.letter_avatar);
        placeHolderResId = R.drawable.ic_place_camera;
        avatarImage.setImageResource(R.drawable.ic_place_camera);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.avatar_view, this, true);

        avatarImage = findViewById(R.id.image_avatar);
        letterView = findViewById(R.id.letter_avatar);
        // Must run after the findViewById calls because it configures both child views.
        setDefaultValues(attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.avatar_view, this, true);
        avatarImage = findViewById(R.id.image_avatar);
        letterView = findViewById(R.id.letter_avatar);
        setDefaultValues(attrs);
    }

    /**
     * Builds the letters for the text layer, at most maxLetters of them. With several
     * space-separated words it takes the first character of each non-empty word: "Anna Maria Berg"
     * gives "AM" with a limit of 2, and the empty part from the double space in "Anna  Berg" is
     * skipped, giving "AB". A single word is cut to its first maxLetters characters, so "Bob"
     * gives "Bo". String.split drops trailing empty parts, so "Anna " counts as one word ("An"),
     * while " Anna" splits into "" and "Anna" and gives "A". Empty or null input gives "".
     */
    private String initials(String name) {

        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(name)) {
            String[] parts = name.split(" ");
            if (parts.length != 1) {
                for (String namePart : parts) {
                    if (!TextUtils.isEmpty(namePart)) {
                        sb.append(namePart.charAt(0));
                    }
                    // Checked after each append, so the loop stops once the limit is reached and
                    // ignores later words.
                    if (sb.length() == maxLetters) {
                        break;
                    }
                }
            } else {
                String n = parts[0].length() > maxLetters ? parts[0].substring(0, maxLetters) : parts[0];
                sb.append(n);
            }
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * Sets the initials to an empty string while showing the given drawable, so no letters from an
     * earlier name stay over the placeholder.
     */
    private void showPlaceHolder(int placeHolderResId) {

        letterView.setVisibility(View.VISIBLE);
        letterView.setText(initials(""));
        avatarImage.setImageResource(placeHolderResId);
    }

    /**
     * With a name, initials replace the image; with an empty or null name the text layer is hidden
     * and a fixed drawable is shown instead.
     */
    private void showName(String name) {

        if (!TextUtils.isEmpty(name)) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(initials(name));
            // Removes any earlier image so the initials are not drawn over a stale photo.
            avatarImage.setImageDrawable(null);
        } else {
            letterView.setVisibility(View.GONE);
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(2131231321);
        }
    }

    private void showText(String text) {
        letterView.setVisibility(View.VISIBLE);
        letterView.setText(text);
        avatarImage.setImageDrawable(null);
    }

    /**
     * Reads the AvatarView styled attributes by index and applies them to the two child views; the
     * array is recycled in finally even if a read throws.
     */
    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.AvatarView, 0, 0);
        try {

            // -1 means the attribute is absent, so the layout's own background is kept.
            int backgroundResId = a.getResourceId(3, -1);
            if (backgroundResId != -1) {
                avatarImage.setBackgroundResource(backgroundResId);
            }
            int backGroundColorId = a.getResourceId(1, -1);
            if (backGroundColorId != -1) {
                avatarImage.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), backGroundColorId));
            }
            // Falls back to the camera drawable when the attribute is missing.
            placeHolderResId = a.getResourceId(2, R.drawable.ic_place_camera);
            int letterColor = a.getColor(4, -1);
            letterView.setTextColor(letterColor);

            letterVisible = a.getBoolean(6, false);
            letterView.setVisibility(letterVisible ? View.VISIBLE : View.GONE);

            maxLetters = a.getInt(5, 2);
            // The dimension is truncated to whole pixels and applied equally on all four sides.
            int padding = (int) a.getDimension(0, 0);

            avatarImage.setPadding(padding, padding, padding, padding);
        } finally {
            a.recycle();
        }
    }

    /**
     * Called by Glide when the load fails; returning false still lets Glide pass the error to the
     * target, so any error drawable from the request options is applied.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        showName(displayName);
        return false;
    }

    /**
     * Shows only initials and starts no Glide request.
     */
    public void setName(String name, RequestOptions options) {
        avatarUrl = "";
        showName(name);
    }

    /**
     * Works like setAvatar, but shows the given placeholder while the image loads and again when
     * the URL is empty. The parameter shadows the placeHolderResId field, which stays unchanged.
     */
    public void setAvatarWithPlaceHolder(String url, String name, int placeHolderResId, RequestOptions options) {

        letterView.setVisibility(View.GONE);
        avatarUrl = url;
        displayName = name;
        showPlaceHolder(placeHolderResId);
        Context context = getContext();
        if (context != null) {

            if (!TextUtils.isEmpty(url)) {
                avatarImage.setVisibility(VISIBLE);
                // The request is bound to the application context rather than to an activity, and
                // clearOnDetach cancels it when this view is detached from the window.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(this)
                        .into(avatarImage)
                        .clearOnDetach();
            } else {
                // Cancels any earlier request still loading into avatarImage, so its late result
                // cannot replace the placeholder.
                Glide.with(getContext()).clear(avatarImage);
                avatarImage.setImageResource(placeHolderResId);
            }
        }
    }

    /**
     * Draws the initials first so something is visible during the load, then loads the URL with a
     * cross-fade. On failure onLoadFailed redraws the initials for the same name; on success
     * onResourceReady empties them.
     */
    public void setAvatar(String url, String name, RequestOptions options) {

        letterView.setVisibility(View.GONE);
        // Set before the request starts, so onLoadFailed reads the name that belongs to this
        // request.
        displayName = name;
        avatarUrl = url;
        showName(name);
        Context context = getContext();
        if (context != null) {

            if (!TextUtils.isEmpty(url)) {
                avatarImage.setVisibility(VISIBLE);
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(this)
                        .into(avatarImage)
                        .clearOnDetach();
            } else {
                // With an empty URL any pending request is cancelled and the image cleared,
                // leaving only what showName drew.
                Glide.with(getContext()).clear(avatarImage);
                avatarImage.setImageDrawable(null);
            }
        }
    }

    public void setOverflowCount(String count, RequestOptions options) {
        avatarUrl = "";
        showText("+" + count);
    }

    /**
     * Loads a local or content Uri as a bitmap and shows it as a circle. This load has no
     * listener, so onLoadFailed and onResourceReady are not called for it.
     */
    public void setAvatarUri(Uri uri, String name, RequestOptions options) {

        letterView.setVisibility(View.GONE);

        com.bumptech.glide.request.target.BitmapImageViewTarget target = new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarImage) {
            @Override
            protected void setResource(Bitmap resource) {

                RoundedBitmapDrawable drawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                drawable.setCircular(true);
                avatarImage.setImageDrawable(drawable);
            }
        };
        displayName = name;
        Context context = getContext();
        if (context != null) {

            if (uri != null) {
                avatarImage.setVisibility(VISIBLE);
                Glide.with(context)
                        .asBitmap()
                        .load(uri)
                        .apply(options)
                        .into(target);
            } else {
                // A null Uri cancels pending loads and falls back to the initials of name.
                Glide.with(context).clear(avatarImage);
                showName(name);
            }
        }
    }

    /**
     * Replaces only the image and keeps the stored name, so a failure shows initials from the last
     * name passed to a setter. An empty URL goes through showName(""), which hides the letters and
     * shows the fixed drawable.
     */
    public void setAvatarUrl(String url, RequestOptions options) {

        avatarUrl = url;
        Context context = getContext();
        if (!TextUtils.isEmpty(url) && context != null) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(this)
                    .into(avatarImage);
        } else {
            showName("");
        }
    }

    /**
     * Empties the initials once the image is ready; returning false still lets Glide set the
     * drawable on the target with the cross-fade.
     */
    @Override
    public boolean onResourceReady(@Nullable Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        letterView.setText("");
        return false;
    }

    public void setAvatarBackground(int res) {
        avatarImage.setBackgroundResource(res);
    }

    public void setAvatarBackgroundTint(@Nullable Integer res) {
        avatarImage.setBackgroundTintList(res != null ? ContextCompat.getColorStateList(getContext(), res) : null);
    }

    public void setAvatarPadding(int padding) {
        avatarImage.setPadding(padding, padding, padding, padding);
    }

    public void setLetterColor(int color) {
        letterView.setTextColor(color);
    }

    /**
     * -1 is stored but leaves the current image untouched.
     */
    public void setPlaceHolder(int placeHolderResId) {
        this.placeHolderResId = placeHolderResId;
        if (placeHolderResId != -1) {
            avatarImage.setImageResource(placeHolderResId);
        }
    }
}
