/*
 * Runs the capture screen. onViewCreated checks the camera permission, binds a CameraX controller
 * to the view's lifecycle, wires the buttons and loads the credits. A shutter tap writes a JPEG
 * file. Both the camera and the gallery end in openCrop, which hands a path or URI string and the
 * group id to the navigator. The injected fields must be set before the view is created.
 */
package app.scanning;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.LifecycleCameraController;
import androidx.core.content.ContextCompat;

import com.evveria.app.data.user.UserRepository;
import com.evveria.app.data.user.response.ResponseCredits;
import com.evveria.app.ui.documents.scanning.ScanningDocumentActivity;

import java.io.File;

import app.di3.ExecutorsModule;
import app.tour.ShowcaseFragment;
import app.ui.binding.CameraFragmentBinding;
import app.ui.navigation.AppNavigator;
import app.util.ImageHelper;

/**
 * The camera step of a document scan. The shutter saves the picture under Evveria/camera/ (the
 * folder the details step clears after an upload) and opens the crop step; the gallery button
 * picks a picture instead. The scanner's credits card shows the user's scan credits.
 */
public class CameraFragment extends ShowcaseFragment {

    private static final int REQUEST_CAMERA = 102;

    /**
     * Set by CameraFragmentInjector, which reaches these package-private fields from the same
     * package; null until then.
     */
    AppNavigator navigator;

    ImageHelper imageHelper;

    UserRepository userRepository;

    ExecutorsModule schedulers;

    private CameraFragmentBinding binding;
    private LifecycleCameraController cameraController;
    private boolean flashOn;

    /**
     * The group id travels in the fragment arguments, so it survives recreation; openCrop reads it
     * back.
     */
    public static CameraFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CameraFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the permission only when it is missing; the preview controller is set up either
        // way, and the answer comes back to onRequestPermissionsResult.
        if (!showPermissionState()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        cameraController = new LifecycleCameraController(requireContext());
        // Binding to the view's lifecycle rather than the fragment's stops the camera once the
        // view is destroyed, even while the fragment lives on.
        cameraController.bindToLifecycle(getViewLifecycleOwner());
        binding.viewFinder.setController(cameraController);

        binding.picture.setOnClickListener(v -> takePicture());
        binding.btnFlash.setOnClickListener(v -> toggleFlash());
        binding.btnPhotoLibrary.setOnClickListener(v -> navigator.pickImage(this));
        binding.textGoToSetting.setOnClickListener(v -> navigator.openAppSettings(getActivity()));

        // Credits load on the io scheduler and arrive on the main thread; an error is swallowed,
        // so showCredits is simply not called.
        addDisposable(userRepository.getCredits()
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(this::showCredits, error -> { }));
    }

    /** Shows the no-permission frame while the camera may not be used; true when it may. */
    private boolean showPermissionState() {
        boolean granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        binding.frameNoPermissions.setVisibility(granted ? View.GONE : View.VISIBLE);
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // binding is null until onCreateView has run, so this check keeps an early result from
        // touching views; a grant hides the no-permission frame.
        if (requestCode == REQUEST_CAMERA && binding != null) {
            showPermissionState();
        }
    }

    /**
     * Credits are shown only when the host is ScanningDocumentActivity; under any other host they
     * are dropped.
     */
    private void showCredits(ResponseCredits credits) {
        if (getActivity() instanceof ScanningDocumentActivity) {
            ((ScanningDocumentActivity) getActivity()).showCredits(credits);
        }
    }

    private void toggleFlash() {
        flashOn = !flashOn;
        cameraController.setImageCaptureFlashMode(flashOn ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF);
        binding.btnFlash.setSelected(flashOn);
    }

    private void takePicture() {
        File folder = new File(imageHelper.getExternalFilePath("Evveria/camera/"));
        folder.mkdirs();
        // Naming the file by the current time in milliseconds gives each shot its own file in the
        // shared camera folder.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        // The main executor delivers both callbacks on the UI thread, so openCrop and showToast
        // may touch views and the activity.
        cameraController.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(requireContext()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        openCrop(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        showToast(exception.getMessage());
                    }
                });
    }

    /** 101: the picture picked through AppNavigator.pickImage. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data goes on; its URI string, not a file path, is
        // what reaches openCrop.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            openCrop(data.getData().toString());
        }
    }

    private void openCrop(String path) {
        // The save callback can arrive after the fragment has left its activity, so a null
        // activity skips navigation.
        if (getActivity() != null) {
            navigator.openScanningResult(getActivity(), getActivity().getSupportFragmentManager(), path,
                    getArguments().getString("group_id"));
        }
    }
}
