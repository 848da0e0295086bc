/*
 * Hosts the event participants screen under a toolbar titled with the participants string.
 * onCreate reads the event_id extra, which stays null when absent, and has the injected navigator
 * show the participants fragment. The menu's add-participant item is visible only while the
 * navigator reports that the add screen is not shown, and refreshParticipants rebuilds the menu so
 * this is checked again. The toolbar shadow is shown for the list and hidden for the add screen.
 */
package com.evveria.app.ui.events.participants;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.ui.binding.ActivityBaseToolbarBinding;

import app.participants2.EventParticipantsNavigator;

public class EventParticipantsActivity extends BaseActivity {

    private String eventId;

    /**
     * Set by EventParticipantsActivityInjector; it must be in place before onCreate, which calls
     * it directly.
     */
    EventParticipantsNavigator presenter;

    private ActivityBaseToolbarBinding binding;


    /**
     * Only the toolbar shadow view is hidden here; no progress indicator is touched.
     */
    public void hideLoading() {
        binding.viewShadowActionBar.setVisibility(View.GONE);
    }

    public void showLoading() {
        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        eventId = null;
        if (getIntent().hasExtra("event_id")) {
            eventId = getIntent().getStringExtra("event_id");
        }

        presenter.showParticipantsFragment(this, getSupportFragmentManager(), eventId);


        binding.appBarLayout.toolbar.setTitleMarginStart(0);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.participants);
        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_event_particitants, menu);

        MenuItem miAddParticipant = menu.findItem(R.id.action_add_event_participant);

        // Checked again each time invalidateOptionsMenu rebuilds the menu, as refreshParticipants
        // does.
        miAddParticipant.setVisible(!presenter.isAddParticipantsShown(getSupportFragmentManager()));

        return super.onCreateOptionsMenu(menu);
    }

    /** The list is shown again: its shadow and the add item come back. */
    public void refreshParticipants() {
        showLoading();
        invalidateOptionsMenu();
    }

    /** The add screen has its own search bar under the toolbar, so the shadow goes. */
    public void refreshForAddParticipants() {
        hideLoading();
    }
}
