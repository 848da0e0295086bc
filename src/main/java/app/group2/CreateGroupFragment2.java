/*
 * Screen for creating a group: the user enters a name and may pick a photo from the gallery or
 * camera, a place and family members, then saves from the options menu. onViewCreated obtains
 * CreateGroupViewModel2, observes its group, message, loading, family and user values and starts
 * the family and current user loads. Photo, camera and place results return through
 * onActivityResult with the codes 101, 102 and 301 that GroupNavigator starts them with. Saving
 * builds a PostParameterCreateGroup from the form and the view model's selected place; a created
 * group advances the tour, posts a "new_group" bus event and leaves the screen.
 */
package app.group2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParameterCreateGroup;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.places.model.PlaceResult;

import app.tour.ShowcaseFragment;

import app.adapters.FamilySelectorAdapter;

import app.ui.binding.CreateGroupFragmentBinding;

import app.ui.sheet.OptionSelectorSheet;

import app.util.ImageHelper;

import com.hwangjr.rxbus.RxBus;

import errors.ErrorDetails;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.common.primitives.Ints;

import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
public class CreateGroupFragment2 extends ShowcaseFragment {

    /**
     * Set in onCreateView; every view access below assumes it is non-null, so no view code may run
     * before that callback.
     */
    private CreateGroupFragmentBinding binding;
    /**
     * Supplied by CreateGroupFragmentInjector and used in onViewCreated to create the view model,
     * so injection has to happen before the view is created.
     */
    ViewModelProvider.Factory lifecycleViewModelFactory;
    private CreateGroupViewModel2 viewModel;
    private RequestOptions imageRequestOptions;
    /**
     * URI or path of the chosen photo, null until one is picked; submitGroup sends it as the
     * group's file.
     */
    private String selectedFileUri;
    /**
     * Target file of a pending camera capture, written in onPhotoSourceSelected and read when
     * result 102 arrives; it goes into the saved instance state so the path survives if the
     * fragment is recreated meanwhile.
     */
    private String cameraFilePath;
    private FamilySelectorAdapter familyMembersAdapter;

    GroupNavigator navigator;
    ImageHelper fileHelper;

