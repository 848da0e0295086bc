/*
 * Splash screen that sets up a fullscreen window, fixes the orientation, and on create wires the
 * view model's user and link streams to routing handlers, reports a push-notification open, syncs
 * contacts when allowed, and then starts loading. When a user value arrives, routeUser chooses a
 * single destination. A missing user goes to login or the tutorial. A matching deep-link path wins
 * next, then a required update, then the profile-completeness check.
 */
package com.evveria.app.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.base.util.NetworkChecker;
import com.evveria.app.base.util.AppSettings;
import com.evveria.app.base.util.UpdateHandler;
import com.evveria.app.data.DeepLinkArgument;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.cio.PostParameterCIO;
import app.ui.binding.SplashBinding;

@Deprecated
public class SplashActivityOld extends BaseActivity {

    /**
     * None of these collaborators is assigned in this class, yet onCreate dereferences navigator,
     * networkChecker and viewModelFactory, so they must be set before onCreate runs.
     */
    Navigator navigator;
    AppSettings settings;
    NetworkChecker networkChecker;
    UpdateHandler updateHandler;

    ViewModelProvider.Factory viewModelFactory;
    private SplashViewModel viewModel;
    private SplashBinding binding;

    private void openLink(String link) {
        navigator.openLink(getApplicationContext(), link);
    }

    /**
     * Each branch ends in exactly one navigator call (or an update dialog) and then returns. The
     * order matters: a deep link bypasses both the update check and the profile check.
     */
    private void routeUser(User user) {
        // LOGIN IF USER WAS NOT FOUND
        if (user == null) {
            if (settings.isTutorialShown()) {
                navigator.openLogin(this);
            } else {
                navigator.openTutorial(this, false);
            }
            return;
        }

        Intent intent = getIntent();
        if (intent.getData() != null) {
            // Only the last path segment is matched. For example, a URI ending in "/groups" calls
            // openDeepLink(this, "groups"), while "/other" or a null segment falls through to the
            // update check.
            Uri appData = Uri.parse(intent.getData().toString());
            String lastPath = appData.getLastPathSegment();

            if (lastPath != null) {
                switch (lastPath) {
                    case "news":
                    case "events":
                    case "family-calendar":
                    case "profile":
                    case "shared-event":
                    case "groups":
                        navigator.openDeepLink(this, lastPath);
                        return;
                    case "display-tutorial":
                        navigator.openTutorial(this, true);
                        return;
                    // The whole launching intent is wrapped so the main screen receives the
                    // deep-link arguments.
                    case "get-evveria":
                        navigator.openMain(this, new DeepLinkArgument(getIntent()));
                        return;
                }
            }

        }


        // CHECK IF AN UPDATE IS REQUIRED
        if (user.isRequiredUpdate()) {
            // After a required update, no further navigation happens; the dialog and the handler
            // take over.
            navigator.showUpdateDialog(getSupportFragmentManager());
            updateHandler.onUpdateRequired();
        } else {
            // A complete profile needs non-empty first and last names and at least one family.
            // Named users with an empty family list still go to profile setup.
            if (!TextUtils.isEmpty(user.getFirstName()) && !TextUtils.isEmpty(user.getLastName())
                    && user.getFamilies() != null && user.getFamilies().size() > 0) {
                if (settings.isWelcomeShown()) {
                    navigator.openMain(this, new DeepLinkArgument(getIntent()));
                } else {
                    navigator.openWelcome(this, new DeepLinkArgument(getIntent()));
                }
            } else {
                navigator.openProfileSetup(this);
            }
        }
    }

    private Observer<String> linkObserver() {
        return this::openLink;
    }

    private Observer<User> userObserver() {
        return this::routeUser;
    }

    private void trackPushOpen(Bundle bundle) {
        // An event is posted only when both the delivery ID and the token are present; an ID
        // without a token posts nothing.
        if (bundle != null && bundle.containsKey("CIO-Delivery-ID")) {
            PostParameterCIO.Builder builder = new PostParameterCIO.Builder();
            if (bundle.containsKey("CIO-Delivery-ID") && bundle.containsKey("CIO-Delivery-Token")) {
                builder.deviceId(bundle.getString("CIO-Delivery-Token"));
                builder.deliveryId(bundle.getString("CIO-Delivery-ID"));
                builder.event("opened");

                viewModel.postCioEvent(builder.build());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = SplashBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        super.onCreate(savedInstanceState);

        // Locks to whichever orientation is current at creation, so rotating during the splash
        // does not recreate the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        navigator.setFragmentManager(getSupportFragmentManager());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);

        viewModel.getUser().observe(this, userObserver());
        viewModel.getLink().observe(this, linkObserver());
        // Being offline only shows an indefinite snackbar; loading still runs, with false passed
        // in.
        if (!networkChecker.isConnected()) {
            showMessage(getString(R.string.internet_connection), Snackbar.LENGTH_INDEFINITE);
        }
        trackPushOpen(getIntent().getExtras());
        // Contacts sync only when READ_CONTACTS is already granted; no permission is requested
        // here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            viewModel.syncContacts();
        }

        // Load runs last, after the observers are registered, so its user result reaches
        // routeUser.
        viewModel.load(networkChecker.isConnected());
    }
}
