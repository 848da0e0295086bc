/*
 * Hosts the add-participants flow. onCreate sets up the toolbar, reads the InviteGroup from the
 * intent, and has the injected GroupInviteNavigator show the invite fragment, at a given action
 * when one is supplied. showSelectionMode and hideSelectionMode flip selectionMode, swap the up
 * icon and rebuild the menu. onCreateOptionsMenu then decides the add and send actions from that
 * flag and the send-PDF state. presenter and viewModelFactory come from AddMembersInjector and
 * must be set before onCreate.
 */
package com.evveria.app.ui.group.members.invite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ActivityBaseToolbarBinding;
import group.invite.GroupInviteNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.group.details.model.InviteGroup;
import com.evveria.app.ui.main.MainViewModel;

import com.hwangjr.rxbus.RxBus;

public class AddMembersActivity extends BaseActivity {

    private Menu menu;
    MenuItem addMenuItem;

    GroupInviteNavigator presenter;

    ViewModelProvider.Factory viewModelFactory;

    private ActivityBaseToolbarBinding binding;

    private boolean selectionMode;
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.add_participants);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        // Without an "invite_group" extra, the group is null and is passed on as null.
        final InviteGroup group = getIntent().getParcelableExtra("invite_group");

        viewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);

        // The "action" extra picks where the invite flow opens; when it is absent, the default
        // invite fragment is shown.
        if (getIntent().hasExtra("action")) {
            final int action = getIntent().getIntExtra("action", -1);
            presenter.showInviteFragmentAt(getSupportFragmentManager(), group, action);
        } else {
            presenter.showInviteFragment(getSupportFragmentManager(), group);
        }

        RxBus.get().register(this);

        // Whenever the back stack becomes empty, the title is reset to the add-participants title.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                    getSupportActionBar().setTitle(R.string.add_participants);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_add_members, menu);

        addMenuItem = menu.findItem(R.id.action_add);
        // The add item needs selection mode and no send-PDF screen, while the send item needs that
        // screen, so the two are not shown together.
        addMenuItem.setVisible(selectionMode && !presenter.isSendPdfShown(getSupportFragmentManager()));
        menu.findItem(R.id.action_send).setVisible(presenter.isSendPdfShown(getSupportFragmentManager()));
        return super.onCreateOptionsMenu(menu);
    }

    public void hideProgress() {
        binding.viewShadowActionBar.setVisibility(View.GONE);
    }

    public void hideSelectionMode() {
        selectionMode = false;
        getSupportActionBar().setHomeAsUpIndicator(2131231211);
        // Invalidating makes the system call onCreateOptionsMenu again, which is how the new
        // selectionMode reaches the add item.
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showSelectionMode() {
        selectionMode = true;
        getSupportActionBar().setHomeAsUpIndicator(2131231212);
        invalidateOptionsMenu();
    }
}
