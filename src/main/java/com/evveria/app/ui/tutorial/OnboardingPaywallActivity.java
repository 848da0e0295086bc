/*
 * Shows the onboarding plan choices, where both plan buttons start the premium paywall and skip
 * finishes this activity. It keeps no state, and the binding is used only inside onCreate.
 */
package com.evveria.app.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

import app.ui.binding.ActivityOnboardingPaywallBinding;

/**
 * The paywall of the onboarding, which Navigator.openOnboardingPaywall opens with "router_to" (no
 * screen calls that method): either plan leads to the premium paywall, Skip closes it.
 */
public class OnboardingPaywallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOnboardingPaywallBinding binding = ActivityOnboardingPaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One listener serves both buttons and puts no extras on the intent, so the plan the user
        // tapped is not passed on, and this screen stays under the paywall.
        View.OnClickListener openPaywall = v -> startActivity(new Intent(this, PaywallActivityV2.class));
        binding.contentBinding.frOnboardingPaywallBtnBuyMonth.setOnClickListener(openPaywall);
        binding.contentBinding.frOnboardingPaywallBtnBuyYear.setOnClickListener(openPaywall);
        // Finishing returns to whatever screen started this one.
        binding.contentBinding.frOnboardingPaywallTvSkip.setOnClickListener(v -> finish());
    }
}
