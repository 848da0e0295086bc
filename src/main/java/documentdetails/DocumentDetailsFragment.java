/*
 * Shows a captured document image, reads a title from the input field and one target group, then
 * sends the scan. Arguments from newInstance supply the file paths and the starting group id.
 * onViewCreated reads them, builds the view model and wires its observers. Group choices arrive in
 * onActivityResult and replace both the single chip and the groupId field used by the upload
 * paths. View model events navigate to the scanning list on success, show a toast on error and
 * rebuild the menu when uploading ends.
 */
package documentdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import com.evveria.app.ui.documents.scanning.details.model.GroupChips;
import com.evveria.app.ui.events.models.AddEventsTo;

import app.tour.ShowcaseFragment;
import app.ui.binding.DetailsDocumentBinding;
import app.ui.navigation.AppNavigator;
import app.ui.sheet.ConfirmSheet;
import document.DocumentJobScheduler;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class DocumentDetailsFragment extends ShowcaseFragment {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String FILE_PATH_KEY = "file_path";
    private static final String FILE_PATH_MARKED_KEY = "file_path_marked";
    private static final String GROUP_ID_KEY = "group_id";

    private DocumentDetailsViewModel viewModel;

    /**
     * Set by DocumentDetailsFragmentMembersInjector; used only when the confirm sheet's result
     * triggers onUploadRequested.
     */
    DocumentJobScheduler uploadUseCase;

    AppNavigator navigator;

    /**
     * Must be injected before onViewCreated, which builds the view model with it.
     */
    ViewModelProvider.Factory viewModelFactory;

    private DetailsDocumentBinding binding;
    /**
     * After onViewCreated, filePath holds the marked path if one was given, else the plain path,
     * and filePathMarked is null or empty.
     */
    private String filePath;
    private String filePathMarked;
    /**
     * Starts as the GROUP_ID_KEY argument and is replaced whenever a group is picked in
     * onActivityResult; null if none was passed or picked.
     */
    private String groupId;
    private GroupChipsAdapter adapter;

    /**
     * Glide loads the image only while the context is alive, fitted to the view, with a camera
     * placeholder shown until it is ready.
     */
    private void showImage(String image) {
        Context context = getContext();
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(image)
                .apply(RequestOptions.fitCenterTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_place_camera))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(binding.imageDocument);
        }
        // The click listener is attached even when loading was skipped, and opens a viewer on a
        // one-element list at position 0.
        ArrayList<String> images = new ArrayList<>();
        images.add(image);
        binding.imageDocument.setOnClickListener(view -> openImageViewer(images, view));
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 311: result of the group chooser
        if (requestCode == 311 && result != null && result.getExtras() != null) {
            // A null group leaves the chip, groupId and visibility unchanged.
            final AddEventsTo eventsTo = result.getExtras().getParcelable("chose_group");

            if (eventsTo != null) {
                GroupChips groupChips = new GroupChips();
                groupChips.setGroupId(eventsTo.getGroupId());
                groupChips.setSubtitle(eventsTo.getSubtitle());
                groupChips.setTitle(eventsTo.getTitle());
                adapter.showChips(groupChips);
                // The picked group is the one the scan is sent to.
                groupId = eventsTo.getGroupId();
                // Once a group is set, the chip list and its label are shown and the add-group
                // text is hidden.
                binding.recyclerGroups.setVisibility(View.VISIBLE);
                binding.textAddedTo.setVisibility(View.VISIBLE);
                binding.textAddGroup.setVisibility(View.GONE);
                binding.textAddGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive the confirm and tutorial clicks in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public android.view.View onCreateView(
        android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; every later view access goes through this binding field.
        binding = DetailsDocumentBinding.inflate(inflater);
        return binding.getRoot();
    }

    private boolean canSubmit() {
        return true;
    }

    private void openImageViewer(ArrayList<String> images, android.view.View view) {
        new com.stfalcon.glideimageviewer.ImageViewer.Builder<>(getContext(), images).hideStatusBar(true).setStartPosition(0).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_confirm) {
            // The keyboard is hidden before either submit path starts.
            hideKeyboardFor(binding.inputDocumentTitle);
            if (canSubmit()) {
                // If isTourCompleted() is true, the scan uploads now through the view model with a
                // spinner on the menu item; otherwise a confirm sheet is shown and its result
                // schedules the send and closes the activity.
                if (isTourCompleted()) {
                    showProgress(item);
                    submitScan(binding.inputDocumentTitle.getEditText().getText().toString(), groupId);
                } else {
                    showOfflineUploadDialog(
                        binding.inputDocumentTitle.getEditText().getText().toString(), filePath, filePathMarked, groupId);
                }
                return true;
            }
            return true;
        } else if (id == R.id.action_tutorial) {
            navigator.openTutorial(getActivity(), this);
            return true;
        }
        // Returning false lets other handlers process unrecognised menu items.
        return false;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is returned while the fragment lives and
        // a rebuilt view gets the same upload state.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentDetailsViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are not added twice when it is recreated.
        viewModel.getUploading().observe(getViewLifecycleOwner(), createMenuObserver());
        viewModel.getDocument().observe(getViewLifecycleOwner(), createDocumentObserver());
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), createFileNameObserver());

        // Assumes arguments exist, as newInstance always sets them.
        filePathMarked = getArguments().getString(FILE_PATH_MARKED_KEY, null);
        groupId = getArguments().getString(GROUP_ID_KEY, null);

        // a marked file, when present, replaces the original file
        if (TextUtils.isEmpty(filePathMarked)) {
            filePath = getArguments().getString(FILE_PATH_KEY, null);
        } else {
            filePath = filePathMarked;
            filePathMarked = null;
        }

        // The branch above leaves filePathMarked null or empty, so this always shows filePath,
        // which is the marked image when one was given.
        showImage(!TextUtils.isEmpty(filePathMarked) ? filePathMarked : filePath);

        // Chips run horizontally in reversed order, starting from the end.
        binding.recyclerGroups.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        adapter = new GroupChipsAdapter(new ArrayList<>(), this::onChipTapped);
        binding.recyclerGroups.setAdapter(adapter);

        // A group under "chose_group" only adds a chip here; groupId still holds the GROUP_ID_KEY
        // value until a group is picked in onActivityResult.
        AddEventsTo eventsTo = getArguments().getParcelable("chose_group");
        Log.d("DetailsDocumentFragment", "AddEventsTo " + eventsTo);
        if(eventsTo != null) {
            GroupChips groupChips = new GroupChips();
            groupChips.setGroupId(eventsTo.getGroupId());
            groupChips.setSubtitle(eventsTo.getSubtitle());
            groupChips.setTitle(eventsTo.getTitle());
            adapter.showChips(groupChips);

        }
        // The button, the add-group text and the frame all open the same group chooser.
        binding.buttonShareWithGroup.setOnClickListener(this::onAddGroupClick);
        binding.textAddGroup.setOnClickListener(this::onChangeGroupClick);
        binding.frameAddGroup.setOnClickListener(this::onEditGroupClick);
    }


    private void updateMenuVisibility(final Boolean uploading) {
        // Only a false value rebuilds the menu, which happens after an upload error; true changes
        // nothing here.
        if (!uploading) getActivity().invalidateOptionsMenu();
    }


    private void showFileName(String filename) {
        showToast(filename);
    }

    private void openDocument(Document document) {
        // Opens the scanning list using the id of the document returned by the upload.
        navigator.openScanningList(getActivity(), getFragmentManager(), document.getId());
    }

    /**
     * The sheet's Void value is ignored; both paths are passed to the scheduler before the
     * activity is closed.
     */
    private void onUploadRequested(String filename, String file, String fileMarker, String groupId, Void aVoid) {
        uploadUseCase.scheduleSendDocument(filename, groupId, file, fileMarker);
        navigator.closeActivity(getActivity());
    }

    /**
     * The tapped position is ignored, since at most one chip is shown; tapping it reopens the
     * chooser.
     */
    private void onChipTapped(int pos) {
        navigator.openGroupChooser(getActivity(), this);
    }

    private void onAddGroupClick(View view) {
        navigator.openGroupChooser(getActivity(), this);
    }

    private void onChangeGroupClick(View view) {
        navigator.openGroupChooser(getActivity(), this);
    }

    private void onEditGroupClick(View view) {
        navigator.openGroupChooser(getActivity(), this);
    }
    private Observer<Boolean> createMenuObserver() {
        return loading -> updateMenuVisibility(loading);
    }

    private Observer<String> createFileNameObserver() {
        return filename -> showFileName(filename);
    }

    private Observer<Document> createDocumentObserver() {
        return document -> openDocument(document);
    }

    private Observer<Void> createUploadObserver(
        String filename, final String file, final String fileMarker, final String groupId) {
        // The arguments are captured when the sheet is shown, so a later group change does not
        // alter what this observer schedules.
        return aVoid -> onUploadRequested(filename, file, fileMarker, groupId, aVoid);
    }

    private void showProgress(MenuItem item) {
        ProgressBar progressBar = new ProgressBar(getContext());
        item.setActionView(progressBar);
        // The height is in pixels.
        progressBar.getLayoutParams().height = 60;
    }

    private void showOfflineUploadDialog(
        final String filename, final String file, final String fileMarker, final String groupId) {
        final ConfirmSheet sheet =
            ConfirmSheet.newInstanceWithTitle(getString(R.string.menu_upload_document_offline));
        // The observer is bound to the view lifecycle, so confirming after the view is destroyed
        // schedules nothing.
        sheet.getShareResult().observe(getViewLifecycleOwner(), createUploadObserver(filename, file, fileMarker, groupId));
        sheet.show(getChildFragmentManager(), ConfirmSheet.class.getSimpleName());
    }

    private void submitScan(String filename, String groupId) {
        // fileMarked here is null or empty, because onViewCreated moved any marked path into
        // filePath.
        PostParameterSendDocumentScan param = PostParameterSendDocumentScan.Builder.aBuilder()
                                                  .name(filename)
                                                  .groupId(groupId)
                                                  .fileMarked(filePathMarked)
                                                  .file(filePath)
                                                  .build();
        // The outcome comes back through the uploading, document and errorMessage observers
        // registered in onViewCreated.
        viewModel.upload(param);
    }

    /**
     * Storing the values in arguments lets them survive fragment recreation, because the framework
     * restores arguments.
     */
    public static DocumentDetailsFragment newInstance(String file, String fileMarked, String groupId) {
        final Bundle bundle = new Bundle();
        bundle.putString(FILE_PATH_KEY, file);
        bundle.putString(FILE_PATH_MARKED_KEY, fileMarked);
        bundle.putString(GROUP_ID_KEY, groupId);

        final DocumentDetailsFragment fragment = new DocumentDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
