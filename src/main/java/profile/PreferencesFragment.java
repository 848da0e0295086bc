/*
 * Settings screen that shows the signed-in user and leads to other screens. onViewCreated gets
 * UserSessionViewModel from the injected factory, subscribes to its streams and wires the click
 * listeners. onResume refetches the user every time, and on the first resume only it also loads
 * contests and fetches a status. The profile opens in this fragment's child fragment manager, and
 * a back-stack listener switches the toolbar style and reloads contests when that stack empties.
 * isTourEnabled and onTourStarted let ShowcaseFragment close or title the child screen.
 */
package profile;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.data.user.model.CreditsType;
import com.evveria.app.data.user.model.User;

import com.hwangjr.rxbus.RxBus;

import app.di3.AppFlags;
import app.tour.ShowcaseFragment;
import app.tour.UiHelper;
import app.ui.binding.PreferenceFragmentBinding;
import app.usecase.UserRequest;
import app.util.AppPreferences;
import app.util.ShortcutHelper;

import errors.ErrorDetails;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Setting Fragment with all possible preference
 */

public class PreferencesFragment extends ShowcaseFragment {
    UserSessionViewModel viewModel;
    private User user;
    private PreferenceFragmentBinding binding;
    private RequestOptions imageOptions;
    /**
     * Starts as the opposite of AppFlags.enabled; applyFeatures checks only when the flag is set,
     * so with the flag set at construction it starts false and the first user with familyfilter
     * counts as a change.
     */
    private boolean familyFilterEnabled = !AppFlags.enabled;

    ContentResolver contentResolver;
    AppPreferences settings2;
    AppNavigator navigator;
    ShortcutHelper analytics;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * False until the first onResume completes, so the one-time loads in onResume run once per
     * fragment instance.
     */
    private boolean initialized = false;


    private Observer<String> errorObserver(){
        return message -> showErrorMessage(message);
    }

    private Observer<User> userObserver(){
        return user -> applyFeatures(user);
    }

    private Observer<Boolean> boolObserver(){
        return loggedOut -> onLogout(loggedOut);
    }

    @SuppressLint("SetTextI18n")
    private Observer<User> userDetailsObserver(){
        return user -> showUser(user);
    }

    /**
     * Used when the isNetworkAvailable check fails on the first resume and when a tour starts; it
     * only requests the contest status.
     */
    private void hideLoading() {
        viewModel.fetchContestStatus();
    }

    private void showLoading() {
        viewModel.init();
    }

    /**
     * Sign-out stays disabled from here until showUser receives the fetched user and enables it
     * again.
     */
    private void resetLoadingState() {
        binding.signOutText.setEnabled(false);
        viewModel.fetchUser(new UserRequest());
    }

    private void loadProfile() {
        viewModel.fetchStatus();
    }

    private void loadContests() {
        viewModel.joinContest(new UserRequest());
    }

    /**
     * A null status is ignored; contest availability is stored as true only when the visible value
     * is exactly 1.
     */
    private void updateContestStatus(ContestStatus status) {
        if (status != null) {
            settings2.setContestAvailable(status.getContestVisible() == 1);
        }
    }

    private void showContestError(String message) {
        navigator.showToastText(getContext(), message);
    }

