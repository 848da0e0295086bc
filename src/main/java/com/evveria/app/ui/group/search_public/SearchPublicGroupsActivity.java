/*
 * Shows the public group search screen. onCreate inflates a layout with a frame inside the toolbar
 * and installs the toolbar as an action bar with no up arrow and no title. It then makes the
 * action bar shadow visible and has the navigator show the search fragment. The options menu comes
 * from menu_search_groups, and addContentView lets callers place their own layout inside the
 * toolbar frame.
 */
package com.evveria.app.ui.group.search_public;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.ui.binding.FrameToolbarBinding;

import groupsearch.GroupNavigator;

public class SearchPublicGroupsActivity extends BaseActivity {


    private FrameToolbarBinding binding;
    GroupNavigator navigator;

    /**
     * Removes whatever the toolbar frame held, adds the inflated layout sized to fill it and
     * re-shows the action bar. It returns the new view so the caller can bind it, and it relies on
     * binding and the action bar that onCreate sets up.
     */
    public View addContentView(Integer layoutId) {
        binding.appBarLayout.toolbarFrame.removeAllViews();
        View content = getLayoutInflater().inflate(layoutId, null, false);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.appBarLayout.toolbarFrame.addView(content);
        getSupportActionBar().show();
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.shadowActionBar.setVisibility(View.VISIBLE);

        // The navigator is dereferenced here, so SearchPublicGroupsActivityInjector must have set
        // it first.
        navigator.showSearchFragment(this,getSupportFragmentManager());
    }

    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_groups, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
