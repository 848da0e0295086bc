/*
 * Screen where the user sets four corner points over a loaded image, rotates it, and then crops
 * and saves it. On view creation the fragment subscribes to the view model's events. Once the
 * frame has been laid out, it decodes the image from the "file_path" argument, scales it into the
 * frame, and seeds the polygon overlay with detected corners or the full-image corners. Rotation
 * and cropping run in CropViewModel: a rotated bitmap comes back through applyCroppedBitmap and
 * replaces the held bitmap, and a saved file path leads to the preview screen for the "group_id"
 * argument. The view-model factory must be injected before onViewCreated runs.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.muehlemann.evveria.app.R;

import app.tour.ShowcaseFragment;
import app.ui.binding.CropDocumentBinding;
import app.ui.navigation.AppNavigator;
import app.util.ImageHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CropFragment extends ShowcaseFragment {

    /**
     * Set from outside through CropFragmentInjector and used in onViewCreated to get the
     * CropViewModel scoped to this fragment.
     */
    ViewModelProvider.Factory viewModelFactory;

    private CropViewModel viewModel;
    /**
     * Read from the "group_id" argument and handed to the preview screen after a save.
     */
    private String groupId;

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Besides answering whether the tour is on, each call opens the scanning edit screen for the
     * current group through the navigator.
     */
    @Override
    public boolean isTourEnabled() {
        navigator.openScanningEdit(getActivity(), getActivity().getSupportFragmentManager(), getArguments().getString("group_id"));
        return super.isTourEnabled();
    }

    /**
     * Injected through CropFragmentInjector; used for screen changes, error display and the
     * empty-image case.
     */
    AppNavigator navigator;

    /**
     * Injected through CropFragmentInjector; loadImage reads the source bitmap through it.
     */
    ImageHelper repository;

    private CropDocumentBinding binding;

    /**
     * Full-size working image: set by loadImage, replaced by each rotated result in
     * applyCroppedBitmap, and recycled once a saved path arrives.
     */
    private Bitmap bitmap;

    /**
     * Quarter-turn counter that cycles 0 to 3 and steps once per rotation result.
     */
    private int rotation = 0;

    /**
     * Only a four-point polygon is sent on, together with the image view's current height and
     * width. The output folder is the fixed relative path given as the last argument.
     */
    public void cropAndSave() {
        Map<Integer, PointF> points = binding.polygonView.getPoints();
        if (isQuadValid(points)) {
            showProgress();
            viewModel.cropAndSave(bitmap, binding.sourceImageView.getHeight(), binding.sourceImageView.getWidth(), points, "Evveria/documents/");
        } else {
            showToastRes(R.string.cant_crop);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CropDocumentBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Kept from the last "next" tap so that showProgress can put a spinner in place of that item
     * while saving.
     */
    MenuItem pendingMenuItem;

    /**
     * action_next starts the crop, home returns to the scanning edit screen for the group, and
     * action_tutorial opens the tutorial; returning false leaves any other item to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_next) {
            pendingMenuItem = item;
            cropAndSave();
            return true;
        } else if (i == android.R.id.home) {
            navigator.openScanningEdit(getActivity(), getActivity().getSupportFragmentManager(), getArguments().getString("group_id"));
            return true;
        } else if (i == R.id.action_tutorial) {
            navigator.openTutorial(getActivity(), this);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they stop with the view rather than with the
        // fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CropViewModel.class);
        viewModel.getSavedPath().observe(getViewLifecycleOwner(), createPathObserver());
        viewModel.getCroppedBitmap().observe(getViewLifecycleOwner(), createBitmapObserver());
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), createSaveObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), createMenuObserver());
        String string = getArguments().getString("file_path", null);
        groupId = getArguments().getString("group_id", null);

        // Nothing is decoded when "file_path" is missing or empty.
        if (!TextUtils.isEmpty(string)) {
            loadImage(string);
        }

        binding.clearFrameButton.setOnClickListener((v)->this.resetCorners(v));
        binding.rotateLeftButton.setOnClickListener((v)->this.rotateLeft(v));
        binding.rotateRightButton.setOnClickListener((v)->this.rotateRight(v));
    }

    /**
     * Each error message published by the view model is passed to the navigator; the view model
     * clears loading on its own side.
     */
    private Observer<String> createSaveObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String saved) {
                navigator.showErrorMessage(getContext(), saved);
            }
        };
    }

    /**
     * Any change in loading, true or false, only rebuilds the options menu; the value itself is
     * not read.
     */
    private Observer<Boolean> createMenuObserver() {
        return (loading) -> refreshOptionsMenu(loading);
    }

    private Observer<Bitmap> createBitmapObserver() {
        return (bm) -> applyCroppedBitmap(bm);
    }

    private Observer<String> createPathObserver() {
        return (path) -> replaceImage(path);
    }

    /**
     * Accepts any four points; their shape is not checked here.
     */
    private boolean isQuadValid(final Map<Integer, PointF> points) {
        return points.size() == 4;
    }

    /**
     * Orders the raw detected points through the polygon view and falls back to the full-image
     * rectangle when the polygon view rejects the shape.
     */
    private Map<Integer, PointF> matchCorners(Bitmap bm, final List<PointF> points) {
        Map<Integer, PointF> pointFMap = binding.polygonView.getOrderedPoints(points);
        if (!binding.polygonView.isValidShape(pointFMap)) {
            return defaultCorners(bm);
        } else {
            return pointFMap;
        }
    }

    private void refreshOptionsMenu(final Boolean loading) {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Corner detection runs synchronously on the calling thread, which is the main thread for both
     * callers of setupCropper.
     */
    private Map<Integer, PointF> detectCorners(Bitmap bitmap) {
        final List<PointF> points = viewModel.getCorners(bitmap);
        return matchCorners(bitmap, points);
    }

    /**
     * Runs on the main thread with each rotated bitmap. The previous working bitmap is recycled
     * and the new one takes its place. The cropper is rebuilt only for a non-null result, while
     * the rotation counter advances either way.
     */
    private void applyCroppedBitmap(final Bitmap bitmap) {
        this.bitmap.recycle();
        this.bitmap = bitmap;
        if (bitmap != null) {
            setupCropper(bitmap);
        }
        advanceRotation();
    }

    /**
     * The full-size image is scaled to fit the frame and shown, then corners are detected on a
     * bitmap made from the displayed one, so the polygon points are in displayed-image pixels.
     * Example: a 4000x3000 bitmap in a 1000x1000 frame scales by min(0.25, 0.333) = 0.25, to
     * 1000x750.
     */
    private void setupCropper(final Bitmap bm) {
        if (bm.getWidth() == 0 || bm.getHeight() == 0) {
            navigator.handleEmptyImage(getActivity());
        }
        Bitmap scaledBitmap = scaleBitmap(bm, binding.sourceFrame.getWidth(), binding.sourceFrame.getHeight());
        binding.sourceImageView.setImageBitmap(scaledBitmap);
        Bitmap tempBitmap = ((BitmapDrawable) binding.sourceImageView.getDrawable()).getBitmap();

        Bitmap cleanBitmap = Bitmap.createBitmap(tempBitmap);
        if (cleanBitmap.getWidth() == 0 || cleanBitmap.getHeight() == 0) {
            navigator.handleEmptyImage(getActivity());
        }
        Map<Integer, PointF> pointFMap = detectCorners(cleanBitmap);


        cleanBitmap.recycle();

        binding.polygonView.setPoints(pointFMap);
        // The first setup makes the overlay visible; later setups only need a redraw with the new
        // points.
        if (binding.polygonView.getVisibility() != View.VISIBLE) {
            binding.polygonView.setVisibility(View.VISIBLE);
        } else {
            binding.polygonView.invalidate();
        }
        // The overlay is sized to the image plus scanPadding on each side and centred, so it lines
        // up with the image; e.g. a 1000x750 image with padding 16 gives a 1032x782 overlay.
        int padding = (int) getResources().getDimension(R.dimen.scanPadding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cleanBitmap.getWidth() + 2 * padding, cleanBitmap.getHeight() + 2 * padding);
        layoutParams.gravity = Gravity.CENTER;

        binding.polygonView.setLayoutParams(layoutParams);
    }


    /**
     * Corner keys are 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right, spanning the
     * whole bitmap; a 1000x750 bitmap gives (0,0), (1000,0), (0,750), (1000,750).
     */
    @NonNull
    private Map<Integer, PointF> defaultCorners(Bitmap bitmap) {
        Map<Integer, PointF> pointFMap = new HashMap<>();
        pointFMap.put(0, new PointF(0, 0));
        pointFMap.put(1, new PointF(bitmap.getWidth(), 0));
        pointFMap.put(2, new PointF(0, bitmap.getHeight()));
        pointFMap.put(3, new PointF(bitmap.getWidth(), bitmap.getHeight()));
        return pointFMap;
    }

    /**
     * Scales uniformly so the whole image fits inside width x height, keeping the aspect ratio;
     * the final flag turns on filtering for smoother output.
     */
    private Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(
                new RectF(0, 0, bm.getWidth(), bm.getHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return bm;
    }

    private void showSaveDialog(String path) {
        navigator.openScanningPreviewFragment(getActivity(), getActivity().getSupportFragmentManager(), path, groupId);
    }

    /**
     * Steps 0, 1, 2, 3, then back to 0, whichever direction was turned.
     */
    private void advanceRotation() {
        this.rotation = rotation == 3 ? 0 : rotation + 1;
    }

    /**
     * Posting to the frame defers the work to a later pass of the main loop, by which time the
     * frame normally has the laid-out size that setupCropper reads. A missing-file error from the
     * URI loader falls back to decoding the path as a plain file. Other IO errors leave bitmap as
     * it was.
     */
    private void loadImage(String path) {
        binding.sourceFrame.post(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = repository.getBitmapFromUri(path);
                } catch (FileNotFoundException e) {
                    bitmap = ImageHelper.decodeBitmapFile(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    setupCropper(bitmap);
                }
            }
        });
    }

    /**
     * A saved path means the crop is done: the working bitmap is released and the preview opens
     * with the path and group.
     */
    private void replaceImage(String path) {
        bitmap.recycle();
        showSaveDialog(path);
    }

    /**
     * Puts a spinner 60 pixels high in place of the pending menu item; any failure, such as a
     * missing item or missing layout params, is ignored.
     */
    private void showProgress() {
        try {
            ProgressBar pb = new ProgressBar(getContext());
            pendingMenuItem.setActionView(pb);
            pb.getLayoutParams().height = 60;
        } catch (Exception e) {

        }
    }

    /**
     * Resets to the corners of the displayed, already scaled bitmap, not the full-size one, so the
     * points match the overlay's coordinates.
     */
    private void resetCorners(final View view) {
        Bitmap tempBitmap = ((BitmapDrawable) binding.sourceImageView.getDrawable()).getBitmap();
        Map<Integer, PointF> defaultCorners = defaultCorners(tempBitmap);
        binding.polygonView.setPoints(defaultCorners);
        binding.polygonView.invalidate();
    }

    /**
     * The result comes back through the cropped-bitmap event to applyCroppedBitmap.
     */
    private void rotateLeft(final View view) {
        viewModel.rotate(bitmap, -90);
    }

    private void rotateRight(final View view) {
        viewModel.rotate(bitmap, 90);
    }


    /**
     * The two arguments are read back under these keys in onViewCreated and in the option
     * handlers.
     */
    public static CropFragment newInstance(String path, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        bundle.putString("file_path", path);
        CropFragment cropFragment = new CropFragment();
        cropFragment.setArguments(bundle);
        return cropFragment;
    }
}
