/*
 * Shows a white screen whose toolbar is titled with the confirmation_code string and uses a cross
 * as its up icon, then asks the injected ProfileNavigator to place the phone fragment with the
 * "phone_number" intent extra. The presenter must be set through
 * ConfirmChangePhoneActivityInjector before onCreate runs.
 */
package com.evveria.app.ui.main.preferences.profile.phone;

import android.graphics.Color;
import android.os.Bundle;

import app.profile.ProfileNavigator;
import app.ui.binding.ActivityBaseToolbarBinding;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class ConfirmChangePhoneActivity extends BaseActivity {
  ProfileNavigator presenter;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
    binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.appBarLayout.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(R.string.confirmation_code);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_cross);
    binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
    binding.appBarLayout.appBar.setElevation(5f);
    // getStringExtra gives null when the extra is absent, and that null is passed on unchanged.
    presenter.showPhoneFragment(getSupportFragmentManager(),getIntent().getStringExtra("phone_number"));
  }
  private ActivityBaseToolbarBinding binding;

}
