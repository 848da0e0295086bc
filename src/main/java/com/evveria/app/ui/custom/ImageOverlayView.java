/*
 * Overlay layout with a description line and a share button; the button sends the text stored by
 * setShareText as a plain-text ACTION_SEND intent. Each constructor inflates the layout and wires
 * the button, so setDescription works right after construction.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.muehlemann.evveria.app.R;

public class ImageOverlayView extends RelativeLayout {
    private TextView descriptionView;
    private String shareText;

    public ImageOverlayView(Context context) {
        super(context);
        setupViews();
    }

    public ImageOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public ImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        // Inflates into this RelativeLayout, so the findViewById calls below look up children of
        // this view.
        inflate(getContext(), R.layout.view_image_overlay, this);
        descriptionView = findViewById(R.id.tvDescription);
        findViewById(R.id.btnShare).setOnClickListener(this::onShareClick);
    }

    private void onShareClick(View v) {
        shareContent();
    }

    private void shareContent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // shareText is null until setShareText is called; the intent carries whatever is stored at
        // tap time.
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        // Started from the view's own context, with no chooser wrapping the intent.
        getContext().startActivity(intent);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

}
