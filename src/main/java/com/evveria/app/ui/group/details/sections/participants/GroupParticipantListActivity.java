/*
 * Shows a group's participant list. onCreate passes the optional "group_id" extra and the fragment
 * manager to the injected AppNavigator's showFragment, then styles the shared toolbar with an up
 * arrow, a white background and the participants title. Activity results are relayed to whatever
 * fragment sits in R.id.container. participantsPresenter is set by GroupParticipantListInjector
 * and must be present before onCreate, which calls it.
 */
package com.evveria.app.ui.group.details.sections.participants;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.group.details.AppNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class GroupParticipantListActivity extends BaseActivity {

    AppNavigator participantsPresenter;

    private ActivityBaseToolbarBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up when each result arrives, so the one currently in the
        // container gets it. With an empty container, the result is dropped after super has
        // handled it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final String groupId = getIntent().hasExtra("group_id")
                ? getIntent().getStringExtra("group_id") : null;


        participantsPresenter.showFragment(this, getSupportFragmentManager(), groupId);

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.group_participants);
    }
}
