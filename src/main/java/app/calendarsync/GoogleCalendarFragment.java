/*
 * Lets the user connect a Google account and choose one of two calendar sync modes, full two-way
 * or simple, or disconnect the account. onViewCreated builds the view model from the injected
 * factory, observes its results, sets up Google Sign-In to request a server auth code with
 * calendar scopes, and fetches the user; each user update drives updateUserUi, which sets both
 * sync rows and the sign-in label. A sync click made without stored credentials records
 * pendingSyncType and starts sign-in. onActivityResult then sends the returned auth code with that
 * type to authorize, and on success the profile is updated and "refresh_user" is posted on RxBus.
 */
package app.calendarsync;

import profile.AppNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.calendar.model.SyncType;
import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.user.model.User;

import app.tour.ShowcaseFragment;
import app.usecase.UserRequest;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;
import app.ui.binding.GoogleSyncBinding;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

public class GoogleCalendarFragment extends ShowcaseFragment {
    /**
     * These fields are set through GoogleCalendarFragmentInjector; onViewCreated reads
     * viewModelFactory and preferences, so both must be injected before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;

    AppPreferences preferences;
    AnalyticsHelper analytics;
    AppNavigator syncManager;

    GoogleCalendarViewModel viewModel;

    /**
     * The last server auth code from Google Sign-In, which sendAuthCode forwards to the backend.
     */
    private String authCode;

    /**
     * Set before an authorize, profile update or sign-out, so the next updateUserUi call also
     * opens or closes the banner; that call clears it again once a user is present.
     */
    private boolean awaitingSyncResult;

    private GoogleSyncBinding binding;

