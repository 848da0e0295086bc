/*
 * Shows the add-group screen. It inflates the shared toolbar layout, paints the window white and
 * makes the toolbar the action bar with an up arrow. It then asks the injected navigator to place
 * the first fragment, and a back-stack listener puts the add-group title back whenever the stack
 * empties.
 */
package com.evveria.app.ui.group.add;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.group.options.GroupNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

public class AddGroupActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    /**
     * Package-private so AddGroupActivityBinder can set it. It must be set before onCreate, which
     * calls it without a null check.
     */
    GroupNavigator presenter;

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

        presenter.showAddGroup(this, getSupportFragmentManager());

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Zero entries means no pushed fragment is left, so the screen's own title is
                // restored.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setTitle(R.string.add_group);
                }
            }
        });
    }
}
