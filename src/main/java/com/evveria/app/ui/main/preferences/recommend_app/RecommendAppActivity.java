/*
 * Hosts the recommend-app screen: a white activity using the shared toolbar layout, styled by
 * setupToolbar, whose content the injected RecommendAppNavigator places once the toolbar is the
 * support action bar. The presenter must be set through RecommendAppActivityInjector before
 * onCreate.
 */
package com.evveria.app.ui.main.preferences.recommend_app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.recommend.RecommendAppNavigator;
import app.ui.binding.ActivityBaseToolbarBinding;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class RecommendAppActivity extends BaseActivity {
  RecommendAppNavigator presenter;
  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding  = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.appBarLayout.toolbar.setTitleMarginStart(0);
    getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
    setSupportActionBar(binding.appBarLayout.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    setupToolbar();

    presenter.showRecommendApp(this,getSupportFragmentManager());

  }

  public void hideShadow(){
    binding.viewShadowActionBar.setVisibility(View.GONE);
  }
  /**
   * getDimension returns pixels for the current density, so 16dp at density 2.0 gives 32.0f, which
   * is cast to 32 and used as the inset between the navigation icon and the title.
   */
  public void setupToolbar(){
    binding.appBarLayout.toolbar.setTitleTextAppearance(this, R.style.AppThemeTabs);
    int px = (int)getResources().getDimension(R.dimen.margin_16);
    binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(px);

  }

  /** The send item that InviteContactsFragment's options handler answers (action_add), as AddMembersActivity gives it. */
  @Override
  public boolean onCreateOptionsMenu(final android.view.Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add_family_member, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * finish() runs after the default back handling, so a back press closes the activity even when
   * the default handling does not, for example when it only pops a fragment back stack entry.
   */
  @Override
  public void onBackPressed(){
    super.onBackPressed();
    finish();
  }
  private ActivityBaseToolbarBinding binding;


}
