/*
 * Hosts the tutorial screen. onCreate inflates a toolbar layout and makes it the action bar, with
 * a white window background and a hidden progress bar. It then reads the group and origin extras
 * from the launching intent and hands them to the injected presenter to show the tutorial. The
 * presenter must be assigned through TutorialMagicInjector before onCreate runs.
 */
package com.evveria.app.ui.documents.tutorial;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.events.models.AddEventsTo;

import app.ui.binding.ActivityBaseToolbarBinding;

import tutorialnavigation.TutorialMagicPresenter;

public class TutorialMagicActivity extends BaseActivity {
    /**
     * Assigned by TutorialMagicInjector, which sits in the same package.
     */
    TutorialMagicPresenter presenter;
    private ActivityBaseToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231212);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        binding.appBarLayout.progressBar.setVisibility(View.GONE);

        AddEventsTo addEventsTo = null;
        if (getIntent().hasExtra("chose_group")) {
            addEventsTo = getIntent().getParcelableExtra("chose_group");
        }
        // Both values are null when their extras are missing and are passed on as null.
        String groupId = getIntent().getStringExtra("group_id");
        String routerFrom = null;
        if (getIntent().hasExtra("router_from")){
            routerFrom = getIntent().getStringExtra("router_from");
        }
        presenter.showTutorial(this, getSupportFragmentManager(), groupId, routerFrom);
    }
}