    public static GoogleCalendarFragment newInstance() {
        Bundle args = new Bundle();
        GoogleCalendarFragment fragment = new GoogleCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private GoogleSignInClient signInClient;

    private User user;

    /**
     * The sync mode chosen by the last sync button that needed sign-in; onConnectClick does not
     * set it, so signing in from the main button reuses the earlier value, or null if there is
     * none.
     */
    private SyncType pendingSyncType;

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GoogleSyncBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call at the end of onViewCreated.
        RxBus.get().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, and viewModelFactory must already be injected
        // here.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(GoogleCalendarViewModel.class);
        viewModel.getAuthorizeSuccess().observeEvent(getViewLifecycleOwner(), createSyncObserver());
        viewModel.getUnauthorizeSuccess().observeEvent(getViewLifecycleOwner(), createSignOutObserver());
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), createErrorObserver());
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), createUserObserver());

        // The ID is only checked, not enforced: an invalid value shows a toast, and sign-in is
        // still configured with it.
        String serverClientId = getString(R.string.server_client_id);
        validateServerClientId();
        // Requests email, profile and calendar read and write scopes plus a server auth code;
        // passing true to requestServerAuthCode forces a code that the server can exchange for a
        // refresh token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/userinfo.email"), new Scope("https://www.googleapis.com/auth/userinfo.profile"),
                        new Scope("https://www.googleapis.com/auth/calendar.readonly"), new Scope("https://www.googleapis.com/auth/calendar"))
                .requestServerAuthCode(serverClientId, true)
                .requestId()
                .requestProfile()
                .requestEmail()
                .build();

        signInClient = GoogleSignIn.getClient(getActivity(), gso);

        // The fetched user arrives through userLiveData, which calls updateUserUi to set the
        // buttons.
        loadCalendarState();

        // Reopens the banner when the saved preference says it was left open.
        if (preferences.isGoogleSyncBannerOpen()) {
            binding.bannerExpandable.expand(false);
        }
        binding.bannerSync.ivBannerClose.setOnClickListener(this::disableCalendarSync);
        binding.buttonSignIn.setOnClickListener(this::onConnectClick);
        binding.buttonFullSync.setOnClickListener(this::onFullSyncClick);
        binding.buttonSimpleSync.setOnClickListener(this::onSimpleSyncClick);

        RxBus.get().register(this);
    }

    /**
     * The backend receives the chosen mode together with the code; it is whatever pendingSyncType
     * currently holds.
     */
    private void sendAuthCode(String authCode) {
        PostParameterGoogleAuthCode parameter = new PostParameterGoogleAuthCode.Builder()
                .authCode(authCode)
                .syncType(pendingSyncType).build();
        viewModel.authorize(parameter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used by startGoogleSignIn and onSignInResult. getResult
        // throws ApiException when sign-in is cancelled or fails; in that case the error is only
        // logged, nothing is sent and awaitingSyncResult is left unchanged.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                authCode = account.getServerAuthCode();
                Log.d("authCode", "GoogleSignIn auth code received");
                // Set before sending, so the user update that follows a successful authorize
                // expands the banner.
                awaitingSyncResult = true;
                sendAuthCode(authCode);
                analytics.logEvent("calendar_google_activated");
            } catch (ApiException e) {
                Log.d("ApiException", "GoogleSignIn " + e.getLocalizedMessage());
            }
        }
    }

    private void onSimpleSyncClick(View view) {
        startSimpleSync();
    }

    private void onFullSyncClick(View view) {
        startFullSync();
    }

    private Observer<User> createUserObserver() {
        return user -> updateUserUi(user);
    }

    private Observer<String> createErrorObserver() {
        return message -> showToast(message);
    }

    private Observer<Void> createSyncObserver() {
        // After authorizing, the chosen mode is written to the profile: FULL_SYNC turns two-way on
        // and any other value, null included, turns it off, and the returned user refreshes the
        // screen.
        return new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // success, refresh UI:
                viewModel.updateProfile(pendingSyncType);
                RxBus.get().post("refresh_user", new ErrorDetails(-1));
                preferences.setWasGoogleSync(true);
            }
        };
    }

    private Observer<Void> createSignOutObserver() {
        return this::onSignOutSuccess;
    }

    private void onSignOutSuccess(Void aVoid) {
        binding.buttonSignIn.setText(R.string.google_sign_in_google);
        // user is non-null here, because sign-out only starts from click handlers that check it;
        // the credentials are cleared locally before the refetch, and with awaitingSyncResult set
        // the next update collapses the banner.
        user.setGoogleCredentials(null);
        awaitingSyncResult = true;
        loadCalendarState();
        RxBus.get().post("refresh_user", new ErrorDetails(-1));
    }

    /**
     * A null user keeps the previously cached one; if nothing is cached, the method returns early
     * and leaves awaitingSyncResult as it is.
     */
    private void updateUserUi(User user) {
        if (null != user) {
            this.user = user;
        }
        if (null == this.user) {
            return;
        }
        // Without credentials, both rows show connect. With credentials, the full-sync row shows
        // disconnect when two-way is on and the simple-sync row shows it otherwise, while the
        // other row shows connect.
        if (TextUtils.isEmpty(this.user.getGoogleCredentials())) {
            resetSecondConnectButton();
            resetFirstConnectButton();
            if (awaitingSyncResult) {
                binding.bannerExpandable.collapse();
                preferences.setGoogleSyncBannerOpen(false);
            }
        } else {
            // signed in
            if (this.user.isGoogleCalendarBothWay()) {
                showFirstDisconnectButton();
                resetSecondConnectButton();
            } else {
                showSecondDisconnectButton();
                resetFirstConnectButton();
            }

            binding.buttonSignIn.setText(R.string.google_sign_out_google);
            if (awaitingSyncResult) {
                binding.bannerExpandable.expand();
                preferences.setGoogleSyncBannerOpen(true);
            }
        }
        awaitingSyncResult = false;
    }

    private void disableCalendarSync(View view) {
        binding.bannerExpandable.collapse();
        preferences.setGoogleSyncBannerOpen(false);
    }

    /**
     * Toggles the account: without credentials it starts sign-in, with credentials it signs out;
     * clicks do nothing until the user has loaded.
     */
    private void onConnectClick(View view) {
        if (null != user) {
            if (TextUtils.isEmpty(user.getGoogleCredentials())) {
                // user is not logged in...
                startGoogleSignIn();
            } else {
                revokeGoogleAccess();
            }
        }
    }

    private void startGoogleSignIn() {
        // When an account is cached, its access is revoked first, and sign-in relaunches from the
        // completion callback whatever the outcome of the revoke.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
        if (account != null && signInClient != null) {   // already signed in
            signInClient
                    .revokeAccess()
                    .addOnCompleteListener(getActivity(), task -> onSignInResult(task));
        } else { // not signed in
            Intent signInIntent = signInClient.getSignInIntent();
            startActivityForResult(signInIntent, 100);
        }
    }

    private void onSignInResult(Task<?> completedTask) {
        startActivityForResult(signInClient.getSignInIntent(), 100);
    }

    private void loadCalendarState() {
        UserRequest parameter = new UserRequest();
        viewModel.fetchUser(parameter);
    }

    private void resetFirstConnectButton() {
        binding.layoutFullSync.setBackground(null);
        binding.buttonFullSync.setText(getString(R.string.google_calendar_connect));
        binding.buttonFullSync.setTextColor(ContextCompat.getColor(getContext(), R.color.colorUrquoiseBlue));
        binding.checkFullSync.setVisibility(View.GONE);
    }

    private void resetSecondConnectButton() {
        binding.layoutSimpleSync.setBackground(null);
        binding.buttonSimpleSync.setText(getString(R.string.google_calendar_connect));
        binding.buttonSimpleSync.setTextColor(ContextCompat.getColor(getContext(), R.color.colorUrquoiseBlue));
        binding.checkSimpleSync.setVisibility(View.GONE);
    }

    private void showFirstDisconnectButton() {
        binding.layoutFullSync.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_9_blue_white));
        binding.buttonFullSync.setText(getString(R.string.google_calendar_disconnect));
        binding.buttonFullSync.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyDisable));
        binding.checkFullSync.setVisibility(View.VISIBLE);
    }

    private void showSecondDisconnectButton() {
        binding.layoutSimpleSync.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_9_blue_white));
        binding.buttonSimpleSync.setText(getString(R.string.google_calendar_disconnect));
        binding.buttonSimpleSync.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreyDisable));
        binding.checkSimpleSync.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the backend to unauthorize; success reaches onSignOutSuccess through the view model.
     */
    private void showSignedOutState() {
        binding.buttonSignIn.setText(R.string.google_sign_in_google);
        final UserRequest userRequest = new UserRequest();
        viewModel.unauthorize(userRequest);
    }

    private void revokeGoogleAccess() {
        // Signs out of the local Google client first when an account is cached; in both cases the
        // backend unauthorize follows.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getActivity());
        if (null != account) {
            signInClient.signOut().addOnCompleteListener(getActivity(),
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            showSignedOutState();
                        }
                    });
        } else {
            showSignedOutState();
        }
    }

    /**
     * Three cases: without credentials it starts sign-in for SIMPLE_SYNC; with credentials and
     * two-way on it switches to simple; with credentials already in simple mode it disconnects.
     * startFullSync mirrors this with the two-way check inverted.
     */
    private void startSimpleSync() {
        if (null != user) {
            if (TextUtils.isEmpty(user.getGoogleCredentials())) {
                pendingSyncType = SyncType.SIMPLE_SYNC;
                startGoogleSignIn();
            } else if (user.isGoogleCalendarBothWay()) {
                viewModel.updateProfile(SyncType.SIMPLE_SYNC);
                awaitingSyncResult = true;
            } else {
                revokeGoogleAccess();
            }
        }
    }

    private void startFullSync() {
        if (null != user) {
            if (TextUtils.isEmpty(user.getGoogleCredentials())) {
                pendingSyncType = SyncType.FULL_SYNC;
                startGoogleSignIn();
            } else if (!this.user.isGoogleCalendarBothWay()) {
                viewModel.updateProfile(SyncType.FULL_SYNC);
                awaitingSyncResult = true;
            } else {
                revokeGoogleAccess();
            }
        }
    }

    /**
     * trim ignores surrounding whitespace, and a mismatch only shows a toast.
     */
    private void validateServerClientId() {
        String serverClientId = getString(R.string.server_client_id);
        String suffix = ".apps.googleusercontent.com";
        if (!serverClientId.trim().endsWith(suffix)) {
            String message =
                    "Invalid server client ID in strings.xml, must end with " + suffix;

            showToast(message);
        }
    }
}
