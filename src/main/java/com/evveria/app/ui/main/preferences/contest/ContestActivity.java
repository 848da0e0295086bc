/*
 * Hosts the contest screen. It builds the toolbar layout, gets a ContestViewModel and starts a
 * status load. Each status it receives is handed to the injected ContestNavigator to place the
 * ranking, and a null status also opens the contest details. When the back stack empties, the
 * contest title and the shadow view come back. Public helpers let hosted screens swap the close
 * icon, restyle the toolbar and show or hide the shadow view under the toolbar.
 */
package com.evveria.app.ui.main.preferences.contest;

import android.content.ContentResolver;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import contest.ContestNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.contest.model.ContestStatus;

import app.ui.binding.ActivityBaseToolbarBinding;

public class ContestActivity extends BaseActivity {

    /**
     * These fields are package-private so ContestActivityInjector can fill them before onCreate
     * runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    ContestNavigator presenter;
    ContentResolver contentResolver;

    private ActivityBaseToolbarBinding binding;
    private ContestViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        // The view model is scoped to this activity, and viewModelFactory must already be injected
        // at this point.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContestViewModel.class);

        // The observer is registered before requestStatus at the end of onCreate, so the loaded
        // status reaches handleStatus.
        viewModel.getStatus().observe(this, statusObserver());

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // This zero inset is replaced right away by styleToolbar, which sets the margin_16
        // dimension instead.
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        styleToolbar();

        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
        // Back-stack changes only matter when the stack returns to empty; see updateTitle.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle());

        requestStatus();
    }

    private void requestStatus() {
        viewModel.loadStatus();
    }

    /**
     * A null status opens the contest details first; showRanking runs in both cases and receives
     * the status unchanged, even when it is null.
     */
    private void handleStatus(ContestStatus status) {
        if (status == null) {
            presenter.openContestDetails(this);
        }
        presenter.showRanking(this, getSupportFragmentManager(), status);
    }

    private void updateTitle() {
        // Only the root screen, with an empty back stack, gets the contest title back; screens
        // pushed on top keep the title they set.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.contest_screen_title);
                showProgress();
            }
        }
    }

    private Observer<ContestStatus> statusObserver() {
        return this::handleStatus;
    }

    public void hideProgress() {
        binding.viewShadowActionBar.setVisibility(View.GONE);
    }

    public void setNavIconPrimary() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
    }

    public void setNavIconSecondary() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
    }

    public void styleToolbar() {
        binding.appBarLayout.toolbar.setTitleTextAppearance(this, R.style.AppThemeTabs);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 42.75
        // becomes 42.
        int margin = (int) getResources().getDimension(R.dimen.margin_16);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(margin);
    }

    public void showProgress() {
        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
    }

    /** The send item (action_add) that InviteContactsFragment's options handler answers, while it is shown. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // When the container holds any other fragment, nothing is inflated and the menu keeps only
        // what the superclass adds.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof app.invite3.InviteContactsFragment) {
            getMenuInflater().inflate(R.menu.menu_add_family_member, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