    /**
     * Loads the image into the avatar with a circle crop and a placeholder; it relies on
     * imageRequestOptions from onViewCreated and skips the load when the context is not alive.
     */
    private void showPhoto(String selectedFileUri) {
        Context context = getContext();
        if (isContextAlive(context)) {
            Glide.with(context)
                    .load(selectedFileUri)
                    .apply(imageRequestOptions.placeholder(R.drawable.outline_add_circle_outline_24))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.avatarImage);
        }
    }

    /**
     * Only emptiness is checked, so a name made only of spaces passes; the error stays on the
     * title field until onNameTouch clears it.
     */
    private boolean validateName() {
        if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
            binding.titleLayout.setError(getString(R.string.first_name_error));
            binding.titleLayout.setErrorEnabled(true);
            return false;
        }
        return true;
    }

    private void showMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    private void showFamilyMembers(Family family) {
        binding.selector.container.setVisibility(View.VISIBLE);
        familyMembersAdapter.updateItems(family.getMembers());
    }

    /**
     * Sets the tour to step 3 with tooltip type 1 and broadcasts the new id under "new_group"
     * before leaving. If the host activity's intent carries an action, the host returns RESULT_OK
     * to its caller; otherwise the group details screen opens, which also finishes the host.
     */
    private void onGroupCreated(Group group) {
        getTourState().setStep(3);
        getTourState().setTooltipType(1);
        ErrorDetails action = new ErrorDetails(0, group.getId());
        RxBus.get().post("new_group", action);
        if (getActivity() != null) {
            if (!(getActivity().getIntent() != null && getActivity().getIntent().getAction() != null)) {
                navigator.openGroupDetails(getActivity(), group.getId());
            } else {
                navigator.finishWithResult(getActivity(), true);
            }
        }
    }

    /**
     * Only the end of loading matters: invalidating the menu makes onCreateOptionsMenu build it
     * again with a null action view, which removes the spinner set on save.
     */
    private void onLoadingChanged(Boolean loading) {
        if (!loading) {
            requireActivity().invalidateOptionsMenu();
        }
    }

    private Observer<String> messageObserver() {
        return this::showMessage;
    }

    private Observer<Family> familyObserver() {
        return this::showFamilyMembers;
    }

    private Observer<Group> groupObserver() {
        return this::onGroupCreated;
    }

    private Observer<Boolean> loadingObserver() {
        return this::onLoadingChanged;
    }

    private Observer<Integer> photoSourceObserver() {
        return this::onPhotoSourceSelected;
    }

    private Observer<User> userObserver() {
        return this::onUserLoaded;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    public static CreateGroupFragment2 newInstance() {
        Bundle args = new Bundle();
        CreateGroupFragment2 fragment = new CreateGroupFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The index comes from the photo source sheet: 0 starts the gallery picker, 1 the camera, and
     * any other index does nothing. If creating the temporary file throws, imageFile stays null
     * and no capture starts.
     */
    private void onPhotoSourceSelected(Integer selectedSource) {
        switch (selectedSource) {
            case 0:
                navigator.pickImage(this);
                break;
            case 1:
                File imageFile = null;
                try {
                    imageFile = ImageHelper.createTempImageFile(requireContext());
                } catch (Exception e) {
                }
                if (imageFile != null) {
                    cameraFilePath = imageFile.getAbsolutePath();
                    navigator.captureImage(requireActivity(), this, cameraFilePath);
                }
                break;
        }
    }

    /**
     * Preselects the current user, so that user's id starts among the selected ids that
     * submitGroup sends.
     */
    private void onUserLoaded(User user) {
        familyMembersAdapter.addSelectedId(user.getId());
    }

    /**
     * Clears the name error on any touch, then forwards the event so the field keeps its normal
     * touch handling and the listener returns the view's own result.
     */
    private boolean onNameTouch(View view, MotionEvent motionEvent) {
        binding.titleLayout.setErrorEnabled(false);
        return view.onTouchEvent(motionEvent);
    }

    /**
     * The location text shows the R.string.location label until a place is chosen, and that label
     * is never sent as a query, so an untouched field opens the place search with an empty query.
     */
    private void onLocationClick(View view) {
        String query = "";
        if (binding.locationText.getText() != null && !binding.locationText.getText().toString().equals(getString(R.string.location))) {
            query = binding.locationText.getText().toString();
        }
        navigator.openPlaces(requireActivity(), this, query);
    }

    /**
     * Permission is checked first; the source sheet opens when camera permission is already held,
     * or once it is granted.
     */
    private void onPhotoClick(View view) {
        CameraPermissionHelper.requestCameraPermission(this);
    }

    /**
     * Builds the sheet from two parallel resource arrays of labels and icon values and receives
     * the chosen index through photoSourceObserver on the view lifecycle.
     */
    public void openPhotoPicker() {
        ArrayList<String> values = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_values)));
        ArrayList<Integer> icons = new ArrayList<>(Ints.asList(getResources().getIntArray(R.array.select_photo_values_state)));
        OptionSelectorSheet sheet = OptionSelectorSheet.FACTORY.newInstance(values, icons);
        sheet.getSelectedIndex().observeEvent(getViewLifecycleOwner(), photoSourceObserver());
        sheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    /**
     * Picker and capture results both end by storing and showing the photo; the capture case shows
     * the file at cameraFilePath after its orientation is rewritten. A place result is stored in
     * the view model with its address shown and returns without touching the photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String selectedFileUri;
        switch (requestCode) {
            case 101: // picker
                if (data == null) {
                    return;
                }
                selectedFileUri = data.getDataString();
                break;
            case 102: // capture
                selectedFileUri = fileHelper.rewriteOrientedImage(cameraFilePath);
                break;
            case 301: // places
                if (data != null && data.getExtras() != null) {
                    PlaceResult place = data.getExtras().getParcelable("place_data");
                    viewModel.setSelectedPlace(place);
                    binding.locationText.setText(place.getAddress());
                }
                return;
            default:
                return;
        }
        this.selectedFileUri = selectedFileUri;
        showPhoto(selectedFileUri);
    }

    /**
     * setHasOptionsMenu is required for the menu callbacks to run; restoring cameraFilePath here
     * lets a capture result that arrives after recreation still find its file.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("camera_file_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", cameraFilePath);
    }

    /**
     * Clearing the save item's action view every time the menu is built is what removes the
     * spinner placed by onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_create_group, menu);
        menu.findItem(R.id.item_save).setActionView(null);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        binding = CreateGroupFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Pairs with the RxBus registration made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Saving needs a valid name; when isTourCompleted is false, the R.string.internet_connection
     * toast shows instead. While a request runs, the save item is replaced by a ProgressBar 60
     * pixels high. The save item always returns true, whether or not anything was sent.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            if (validateName()) {
                if (isTourCompleted()) {
                    ProgressBar pb = new ProgressBar(getContext());
                    item.setActionView(pb);
                    pb.getLayoutParams().height = 60;
                    submitGroup();
                } else {
                    showToastRes(R.string.internet_connection);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Groups are always created as not public; the place fields are set only when a place was
     * chosen.
     */
    private void submitGroup() {
        PostParameterCreateGroup.Builder builder = new PostParameterCreateGroup.Builder()
                .name(binding.titleEdit.getText().toString())
                .isPublic(false)
                .users(familyMembersAdapter.getSelectedIds())
                .file(selectedFileUri);

        PlaceResult place = viewModel.getSelectedPlace();
        if (place != null) {
            builder.city(place.getAddress());
            builder.locationLat(place.getLatitude());
            builder.locationLng(place.getLongitude());
            builder.locationPlaceId(place.getPlaceId());
        }
        PostParameterCreateGroup parameter = builder.build();
        viewModel.createGroup(parameter);
    }

    /**
     * Code 9 matches CameraPermissionHelper's request; the sheet opens only when every requested
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9 && PermissionUtils.verifyPermissions(grantResults)) {
            openPhotoPicker();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before these observers and the load calls below; all observers
        // are bound to the view lifecycle and stop when the view is destroyed.
        viewModel = new ViewModelProvider(this, lifecycleViewModelFactory).get(CreateGroupViewModel2.class);

        viewModel.getGroup().observeEvent(getViewLifecycleOwner(), groupObserver());
        viewModel.getMessage().observeEvent(getViewLifecycleOwner(), messageObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());
        viewModel.getFamily().observeEvent(getViewLifecycleOwner(), familyObserver());
        viewModel.getUser().observeEvent(getViewLifecycleOwner(), userObserver());

        // Must be set before any showPhoto call, which applies a placeholder on top of it.
        imageRequestOptions = RequestOptions
                .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

        // setup family members
        binding.selector.tvSelectorFamilyTitle.setText(R.string.tag_family_members);
        // The adapter starts empty and is filled when the family value arrives; it must exist
        // before the loads start, since the user and family results write into it.
        familyMembersAdapter = new FamilySelectorAdapter(new ArrayList<>());
        binding.selector.rvSelectorFamily.setAdapter(familyMembersAdapter);
        familyMembersAdapter.setAllowEmptySelection(true);
        viewModel.loadFamilies();
        viewModel.loadCurrentUser();

        binding.titleEdit.setOnTouchListener((v, event) -> onNameTouch(v, event));
        binding.locationText.setOnClickListener(v -> onLocationClick(v));
        binding.avatarImage.setOnClickListener(v -> onPhotoClick(v));

        RxBus.get().register(this);
    }

}
