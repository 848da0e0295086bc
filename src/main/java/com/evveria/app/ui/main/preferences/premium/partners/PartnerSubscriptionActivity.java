/*
 * Shows the partner screen. After setting up the toolbar it reads partner_logo and partner_code
 * from the launching intent's extras. When a code is present it asks PartnerCodeNavigator to show
 * that code with its logo; otherwise it shows the partner list.
 */
package com.evveria.app.ui.main.preferences.premium.partners;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.partner.PartnerCodeNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class PartnerSubscriptionActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;

    PartnerCodeNavigator presenter;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.partner);

       // Precondition: the launching intent carries extras, because getExtras() is dereferenced
       // directly. A missing key falls back to the empty string.
       String logo = getIntent().getExtras().getString("partner_logo", "");
       String code = getIntent().getExtras().getString("partner_code", "");

        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        // TextUtils.isEmpty treats both null and "" as empty, so a missing code leads to the
        // partner list.
        if (!TextUtils.isEmpty(code)) {
            presenter.showPartnerCode(getSupportFragmentManager(), code, logo);
        } else {
            presenter.showPartnerList(getSupportFragmentManager());
        }
    }
}
