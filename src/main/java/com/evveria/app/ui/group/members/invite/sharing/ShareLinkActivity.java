/*
 * Hosts the invite-to-group-via-link screen. onCreate inflates a toolbar layout and reads an
 * optional "group_id" extra. It sets the toolbar up as an up-enabled action bar titled with
 * invite_to_group_via_link, then hands the fragment manager and group id to the navigator, which
 * shows the invite content. The navigator is dereferenced in onCreate, so
 * ShareLinkActivityInjector has to set it before then.
 */
package com.evveria.app.ui.group.members.invite.sharing;

import android.graphics.Color;
import android.os.Bundle;

import app.ui.binding.ActivityBaseToolbarBinding;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.groupinvite.GroupInviteNavigator;

public class ShareLinkActivity extends BaseActivity {
    private ActivityBaseToolbarBinding binding;
    GroupInviteNavigator navigator;
    String groupId = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = null;
        // groupId stays null when the extra is absent, and that null is what the navigator
        // receives.
        if(getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
        }
        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.invite_to_group_via_link);
        navigator.showGroupInvite(this,getSupportFragmentManager(), groupId);
    }


}
