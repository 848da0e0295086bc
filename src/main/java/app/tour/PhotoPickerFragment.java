/*
 * Abstract fragment that lets the user clear, pick or take a photo from an option sheet and
 * reports the outcome to subclass hooks. requestCameraPermission goes through
 * CameraPermissionHelper, which calls showPhotoOptions once the camera permission is held. The
 * index chosen in the sheet then drives onPickerOptionSelected: 0 clears the photo, 1 hands off to
 * onGalleryRequested, and 2 creates a temporary file and passes its path to onCameraPhotoReady.
 * Results for request codes 101 and 102 arrive in onActivityResult, which stores the chosen path,
 * enables the clear option again and calls onPhotoSelected.
 */
package app.tour;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.muehlemann.evveria.app.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.common.primitives.Ints;
import app.ui.sheet.OptionSelectorSheet;
import app.util.ImageHelper;

public abstract class PhotoPickerFragment extends ShowcaseFragment {

    /**
     * Path of the temp file made for option 2. It is kept because a 102 result takes its path from
     * this field, not from the returned intent.
     */
    private String cameraPath;
    /**
     * The last chosen photo: a data string for 101, a file path for 102, and null after clearing.
     */
    private String selectedPath;
    /**
     * Whether the first (remove) option is enabled in the sheet. It is false by default, false
     * after clearing, and true after a successful result.
     */
    private boolean includeNone;

    private void onPickerOptionSelected(Integer option) {
        switch (option) {
            case 0:
                selectedPath = null;
                // Clearing disables the remove option the next time the sheet opens, because
                // nothing is left to remove.
                setIncludeNone(false);
                onSelectionCleared();
                // Called with null so that subclasses receive the clearing through the same hook
                // as a normal selection.
                onPhotoSelected(selectedPath);
                break;

            case 1:
                onGalleryRequested();
                break;

            case 2:
                File file = null;
                try {
                    // If creating the file throws, file stays null and option 2 ends silently:
                    // onCameraPhotoReady is not called and cameraPath keeps its old value.
                    file = ImageHelper.createTempImageFile(getContext());
                } catch (IOException ex) {
                }
                if (file != null) {
                    cameraPath = file.getAbsolutePath();
                    onCameraPhotoReady(cameraPath);
                }
                break;

            default:
                // Unsupported selection
                break;
        }
    }

    private Observer<Integer> createOptionObserver() {
        return new Observer<Integer>() {
            @Override
            public void onChanged(Integer option) {
                onPickerOptionSelected(option);
            }
        };
    }

    public abstract void onSelectionCleared();
    public abstract void onPhotoSelected(String photoPath);

    public String getSelectedPath() {
        return selectedPath;
    }

    public void requestCameraPermission() {
        CameraPermissionHelper.requestCameraPermission(this);
    }

    public abstract void onCameraPhotoReady(String photoPath);
    public abstract void onGalleryRequested();

    public void showPhotoOptions() {
        // The caption and state arrays are read as parallel lists, and the index the sheet reports
        // is matched by onPickerOptionSelected to 0, 1 and 2.
        ArrayList<String> captions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_group_values)));
        ArrayList<Integer> options = new ArrayList<>(Ints.asList(getResources().getIntArray(R.array.select_photo_group_values_state)));

        // With includeNone false, the first entry (remove) gets state -1, which the sheet shows
        // disabled.
        if (!includeNone) {
            options.set(0, -1);
        }

        OptionSelectorSheet optionSelectorSheet = OptionSelectorSheet.Factory.newInstance(captions, options, null, null);
        // The observer is bound to the view lifecycle, so it is removed when the fragment's view
        // is destroyed. Each call attaches to the LiveData of a new sheet.
        optionSelectorSheet.getSelectedIndex().observe(getViewLifecycleOwner(), createOptionObserver());
        optionSelectorSheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    public void setIncludeNone(boolean includeNone) {
        this.includeNone = includeNone;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled or failed result leaves selectedPath and includeNone unchanged and calls no
        // hook.
        if (resultCode != Activity.RESULT_OK) {
            // Invalid result
            return;
        }

        switch (requestCode) {
            case 101:
                if (intent == null) {
                    // Invalid data
                    return;
                }

                // getDataString returns the intent's data URI as a string, so selectedPath holds a
                // URI string here, not a file path.
                selectedPath = intent.getDataString();
                break;

            case 102:
                // Reuses the path saved when option 2 created the file; it is still null if no
                // file was ever made.
                selectedPath = cameraPath;
                break;

            default:
                // Unsupported request
                return;
        }

        // Reached only after a successful 101 or 102 result, so the remove option is enabled only
        // when a photo exists.
        setIncludeNone(true);
        onPhotoSelected(selectedPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper ignores every request code except its own camera code.
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
