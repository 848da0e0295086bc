/*
 * Hosts an event's comments. onCreate reads the optional event_id extra and has the injected
 * navigator show the comments fragment for it. It then sets up the toolbar as the action bar with
 * the comments title on a white background. The navigator must be assigned through
 * EventCommentsInjector before onCreate.
 */
package com.evveria.app.ui.events.comments;

import android.graphics.Color;
import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.comments.CommentsNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

public class EventCommentsActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    CommentsNavigator presenter;
    String eventId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the event_id extra the id stays null and is passed to the navigator as null.
        eventId = null;
        if (getIntent().hasExtra("event_id")) {
            eventId = getIntent().getStringExtra("event_id");
        }

        presenter.showCommentsFragment(this, getSupportFragmentManager(), eventId);

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.comments);
    }
}
