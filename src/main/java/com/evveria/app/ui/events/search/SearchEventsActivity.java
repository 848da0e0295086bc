/*
 * Searches events as the user types in a search view placed in the toolbar. onCreate sets up the
 * toolbar, shows the events fragment for the optional user_id extra, inflates the search layout
 * into the toolbar container and wires up the search view. Each settled query then reaches the
 * navigator's updateEventsFragment. The query subscription lasts from onCreate to onStop, and
 * onStart subscribes again after a stop, so typing is only watched while the screen is started.
 */
package com.evveria.app.ui.events.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.custom.EvveriaSearchView;

import app.ui.binding.FrameToolbarBinding;

import app.di3.ExecutorsModule;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.navigation2.EventNavigator;

import com.jakewharton.rxbinding3.appcompat.RxSearchView;

/**
 * Event search screen. presenter and schedulers must both be injected before onCreate, because
 * setupSearchView uses its schedulers.
 */
public class SearchEventsActivity extends BaseActivity {

    private EvveriaSearchView searchView;
    /**
     * Holds the query subscription so that onStop can clear it with clear().
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    EventNavigator presenter;

    /**
     * Only its main scheduler is used, both for subscribing to and for observing query changes.
     */
    ExecutorsModule schedulers;

    private FrameToolbarBinding binding;


    private Consumer<String> createQueryListener() {
        return SearchEventsActivity.this::searchEvents;
    }

    private void setupSearchView(View contentView) {

        searchView = contentView.findViewById(R.id.view_search);
        searchView.setQueryHint(getString(R.string.hint_search_public_groups));

        subscribeQueries();


        String userName = null;

        if (getIntent().hasExtra("user_name")) {
            userName = getIntent().getStringExtra("user_name");
        }


        if (TextUtils.isEmpty(userName)) searchView.setQueryHint(getString(R.string.search_hint));
        else
            // show search query hint relating to the given user
            searchView.setQueryHint(getString(R.string.search_events_hint, userName));
    }

    private void subscribeQueries() {
        // Waits for 300 ms of quiet, so typing p, a, r quickly yields one search for par.
        // distinctUntilChanged then drops a settled query equal to the one before it, such as par
        // again after typing a letter and deleting it. queryTextChanges emits the current text on
        // subscribe, so a new subscription in onStart repeats the last search.
        subscriptions.add(RxSearchView.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString).distinctUntilChanged()
                .subscribeOn(schedulers.provideMainScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(createQueryListener()));
    }

    private void searchEvents(String query) {

        presenter.updateEventsFragment(getSupportFragmentManager(), query);
    }


    /**
     * Replaces whatever the toolbar container held with the given layout and returns that view for
     * setup. The view is inflated without a parent, which leaves it without the layout parameters
     * from its XML, so it gets an explicit MATCH_PARENT size.
     */
    public View setContentLayout(Integer resourceId) {

        binding.appBarLayout.container.removeAllViews();

        View inflatedView = getLayoutInflater().inflate(resourceId, null, false);

        inflatedView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.appBarLayout.container.addView(inflatedView);

        getSupportActionBar().show();

        return inflatedView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.shadowActionBar.setVisibility(View.VISIBLE);

        String userId = null;

        if (getIntent().hasExtra("user_id")) {
            userId = getIntent().getStringExtra("user_id");
        }


        presenter.showEventsFragment(getSupportFragmentManager(), userId, 0);


        // The search layout must be inflated into the toolbar before setupSearchView can find
        // view_search in it.
        setupSearchView(setContentLayout(R.layout.layout_toolbar_search));

        getResources().getDimension(R.dimen.margin_16);

        binding.defaultContainer.container.setPadding(
                0, 0, 0, 0);

        binding.imageBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_search_groups, menu);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.item_cancel) {
            finish();
            return true;
        }
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();

        // onCreate has already subscribed, so on the first start size() is 1 and nothing is added.
        // After onStop's clear() it is 0, and a fresh subscription takes the old one's place.
        if (searchView != null && subscriptions.size() == 0) {
            subscribeQueries();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // clear() disposes and removes the subscription but leaves the container usable, unlike
        // dispose(), after which later adds would be disposed at once.
        subscriptions.clear();
    }
}
