/*
 * Hosts the emoji picker. onCreate inflates the shared toolbar layout and makes its toolbar the
 * action bar, with an up indicator and the add-event-emoji title on a white background. It then
 * has the injected navigator show the search fragment. The navigator must be assigned through
 * EmojiActivityInjector before onCreate.
 */
package com.evveria.app.ui.emoji;

import android.graphics.Color;
import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.ui.binding.ActivityBaseToolbarBinding;

import app.emoji.picker.EmojiNavigator;

public class EmojiActivity extends BaseActivity {
    EmojiNavigator presenter;
    private ActivityBaseToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231212);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.add_event_emoji);
        presenter.showSearchFragment(this, getSupportFragmentManager());
    }
}