    private void showErrorMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    /**
     * Example with the flag set and familyFilterEnabled false: features familyfilter and
     * docscanner with a non-FREE credits type make enabled and changed true, so the family button
     * becomes fully opaque, a rule_filter event is posted and the credits button is shown. Without
     * familyfilter, changed stays false, the button is drawn at half alpha and nothing is posted.
     */
    private void applyFeatures(User user) {
        List<String> features = new ArrayList<>(user.getFeatures());

        if (AppFlags.enabled) {
            boolean enabled = features.contains("familyfilter");

            boolean changed = familyFilterEnabled != enabled;
            boolean scanner = features.contains("docscanner") ||
                    features.contains("docscannerbeta");
            // The credits type is only looked at when a scanner feature is present
            boolean visible = scanner && CreditsType.enumOf(user.getCreditsType()) != CreditsType.FREE;
            familyFilterEnabled = enabled;
            binding.buttonFamily.setAlpha(familyFilterEnabled ? 1f : 0.5f);
            if (changed) {
                RxBus.get().post("rule_filter", new ErrorDetails(-1));
            }
            if (visible) {
                binding.creditsButton.setVisibility(View.VISIBLE);
            }
            else{
                binding.creditsButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The value is not read; registration opens first, then the shortcuts and the stored session
     * are cleared.
     */
    private void onLogout(Boolean value) {
        navigator.openRegistration(getActivity());
        analytics.clearDynamicShortcuts();
        settings2.clearSession();
    }

    /**
     * A null update keeps the user held from before; when an update is required, navigation to the
     * splash screen replaces all view updates.
     */
    private void showUser(User user) {
        if (user != null) {
            this.user = user;
        }
        if (this.user.isRequiredUpdate()) {
            navigator.navigateToSplash(this.getActivity());
            return;
        }
        binding.frBtnPreferencePremium.setVisibility(this.user.isPremium() ? View.GONE : View.VISIBLE);
        binding.buttonAccount.setText(this.user.getDisplayName());
        binding.imageProfile.setAvatar(this.user.getAvatar(), this.user.getDisplayName(), RequestOptions.circleCropTransform());
        // Undoes the disabling done in resetLoadingState.
        binding.signOutText.setEnabled(true);
    }

    /**
     * An empty child back stack means the profile was closed, so contests are reloaded and the tab
     * toolbar is restored; any entry left switches to the stack toolbar.
     */
    private void onBackStackChanged(){
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            loadContests();
            navigator.closeMain(getActivity());
        }
        else {
            navigator.openMainSearch(getActivity());
        }
    }

    private void onEditClick(View view) {
        viewModel.logout();
    }

    private void onProfileClick(View view) {
        openProfile();
    }

    /**
     * The language code de picks the German page; every other language gets the English variant of
     * the same page.
     */
    private void onTermsClick(View view) {
        if (Locale.getDefault().getLanguage().equals("de")) {
            navigator.openUri(getActivity(), "https://www.sample-site.example/nutzungsbedingungen");
        } else {
            navigator.openUri(getActivity(), "https://www.sample-site.example/nutzungsbedingungen?lang=en");
        }
    }

    private void onPrivacyClick(View view) {
        if (Locale.getDefault().getLanguage().equals("de")) {
            navigator.openUri(getActivity(), "https://www.sample-site.example/datenschutz");
        } else {
            navigator.openUri(getActivity(), "https://www.sample-site.example/datenschutz?lang=en");
        }
    }

    /**
     * Unlike the other two links, German users go to a different address from everyone else rather
     * than to a German version of the same page.
     */
    private void onFaqClick(View view) {
        if (Locale.getDefault().getLanguage().equals("de")) {
            navigator.openUri(getActivity(), "https://www.instagram.com/sample.handle/");
        } else {
            navigator.openUri(getActivity(), "https://www.sample-site.example/faq?lang=en");
        }
    }

    private void onFamilyClick(View view) {
        navigator.openFamily(getActivity());
    }

    /**
     * The action bar title is updated before the synchronization activity starts.
     */
    private void onCalendarSyncClick(View view) {
        navigator.updateActionBar(getActivity(), R.string.subscribe_to_calendar, true);
        navigator.openSynchronization(getActivity());
    }

    private void onShareClick(View view) {
        navigator.shareApp(getActivity());
    }

    private void onPremiumClick(View view) {
        navigator.openPaywall(getActivity());
    }

    private void onContestClick(View view) {
        navigator.openContest(getActivity());
    }

    private void onTutorialClick(View view) {
        navigator.openTutorial(getActivity());
    }

    private void onCreditsClick(View view) {
        navigator.openCredits(getActivity());
    }

    private void onPremiumPreferenceClick(View view) {
        navigator.openPaywall(getActivity());
    }

    public static PreferencesFragment newInstance() {
        Bundle args = new Bundle();
        PreferencesFragment fragment = new PreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Observer<ContestStatus> contestStatusObserver(){
        return status -> updateContestStatus(status);
    }

    private Observer<String> contestErrorObserver(){
        return message -> showContestError(message);
    }

    /**
     * Stops with a toast when isNetworkAvailable is false. Otherwise it sets the title, posts a
     * show account bar event and adds the profile to the child stack, which fires
     * onBackStackChanged.
     */
    public void openProfile() {
        if (!this.isNetworkAvailable()) {
            this.showToastRes(R.string.internet_connection);
            return;
        }

        navigator.updateActionBar(getActivity(), R.string.profile, true);
        RxBus.get().post("show account bar", new ErrorDetails(-1));
        navigator.showProfile(getActivity(), getChildFragmentManager());
    }

    @Override
    public int getTitleRes() {
        return R.string.preferences;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        binding = PreferenceFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user is refetched whenever the screen comes back.
        this.resetLoadingState();
        // Only the first resume of this instance loads contests, and it chooses which status to
        // fetch from isNetworkAvailable.
        if (!initialized){
            this.loadContests();
            if (this.isNetworkAvailable()) {
                this.loadProfile();
            }
            else {
                this.hideLoading();
            }
        }
        initialized = true;
        UiHelper.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it survives view recreation; the observers
        // use the view lifecycle and are dropped with the view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserSessionViewModel.class);
        viewModel.getUser().observe(getViewLifecycleOwner(), userDetailsObserver());
        viewModel.getFlag().observe(getViewLifecycleOwner(), boolObserver());
        // Strings from getTitle are shown as contest errors.
        viewModel.getTitle().observe(getViewLifecycleOwner(), contestErrorObserver());
        viewModel.getMessage().observe(getViewLifecycleOwner(), errorObserver());
        viewModel.getContestStatus().observe(getViewLifecycleOwner(), contestStatusObserver());
        viewModel.getUserEvent().observeEvent(getViewLifecycleOwner(), userObserver());
        binding.backgroundImage.clearColorFilter();
        // SRC_IN tints the image's opaque pixels with colorGoldenYellow after any earlier filter
        // is cleared, and the background behind it is set to colorBananaYellow.
        binding.backgroundImage.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.colorGoldenYellow), PorterDuff.Mode.SRC_IN);
        binding.backgroundImage.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorBananaYellow));
        getChildFragmentManager().addOnBackStackChangedListener(() -> onBackStackChanged());


