/*
 * Hosts the group members screen. onCreate styles the shared toolbar, creates a
 * RegistrationViewModel from the injected factory, and has the injected GroupActions open the
 * members fragment for the optional "group_id" extra. The options menu shows the send action only
 * while GroupActions reports the send-PDF screen as showing. GroupMembersInjector sets both
 * presenter and viewModelFactory, and both must be in place before onCreate.
 */
package com.evveria.app.ui.group.members;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.group.members.GroupActions;
import registration.RegistrationViewModel;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class GroupMembersActivity extends BaseActivity {

    GroupActions presenter;

    ViewModelProvider.Factory viewModelFactory;

    private ActivityBaseToolbarBinding binding;
    private RegistrationViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final String groupId = getIntent().hasExtra("group_id") ? getIntent().getStringExtra("group_id") : null;

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.members));
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        // The factory must already be injected here. The provider keeps the view model across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        presenter.openGroupMembers(getSupportFragmentManager(), groupId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_memebers, menu);
        // Visibility is read only when the menu is built, so a change in the send-PDF state shows
        // up only after the menu is invalidated.
        MenuItem spinnerItem = menu.findItem(R.id.action_send);
        spinnerItem.setActionView(null);
        spinnerItem.setVisible(presenter.isSendPdfShowing(getSupportFragmentManager()));
        return super.onCreateOptionsMenu(menu);
    }

}
