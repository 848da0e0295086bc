/*
 * Shows a group picker for sharing. It reads an optional title, event id and tagging flag from the
 * launching intent, hands the id and flag to the injected navigator to show the share fragment,
 * and then configures the toolbar with that title. Two public methods switch the up-arrow drawable
 * between a blue and a black icon.
 */
package com.evveria.app.ui.group.choosegroup.multiple;

import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.eventshare.ShareGroupsNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

public class MultipleChooseGroupActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    ShareGroupsNavigator presenter;

    public void setHomeIndicatorPrimary() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.up_indicator_blue);
    }

    public void setHomeIndicatorSecondary() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.up_indicator_black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getString(R.string.add_a_group);
        if (getIntent().hasExtra("group_screen_title")) {
            title = getIntent().getStringExtra("group_screen_title");
        }

        // Each absent extra keeps its default: the add-a-group string for the title, an empty
        // event id, and false for the flag.
        String eventId = "";
        if (getIntent().hasExtra("event_id")) {
            eventId = getIntent().getStringExtra("event_id");
        }

        boolean mustBeTagged = false;
        if (getIntent().hasExtra("event_type")) {
            mustBeTagged = getIntent().getBooleanExtra("event_type", false);
        }

        // The share fragment is requested before the toolbar is configured; the title is applied
        // last, after setSupportActionBar.
        presenter.showShareFragment(getSupportFragmentManager(), eventId, mustBeTagged);

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundResource(R.color.colorWhite);
        setSupportActionBar(binding.appBarLayout.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);

    }
}
