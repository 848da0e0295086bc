/*
 * Shows the calendar subscription screen: a white activity whose toolbar shows the
 * subscribe_to_calendar string in its custom title view, with content placed by the field-injected
 * SynchronizationRouter. The router must be injected before onCreate, which calls it as its last
 * step.
 */
package com.evveria.app.ui.main.preferences.synchronization;

import android.graphics.Color;
import android.os.Bundle;

import app.injection.SynchronizationRouter;
import app.ui.binding.BaseToolbarCustomBinding;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import javax.inject.Inject;

@Deprecated
public class SynchronizationActivity extends BaseActivity {

  @Inject
  SynchronizationRouter router;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding  = BaseToolbarCustomBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.toolbar.toolbar.setTitleMarginStart(0);
    // Emptying the toolbar's own title keeps it from showing beside the custom title text view.
    binding.toolbar.toolbar.setTitle("");
    binding.toolbar.titleText.setText(R.string.subscribe_to_calendar);
    getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
    setSupportActionBar(binding.toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    router.showFragment(this, getSupportFragmentManager());
  }



  private BaseToolbarCustomBinding binding;

}
