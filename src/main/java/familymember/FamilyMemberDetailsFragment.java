/*
 * Shows one family member's first name, last name and avatar for editing, then saves the changes.
 * onViewCreated builds a FamilyMemberViewModel, attaches four observers and asks it to fetch the
 * member whose user_id came in the arguments; the loaded MemberFamily fills the fields and the
 * avatar. Photo picks and a cleared selection arrive through the PhotoPickerFragment callbacks and
 * update the avatar preview or the avatarRemoved flag. The save menu item validates both names,
 * shows a spinner and sends MemberParameters to the view model; on completion a refresh_members
 * event is posted and the activity's back press leaves the screen.
 */
package familymember;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;
import app.tour.PhotoPickerFragment;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentEditUserBinding;

import com.hwangjr.rxbus.RxBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.MemberParameters;

import errors.ErrorDetails;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberDetailsFragment extends PhotoPickerFragment {

    /**
     * Assigned by FamilyMemberDetailsFragmentInjector and needed before onViewCreated, which
     * builds the view model from it.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Full-screen viewer for the current avatar path, or null when there is no path; onAvatarClick
     * shows it only when it is non-null.
     */
    com.stfalcon.glideimageviewer.ImageViewer.Builder imageViewer;

    FamilyNavigator navigator;

    /**
     * Circle-crop options created in onViewCreated; loadAvatar dereferences them, so no avatar can
     * load before the view exists.
     */
    private RequestOptions requestOptions;
    private FragmentEditUserBinding binding;
    private FamilyMemberViewModel viewModel;
    /**
     * Member id read from the arguments in onCreate and used for both the fetch and the save.
     */
    private String userId;

    /**
     * Last member delivered by the view model; onSelectionCleared clears its avatar, so that
     * callback needs a member to have loaded first.
     */
    private MemberFamily family;

    /**
     * Set when the user clears the photo; saveMember reports a removal only if no new photo is
     * selected as well.
     */
    private boolean avatarRemoved = false;

    public FamilyMemberDetailsFragment() {
    }

    /**
     * Stores user_id and id_family as arguments; onCreate reads user_id and saveMember reads
     * id_family.
     */
    public static FamilyMemberDetailsFragment newInstance(final String idFamily, final String user) {

        Bundle args = new Bundle();
        args.putString("user_id", user);
        args.putString("id_family", idFamily);

        FamilyMemberDetailsFragment fragment = new FamilyMemberDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty path gets a one-item viewer starting at position 0; an empty or null path drops
     * the viewer. Glide is still asked to load the path with the circle crop, a placeholder and
     * automatic disk caching.
     */
    private void loadAvatar(String path) {
        if (!TextUtils.isEmpty(path)) {
            final List<String> list = new ArrayList<>(1);
            list.add(path);

            this.imageViewer = new com.stfalcon.glideimageviewer.ImageViewer.Builder<String>(getActivity(), list)
                                               .hideStatusBar(false).setStartPosition(0);
        } else {
            imageViewer = null;
        }

        Context context = getContext();
        // Skips the Glide load when the context is not usable; the viewer above is updated either
        // way.
        if(ShowcaseFragment.isContextAlive(context)) {
            Glide.with(context).load(path)
                    .apply(requestOptions.placeholder(2131231321)).apply(RequestOptions
                    .diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).into(binding.imageMemberAvatar);
        }
    }

    private void fetchMember() {
        viewModel.fetchMember(userId);
    }

    // region private

    private boolean validateInput() {
        // Checks the first name, then the last name, and stops at the first empty one, so at most
        // one field error is shown per save attempt.
        if(TextUtils.isEmpty(binding.editMemberFirstName.getText().toString())) {
            binding.inputMemberFirstName.setError(getString(R.string.first_name_error));
            binding.inputMemberFirstName.setErrorEnabled(true);
            return false;
        }

        if(TextUtils.isEmpty(binding.editMemberLastName.getText().toString())) {
            binding.inputMemberLastName.setError(getString(R.string.last_name_error));
            binding.inputMemberLastName.setErrorEnabled(true);
            return false;
        }

        return true;
    }

    private void showMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    /**
     * The response carries nothing; it only marks completion. Posts refresh_members with
     * ErrorDetails(3) for any RxBus subscriber of that tag, then leaves through the activity's
     * back press.
     */
    private void onSaved(Void response) {
        RxBus.get().post("refresh_members", new ErrorDetails(3));

        FragmentActivity activity = getActivity();
        activity.onBackPressed();
    }

    /**
     * Only a change to false (not null, not true) rebuilds the options menu, so the menu is
     * rebuilt after a save attempt ends, whether by success or error.
     */
    private void onLoadingChanged(Boolean loading) {
        if(loading != null && !loading)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Null values are ignored. setIncludeNone gets true when the member already has an avatar, and
     * the viewer is reset before loadAvatar rebuilds it from that avatar.
     */
    private void onFamilyLoaded(MemberFamily family) {
        if (family != null) {
            this.family = family;

            binding.editMemberFirstName.setText(family.getFirstName());
            binding.editMemberLastName.setText(family.getLastName());

            imageViewer = null;

            setIncludeNone(!TextUtils.isEmpty(family.getAvatar()));
            loadAvatar(family.getAvatar());
        }
    }

    private void onChooseAvatarClick(@NonNull View view) {
        requestCameraPermission();
    }

    private void onAvatarClick(@NonNull View view) {
        if (imageViewer != null) {
            imageViewer.show();
        }
    }

    /**
     * These method references are observed in onViewCreated with the view lifecycle owner, so
     * delivery stops when the view is destroyed.
     */
    private Observer<String> createMessageObserver() {
        return this::showMessage;
    }

    private Observer<Void> createSavedObserver() {
        return this::onSaved;
    }

    private Observer<Boolean> createLoadingObserver() {
        return this::onLoadingChanged;
    }

    private Observer<MemberFamily> createFamilyObserver() {
        return this::onFamilyLoaded;
    }

    // endregion

    // region PhotoPickerFragment

    @Override
    public void onSelectionCleared() {
        // Clears the avatar on the loaded member and records the removal for saveMember.
        family.setAvatar(null);
        avatarRemoved = true;
    }

    @Override
    public void onPhotoSelected(String path) {
        // Shows the picked photo in the avatar view and rebuilds the viewer for it.
        loadAvatar(path);
    }

    @Override
    public void onCameraPhotoReady(String path) {
        navigator.captureImage(getActivity(), this, path);
    }

    @Override
    public void onGalleryRequested() {
        navigator.pickImage(this);
    }

    // endregion

    public void saveMember() {
        // Example: an empty selected path with avatarRemoved true sends wasAvatarRemoved true; any
        // selected path sends false, so a new photo wins over an earlier removal. Both names are
        // sent as typed, without trimming.
        String selectedPath = getSelectedPath();

        final boolean wasAvatarRemoved = TextUtils.isEmpty(selectedPath) && avatarRemoved;

        final MemberParameters parameters = new MemberParameters.Builder()
                .id(userId).idFamily(getArguments().getString("id_family", null))
                .wasAvatarRemoved(wasAvatarRemoved)
                .lastName(binding.editMemberLastName.getText().toString())
                .firstName(binding.editMemberFirstName.getText().toString())
                .file(selectedPath).build();

        viewModel.saveMember(parameters);
    }

    // region Fragment

    @Override
    public int getTitleRes() {
        return R.string.family_member_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view exists, so onViewCreated can react to a missing id.
        userId = getArguments().getString("user_id", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentEditUserBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        RxBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handles only the save item; returning false lets other items fall through. Returns true
        // even when validation fails, so that click is consumed.
        if (item.getItemId() == R.id.item_save) {
            if (validateInput()) {
                // Spinner setup is best effort: any failure, such as layout params being
                // unavailable, is swallowed so saving still proceeds. The height is 60 pixels.
                try {
                    ProgressBar progressBar = new ProgressBar(getContext());
                    item.setActionView(progressBar);
                    progressBar.getLayoutParams().height = 60;
                } catch (Exception e) {
                    // do nothing
                }
                saveMember();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing user_id closes the activity, but the rest of setup still runs.
        if(TextUtils.isEmpty(userId)) {
            navigator.closeActivity(getActivity());
        }

        // Scoped to this fragment; the injected factory supplies the use cases.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(FamilyMemberViewModel.class);

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), createMessageObserver());
        viewModel.getFamily().observe(getViewLifecycleOwner(), createFamilyObserver());
        viewModel.getSaveCompleted().observe(getViewLifecycleOwner(), createSavedObserver());
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), createLoadingObserver());

        // Created before fetchMember, so the options exist when the fetched member reaches
        // loadAvatar.
        requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

        fetchMember();

        binding.btnMemberAvatarEdit.setOnClickListener(this::onChooseAvatarClick);
        binding.imageMemberAvatar.setOnClickListener(this::onAvatarClick);

        RxBus.get().register(this);
    }
}
