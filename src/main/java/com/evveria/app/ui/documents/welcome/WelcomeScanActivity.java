/*
 * Welcome screen of the scan flow that decides which credits screen to show. onCreate builds the
 * WelcomeScanViewModel from the injected factory and observes its user and credits events. Each
 * onResume asks the model either to purchase credits, while the tour is running, or to load the
 * user. Whichever event arrives, its credit count goes to showCreditsDialog, which picks the
 * navigator screen. Both presenter and viewModelFactory must be set through WelcomeScanInjector
 * before onCreate.
 */
package com.evveria.app.ui.documents.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.events.models.AddEventsTo;

import app.ui.binding.ScanWelcomeBinding;

import app.usecase.UserRequest;

import fragments.FragmentNavigator;

public class WelcomeScanActivity extends BaseActivity {
    private ScanWelcomeBinding binding;
    FragmentNavigator presenter;
    ViewModelProvider.Factory viewModelFactory;
    private WelcomeScanViewModel viewModel;

    /**
     * More than one credit opens the add-events screen and passes the chose_group extra when it is
     * present. A count of 1, 0 or below opens the credits screen instead. For example, 2 credits
     * leads to showAddEvents and 1 credit leads to showCredits.
     */
    private void showCreditsDialog(int credits) {
        if (credits > 1) {
            AddEventsTo addEventsTo = getIntent().hasExtra("chose_group") ? getIntent().getParcelableExtra("chose_group") : null;
            presenter.showAddEvents(this, getSupportFragmentManager(), credits, addEventsTo);
        } else {
            presenter.showCredits(this, getSupportFragmentManager(), credits);
        }
    }

    private void onCreditsChanged(Integer credits) {
        // showCreditsDialog takes an int, so a null Integer is dropped here rather than unboxed.
        if (credits != null) {
            showCreditsDialog(credits);
        }
    }

    private void onUserUpdated(User user) {
        if (user != null) {
            showCreditsDialog(user.getCreditsAmount());
        }
    }

    private Observer<Integer> creditsObserver() {
        return credits -> onCreditsChanged(credits);
    }

    private Observer<User> userObserver() {
        return user -> onUserUpdated(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScanWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(WelcomeScanViewModel.class);
        viewModel.getUser().observe(this, userObserver());
        viewModel.getCredits().observe(this, creditsObserver());
        binding.defaultToolbar.toolbar.setTitleMarginStart(0);
        binding.defaultToolbar.toolbar.setContentInsetStartWithNavigation(0);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.defaultToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.event_details);

        binding.viewShadowActionBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the activity issues a new request and can open a
        // screen again.
        if (isTourRunning()) {
            viewModel.purchaseCredits(new UserRequest());
        } else {
            viewModel.loadUser();
        }
    }
}
