/*
 * Shows a group's history screen. onCreate requires a "group_id" extra and passes it, with the
 * fragment manager, to the injected NewsContainerNavigator. It then styles the shared toolbar
 * layout with an up arrow, a white background and the history title. historyPresenter is
 * package-private and is set by HistoryGroupInjector, which must run before onCreate because
 * onCreate calls it.
 */
package com.evveria.app.ui.group.details.sections.history;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.news.NewsContainerNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

public class HistoryGroupActivity extends BaseActivity {

    NewsContainerNavigator historyPresenter;

    private ActivityBaseToolbarBinding binding;
    private String groupId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An intent without "group_id" makes the activity finish instead of reading a value.
        if (getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
        } else {
            finish();
        }

        historyPresenter.showNewsContainer(this, getSupportFragmentManager(), groupId);

        // Zero insets pull the title flush against the navigation icon.
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);
        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.history);

    }
}
