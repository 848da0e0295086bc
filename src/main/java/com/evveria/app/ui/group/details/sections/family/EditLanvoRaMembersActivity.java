/*
 * Shows the family members screen for one group. onCreate reads the group id and family list from
 * the launching intent and passes them, with the fragment manager, to the injected
 * LanvoRaNavigator. It then sets up the shared toolbar layout as a white-background action bar
 * with an up arrow and the family members title.
 */
package com.evveria.app.ui.group.details.sections.family;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.binding.ActivityBaseToolbarBinding;
import app.lanvora.LanvoRaNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import java.util.ArrayList;

/**
 * Hosts the family members screen. EditLanvoRaMembersInjector must set familyPresenter before
 * onCreate, because onCreate calls it straight away.
 */
public class EditLanvoRaMembersActivity extends BaseActivity {

    LanvoRaNavigator familyPresenter;

    private ActivityBaseToolbarBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a "group_id" extra, the navigator receives null as the group id.
        final String groupId = getIntent().hasExtra("group_id")
                ? getIntent().getStringExtra("group_id") : null;
        // A missing "group_family" extra gives an empty list rather than null.
        final ArrayList<String> family = getIntent().hasExtra("group_family")
                ? getIntent().getStringArrayListExtra("group_family") : new ArrayList<>();

        familyPresenter.showLanvoRa(this, getSupportFragmentManager(), groupId, family);

        // Zero insets let the title start right after the up arrow.
        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.family_members);
    }


}
