/*
 * Hosts the sign-up screens under one toolbar. onCreate inflates the layout, sets the toolbar and
 * installs a back-stack listener that asks the navigator for the current fragment's title. It
 * shows the first screen only on a fresh start. The public navigator is shared state used both
 * here and in the listener.
 */
package com.evveria.app.ui.registration;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.evveria.app.base.BaseActivity;
import com.muehlemann.evveria.app.R;

import app.navigation3.Navigator;
import app.ui.binding.ActivityBaseToolbarBinding;

/**
 * Host of the sign-up flow: a toolbar over R.id.container, into which the Navigator shows the
 * registration, the SMS confirmation and the profile screens. It opens on the registration, or on the
 * profile when started with "router_to" 341 (a signed-in user whose profile is incomplete).
 */
public class RegistrationActivity extends BaseActivity {

    /**
     * Nothing here assigns it, yet onCreate and the back-stack listener use it, so it must be
     * non-null before they run.
     */
    public Navigator navigator;

    private ActivityBaseToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarLayout.toolbar);
        setToolbarTitle(R.string.registration);
        // The title follows the screen in R.id.container: registration, confirmation or profile.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> setToolbarTitle(navigator.titleForCurrentFragment(getSupportFragmentManager())));
        // After recreation the fragment manager restores the screen already shown, and showing it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra reads as 0, and any value other than 341 opens the registration.
            if (getIntent().getIntExtra("router_to", 0) == 341) {
                navigator.showProfile(this, getSupportFragmentManager());
            } else {
                navigator.showRegistration(getSupportFragmentManager());
            }
        }
    }

    public void setToolbarTitle(@StringRes int title) {
        // Without an action bar the title is dropped without error.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
