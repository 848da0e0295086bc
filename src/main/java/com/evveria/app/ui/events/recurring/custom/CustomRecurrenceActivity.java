/*
 * Hosts the custom recurrence editor under a toolbar with the custom recurrence title and no
 * shadow. onCreate takes the rule string and the repeat_start and date_end longs from the intent.
 * It hands them, with the fragment manager, to the injected presenter's showEditor.
 */
package com.evveria.app.ui.events.recurring.custom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;

import app.ui.binding.ActivityBaseToolbarBinding;

import app.recurrence.RecurrencePickerFragment;

public class CustomRecurrenceActivity extends BaseActivity {

    private ActivityBaseToolbarBinding binding;
    /**
     * Set by CustomRecurrenceActivityInjector before onCreate, where showEditor is called on it.
     */
    RecurrencePickerFragment presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Missing extras fall back to a null rule and 0 for both times, so showEditor always gets
        // these three values even from a bare intent.
        String rule = null;
        long repeatStart = 0;
        long dateEnd = 0;

        if (getIntent().hasExtra("rule")) {
            rule = getIntent().getStringExtra("rule");
        }

        if (getIntent().hasExtra("repeat_start")) {
            repeatStart = getIntent().getLongExtra("repeat_start", 0);
        }

        if (getIntent().hasExtra("date_end")) {
            dateEnd = getIntent().getLongExtra("date_end", 0);
        }

        presenter.showEditor(this, getSupportFragmentManager(), rule, repeatStart, dateEnd);


        binding.appBarLayout.toolbar.setTitleMarginStart(0);
        binding.appBarLayout.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.appBarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.title_Custom_recurrence);
        binding.viewShadowActionBar.setVisibility(View.GONE);
    }
}
