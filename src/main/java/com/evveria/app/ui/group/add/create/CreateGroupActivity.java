/*
 * Shows the create-group screen with the same toolbar setup as the other group screens. It asks
 * the injected navigator to place the create-group fragment and resets the title to the
 * create-group text whenever the fragment back stack becomes empty.
 */
package com.evveria.app.ui.group.add.create;

import android.graphics.Color;
import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.group2.GroupNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

@Deprecated
public class CreateGroupActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    GroupNavigator presenter;


    /**
     * Runs on every back-stack change, but only an empty stack sets the title, so changes that
     * leave entries on the stack keep the current title.
     */
    private void updateTitleOnBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getSupportActionBar().setTitle(R.string.create_group);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        presenter.showCreateGroupFragment(this, getSupportFragmentManager());

        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitleOnBackStack());
    }
}
