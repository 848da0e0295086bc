/*
 * Shows the join-group screen. It inflates the shared toolbar layout, paints the window white and
 * sets the toolbar as the action bar with an up arrow. It then asks the injected navigator to
 * place the join fragment, and a back-stack listener restores the enter-code title each time the
 * stack empties.
 */
package com.evveria.app.ui.group.add.join;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.joingroup.GroupNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

public class JoinGroupActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    /**
     * Package-private so JoinGroupActivityBinder can assign it before onCreate calls it without a
     * null check.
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

        presenter.showJoinGroup(this, getSupportFragmentManager());

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Zero entries means no pushed fragment is left, so the screen's own title
                // returns.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setTitle(R.string.enter_code);
                }
            }
        });
    }

}
