/*
 * Shows group details with a toolbar titled group info and an up arrow, then asks the injected
 * navigator to show the home fragment. If the intent has no group_id extra, the navigator's
 * closeActivity is called first. A back-stack listener sets the group-info title again whenever
 * exactly one entry remains on the stack.
 */
package com.evveria.app.ui.group.details;

import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.di3.ExecutorsModule;

import app.group.viewmodel.AppNavigator;

import app.ui.binding.GroupDetailsActivityBinding;

public class GroupActivity extends BaseActivity {
    private GroupDetailsActivityBinding binding;
    AppNavigator presenter;
    ExecutorsModule schedulers;

    /**
     * Treats a back stack of exactly one entry as the root screen; zero entries or more than one
     * return false.
     */
    private boolean isRootFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            return true;
        }
        return false;
    }

    private void updateTitleForInfo() {
        if (isRootFragment()) {
            getSupportActionBar().setTitle(R.string.group_info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = GroupDetailsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(R.string.group_info);

        binding.toolbar.toolbar.setContentInsetStartWithNavigation(0);

        if (!getIntent().hasExtra("group_id")) {
            presenter.closeActivity(this);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitleForInfo());

        presenter.showHomeFragment(getSupportFragmentManager());

    }
}
