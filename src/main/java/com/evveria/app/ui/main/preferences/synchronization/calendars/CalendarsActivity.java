/*
 * Shows one calendar setup screen, chosen by the integer "calendar" intent extra, with a matching
 * toolbar title; the injected CalendarsPresenter places the content fragment. The presenter must
 * be set through CalendarsActivityInjector before onCreate.
 */
package com.evveria.app.ui.main.preferences.synchronization.calendars;

import android.graphics.Color;
import android.os.Bundle;

import app.ui.binding.ActivityBaseToolbarBinding;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import calendar.CalendarsPresenter;

public class CalendarsActivity extends BaseActivity {
  CalendarsPresenter presenter;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    int calendarModel = getIntent().getIntExtra("calendar",0);
    binding.appBarLayout.toolbar.setTitleMarginStart(0);
    binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
    getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
    setSupportActionBar(binding.appBarLayout.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    // A missing extra reads as 0 and shows the Google screen. 1 shows the Outlook screen with the
    // "link" extra, which may be null. Any other value places no fragment and sets no title.
    switch (calendarModel) {
      case 0: {
        presenter.showGoogleCalendar(this, getSupportFragmentManager());
        getSupportActionBar().setTitle(R.string.google_calendar);

        break;
      }
      case 1: {
        String link = getIntent().getStringExtra("link");
        presenter.showOutlookCalendar(this, getSupportFragmentManager(), link);
        getSupportActionBar().setTitle(R.string.outlook_and_others);
        break;
      }
    }
  }
  private ActivityBaseToolbarBinding binding;

}
