/*
 * Runs a three-page onboarding pager whose page views hold only the launcher image. The title,
 * description and button label sit in the activity's own views, and showPage swaps them for the
 * selected index. Swipes reach showPage through the page-change listener. The next button either
 * moves the pager on, which fires that same listener, or on the last page calls finishTutorial.
 * finishTutorial records that the tutorial was seen, restarts SplashActivity in a fresh task
 * unless the intent carries a skippable TutorialConfig, and then finishes.
 */
package com.evveria.app.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evveria.app.base.BaseActivity;
import com.evveria.app.ui.splash.SplashActivity;
import com.evveria.app.ui.tutorial.model.TutorialConfig;
import com.muehlemann.evveria.app.R;

import app.ui.binding.TutorialActivityBinding;
import app.ui.binding.TutorialPageBinding;
import app.util.AppPreferences;

/**
 * The onboarding tutorial: a few pages with a title and a text, paged with the next button. When it
 * ends it is marked as shown and the start screen routes again (to registration for a new user);
 * opened as skippable (from the profile), it just returns.
 */
public class TutorialActivity extends BaseActivity {

    /**
     * TITLES and DESCRIPTIONS are read by the same index, and the page count comes from TITLES, so
     * DESCRIPTIONS needs at least as many entries.
     */
    private static final int[] TITLES = {R.string.tutorial_title_calendar, R.string.tutorial_title_groups, R.string.tutorial_title_magic};
    private static final int[] DESCRIPTIONS = {R.string.tutorial_description_calendar, R.string.tutorial_description_groups, R.string.tutorial_description_magic};

    /**
     * Not assigned in this class; it must be set before the last page's button is tapped, since
     * finishTutorial calls it.
     */
    public AppPreferences preferences;

    private TutorialActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity works because instantiateItem returns the page's root view itself as
                // the key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TutorialPageBinding page = TutorialPageBinding.inflate(getLayoutInflater(), container, false);
                page.pageImage.setImageResource(R.drawable.ic_launcher);
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.nextButton.setOnClickListener(v -> {
            // On index 1, next is 2, below 3, so the pager moves; on index 2, next is 3 and the
            // tutorial ends.
            int next = binding.pager.getCurrentItem() + 1;
            if (next < TITLES.length) {
                binding.pager.setCurrentItem(next);
            } else {
                finishTutorial();
            }
        });
        // ViewPager does not report the initial page as selected, so page 0's texts are set here.
        showPage(0);
    }

    private void showPage(int position) {
        binding.titleText.setText(TITLES[position]);
        binding.descriptionText.setText(DESCRIPTIONS[position]);
        binding.nextButton.setText(position == TITLES.length - 1 ? R.string.tutorial_start : R.string.tutorial_next);
    }

    private void finishTutorial() {
        preferences.markTutorialShown();
        TutorialConfig config = (TutorialConfig) getIntent().getSerializableExtra("tutorial_config");
        if (config == null || !config.isSkippable()) {
            // NEW_TASK with CLEAR_TASK drops every activity of the task, so SplashActivity becomes
            // its only one; a missing extra counts as not skippable.
            startActivity(new Intent(this, SplashActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }
}