        imageOptions = RequestOptions.bitmapTransform(new CircleCrop());

        binding.textVersion.setText(getString(R.string.app_name_version, "2.0.48"));

        // With AppFlags.enabled set, showLoading asks the view model to init.
        if (AppFlags.enabled) {
            showLoading();
        }

        binding.signOutText.setOnClickListener(v -> onEditClick(v));
        binding.buttonFamily.setOnClickListener(v -> onFamilyClick(v));
        binding.buttonSyncEvent.setOnClickListener(v -> onCalendarSyncClick(v));
        binding.buttonRecommendApp.setOnClickListener(v -> onShareClick(v));
        binding.buttonPremium.setOnClickListener(v -> onPremiumClick(v));
        binding.buttonContestTerms.setOnClickListener(v -> onContestClick(v));
        binding.buttonTutorial.setOnClickListener(v -> onTutorialClick(v));
        binding.creditsButton.setOnClickListener(v -> onCreditsClick(v));
        binding.frBtnPreferencePremium.setOnClickListener(v -> onPremiumPreferenceClick(v));

        // Every view of the avatar group opens the profile
        for (int id : binding.groupAvatar.getReferencedIds()) {
            View view2 = binding.getRoot().findViewById(id);
            view2.setOnClickListener(v -> onProfileClick(v));
        }

        binding.buttonTerms.setOnClickListener(v -> onTermsClick(v));
        binding.buttonPrivacyPolicy.setOnClickListener(v -> onPrivacyClick(v));
        binding.buttonFrequentQuestions.setOnClickListener(v -> onFaqClick(v));
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
    }

    /**
     * Returning true has a side effect: the child screen in the container is removed and its
     * back-stack entry popped. It returns false when the fragment is not added or no such screen
     * is shown.
     */
    @Override
    public boolean isTourEnabled() {
        if (!isAdded())
            return false;

        return navigator.popAnyFragment(this.getChildFragmentManager());
    }

    @Override
    public void onTourStarted() {
        super.onTourStarted();

        // Titles are chosen by tag in a fixed order, profile first, then family, then calendar
        // subscription; when none matches, the action bar is left as it is.
        if (navigator.isSettingsShown(getChildFragmentManager()))
            navigator.updateActionBar(getActivity(), R.string.profile, true);
        else if (navigator.isFamilyShown(getChildFragmentManager()))
            navigator.updateActionBar(getActivity(), R.string.my_family, true);
        else if (navigator.isCalendarSubscriptionShown(getChildFragmentManager()))
            navigator.updateActionBar(getActivity(), R.string.subscribe_to_calendar, true);

        hideLoading();

        // A non-empty child back stack means a child screen is open, so the stack toolbar is used.
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0)
            navigator.openMainSearch(getActivity());
    }

    /** The connectivity state that ShowcaseFragment keeps (isTourCompleted). */
    private boolean isNetworkAvailable() {
        return isTourCompleted();
    }
}
