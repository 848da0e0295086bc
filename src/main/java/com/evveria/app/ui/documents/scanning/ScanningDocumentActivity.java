/*
 * Hosts the document-scanning screen. onCreate has the injected AppNavigator open the scanning
 * fragment for an optional group_id, sets up the toolbar, and calls setupHelper.markRouterTo().
 * After the first layout it places the credits card over the action bar's lower edge. Public
 * methods drive the screen afterwards: showCredits fills and shows the card, the three set…Visible
 * methods store a flag and rebuild the options menu, and hideProgress and onScanningResultOpened
 * hide the card.
 */
package com.evveria.app.ui.documents.scanning;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.model.CreditsType;
import com.evveria.app.data.user.response.ResponseCredits;
import com.evveria.app.ui.events.models.AddEventsTo;

import app.ui.navigation.AppNavigator;

import app.util.AppPreferences;
import app.util.DisplayUtils;

import app.ui.binding.ScanningBinding;

public class ScanningDocumentActivity extends BaseActivity {

    /**
     * presenter and setupHelper are set by ScanningDocumentInjector, and both are used in
     * onCreate, so they must be injected first.
     */
    AppNavigator presenter;

    AppPreferences setupHelper;

    private ScanningBinding binding;
    /**
     * Stays null until showCredits runs; null is not FREE, so a tap before then still opens the
     * credits screen.
     */
    private CreditsType creditsType;
    /**
     * These flags are read only in onCreateOptionsMenu. Change them through the setters, which
     * call invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean nextVisible;
    private boolean confirmVisible;
    private boolean tutorialVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScanningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AddEventsTo addEventsTo = null;
        if (getIntent().hasExtra("chose_group")) {
            addEventsTo = getIntent().getParcelableExtra("chose_group");
        }

        // groupId stays null when the extra is absent and is passed on to openScanningEdit as
        // null.
        String groupId = null;
        if (getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
        }

        presenter.openScanningEdit(this, getSupportFragmentManager(), groupId);

        binding.toolbar.setTitleMarginStart(0);
        binding.toolbar.setContentInsetStartWithNavigation(0);

        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.scanning);
        setupHelper.markRouterTo();

        binding.cardCredits.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once, after the first layout pass
                        binding.cardCredits.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int height = binding.cardCredits.getHeight();

                        // Example: an action bar 168 px high and a card 60 px high give a top
                        // margin of 168 - 30 = 138, so half the card overlaps the bar.
                        ViewGroup.LayoutParams layoutParams = binding.cardCredits.getLayoutParams();

                        // Centers the credits card on the lower edge of the action bar
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DisplayUtils.getActionBarHeight(getApplicationContext()) - height / 2;
                        }
                    }
                });

        // The label and the card share the same rule: the credits screen opens for any type other
        // than FREE.
        binding.textCredits.setOnClickListener(v -> onCreditsLabelClick(v));
        binding.cardCredits.setOnClickListener(v -> onCreditsCardClick(v));
    }

    private void onCreditsLabelClick(View v) {
        if (this.creditsType != CreditsType.FREE) {
            presenter.openCredits(this);
        }
    }

    private void onCreditsCardClick(View v) {
        if (this.creditsType != CreditsType.FREE) {
            presenter.openCredits(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu, so the three items always match the current
        // flags.
        getMenuInflater().inflate(R.menu.menu_scanning, menu);
        menu.findItem(R.id.action_next).setVisible(nextVisible);
        menu.findItem(R.id.action_confirm).setVisible(confirmVisible);
        menu.findItem(R.id.action_tutorial).setVisible(tutorialVisible);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only hides the credits card; it does not undo the window flags set by showProgress.
     */
    public void hideProgress() {
        binding.cardCredits.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.imageBackground.setVisibility(View.VISIBLE);
        // Switches to immersive full screen with the layout placed as if the system bars were
        // hidden. FLAG_LAYOUT_NO_LIMITS then lets the window extend past the screen bounds.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the background, moderate and complete trim levels show the low-memory dialog; every
        // other level is ignored.
        if (level == TRIM_MEMORY_BACKGROUND
                || level == TRIM_MEMORY_MODERATE
                || level == TRIM_MEMORY_COMPLETE)
            new AlertDialog.Builder(this).setTitle(R.string.low_memory)
                    .setMessage(R.string.low_memory_message)
                    .create().show();
    }

    public void showCredits(ResponseCredits credits) {
        this.creditsType = CreditsType.enumOf(credits.getCreditsType());
        // For PAID, more than 1 credit gives a green card and 1 or fewer gives purple-pink; for
        // example, 2 credits shows "2" plus the credits label on green.
        switch (creditsType) {
            case FREE:
                binding.textCredits.setText(getString(R.string.credits_type_free));
                binding.cardCredits.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
                break;
            case PAID:
                if (credits.getCredits() > 1) {
                    binding.cardCredits.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
                } else {
                    binding.cardCredits.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPurpleishPink));
                }
                binding.textCredits.setText(credits.getCredits() + " " + getString(R.string.credits));
                break;
        }
        // Shown after either case; a type matching neither case keeps the card's earlier text and
        // color.
        binding.cardCredits.setVisibility(View.VISIBLE);
    }

    public void setTutorialVisible(boolean visible) {
        this.tutorialVisible = visible;
        invalidateOptionsMenu();
    }

    public void setConfirmVisible(boolean visible) {
        this.confirmVisible = visible;
        invalidateOptionsMenu();
    }

    public void setNextVisible(boolean visible) {
        this.nextVisible = visible;
        invalidateOptionsMenu();
    }

    /**
     * The crop step has opened: the credits card belongs to the camera step.
     */
    public void onScanningResultOpened() {
        hideProgress();
    }
}
