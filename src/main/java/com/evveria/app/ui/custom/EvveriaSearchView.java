/*
 * Restyles the AppCompat SearchView in each constructor: a transparent, unpadded search plate,
 * replacement icons for the search and close buttons, and a height of half the action bar height.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.muehlemann.evveria.app.R;

import app.util.DisplayUtils;

public class EvveriaSearchView extends SearchView {
    public EvveriaSearchView(Context context) {
        super(context);
        applyCustomStyle();
    }

    public EvveriaSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomStyle();
    }

    public EvveriaSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomStyle();
    }

    private void applyCustomStyle() {
        // All steps share one try block, so the first failing lookup skips every step after it.
        try {
           View searchPlate = this.findViewById(R.id.search_plate);
            searchPlate.setBackgroundResource(android.R.color.transparent);
            searchPlate.setPadding(0,0,0,0);

            ImageView searchMagIcon = this.findViewById(R.id.search_mag_icon);
            searchMagIcon.setImageResource(2131231228);
            ImageView searchCloseBtn = this.findViewById(R.id.search_close_btn);
            searchCloseBtn.setImageResource(2131231212);
            float height = DisplayUtils.getActionBarHeight(getContext());
            // Example: an action bar height of 168 px gives a view height of 84 px.
            getLayoutParams().height = (int) (height*0.5f);
        }catch (Exception e){
            // styling is optional; missing views or layout params are ignored
        }
    }
}
