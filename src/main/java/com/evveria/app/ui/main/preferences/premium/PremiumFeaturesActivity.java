/*
 * Shows the premium features screen. It inflates a toolbar layout, paints the window white, and
 * sets an up button and the premium-features title. It then asks the injected PremiumNavigator to
 * place the premium fragment.
 */
package com.evveria.app.ui.main.preferences.premium;

import android.graphics.Color;
import android.os.Bundle;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.ui.premium.PremiumNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class PremiumFeaturesActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;

    /**
     * Assigned by PremiumFeaturesInjector and must be set before onCreate, which calls it without
     * a null check.
     */
    PremiumNavigator presenter;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.premium_features);

        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        presenter.showPremiumFragment(getSupportFragmentManager());

    }

}
