/*
 * Hosts the family screens: it picks the first screen from the intent, then keeps the toolbar
 * title, menu and action bar in line with the fragment back stack. onCreate reads new_family and
 * router_to and opens the choose-family, add-participants, member-details or family-details screen
 * through the injected navigator. It then registers updateTitle as the back stack listener. The
 * navigator works out the title and the menu resource from the fragment manager's state, so each
 * back stack change or setNewFamily call rebuilds the menu.
 */
package com.evveria.app.ui.family;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.ui.binding.ActivityBaseToolbarBinding;

import app.family.FamilyNavigator;

public class FamilyActivity extends BaseActivity {

    /**
     * Set by FamilyActivityInjector and used from onCreate on, so it must be injected before
     * onCreate.
     */
    FamilyNavigator presenter;

    private ActivityBaseToolbarBinding binding;

    private boolean newFamily;

    /**
     * Runs on each back stack change. It fetches the title for the current screen and rebuilds the
     * menu so that getMenuFor is asked again.
     */
    private void updateTitle() {
        getSupportActionBar().setTitle(presenter.getTitleFor(getSupportFragmentManager()));

        invalidateOptionsMenu();

        // For a new family, the action bar is hidden whenever getBackStackEntryCount() is 0, and this is checked on
        // every call.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && newFamily) {
            presenter.hideActionBar2(this);
        }
    }

    /**
     * Changes the flag that updateTitle checks and rebuilds the menu; the up button set in
     * onCreate keeps its value.
     */
    public void setNewFamily(boolean newFamily) {
        this.newFamily = newFamily;
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);


        // Defaults to false when the extra is absent. This value also sets setDisplayHomeAsUpEnabled() below and is passed
        // to showFamilyDetails.
        newFamily = getIntent().getBooleanExtra("new_family", false);

        // screen to open first, chosen by the caller
        int routeTo = getIntent().getIntExtra("router_to", 337);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!newFamily);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        binding.viewShadowActionBar.setVisibility(View.GONE);

        // With no router_to extra, the default 337 matches none of 340, 336 or 343, so family
        // details open. The 343 branch needs non-empty id_family and member_id_family or the
        // activity is closed; family_creator_id may stay null.
        if (routeTo == 340)
            presenter.showChooseFamily(this, getSupportFragmentManager());
        else if (routeTo == 336)
            presenter.showAddParticipantsNoStack(this, getSupportFragmentManager());
        else if (routeTo == 343) {

            String familyId = null;

            if (getIntent().hasExtra("id_family")) {
                familyId = getIntent().getStringExtra("id_family");
            }

            String memberId = null;

            if (getIntent().hasExtra("member_id_family")) {
                memberId = getIntent().getStringExtra("member_id_family");
            }

            String familyCreatorId = null;

            if (getIntent().hasExtra("family_creator_id")) {
                familyCreatorId = getIntent().getStringExtra("family_creator_id");
            }

            if (TextUtils.isEmpty(familyId) || TextUtils.isEmpty(memberId))
                presenter.closeActivity(this);
            else
                presenter.showMemberDetailsNoBack(this, getSupportFragmentManager(), familyId, memberId, familyCreatorId);

        } else presenter.showFamilyDetails(this, getSupportFragmentManager(), newFamily);


        // Registered after the first screen is requested; from here on, each push or pop runs
        // updateTitle again.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);

        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(presenter.getMenuFor(getSupportFragmentManager()), menu);

        menu.findItem(R.id.action_next);

        return super.onCreateOptionsMenu(menu);
    }
}
