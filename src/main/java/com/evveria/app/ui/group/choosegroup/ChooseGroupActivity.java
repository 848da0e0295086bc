/*
 * Shows a group picker. It takes the title from the intent's group_screen_title extra, falling
 * back to the add-event-for string, and asks the injected navigator to show the group list. It
 * then sets up a white window and an up-enabled toolbar that displays that title.
 */
package com.evveria.app.ui.group.choosegroup;

import android.os.Bundle;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import group2.GroupNavigator;

import app.ui.binding.ActivityBaseToolbarBinding;

public class ChooseGroupActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    GroupNavigator presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getString(R.string.add_event_for);
        if (getIntent().hasExtra("group_screen_title")) {
            title = getIntent().getStringExtra("group_screen_title");
        }

        // The list is requested before the toolbar is configured; the title is set last, once the
        // toolbar is the action bar.
        presenter.showGroupList(getSupportFragmentManager());

        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundResource(R.color.colorWhite);
        setSupportActionBar(binding.appBarLayout.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);

    }
}
