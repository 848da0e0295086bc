/*
 * Shows a document image from the file_path argument as the DrawView background and lets the user
 * annotate it, switching between view mode with zoom buttons and draw mode with undo and redo. The
 * image loads asynchronously in DrawViewModel and arrives through the bitmap event into
 * showBitmap. The next action captures the drawing: a blank capture opens document details at once
 * with an empty new path, otherwise the view model saves it and the file path event calls
 * openDocument. The navigator and view model factory must be injected before onViewCreated runs.
 */
package app.group.drawing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.byox.drawview.views.DrawView;
import com.muehlemann.evveria.app.R;

import app.tour.ShowcaseFragment;
import app.ui.binding.MarkEventsBinding;
import app.ui.navigation.AppNavigator;

import com.byox.drawview.enums.BackgroundScale;
import com.byox.drawview.enums.BackgroundType;
import com.byox.drawview.enums.DrawingMode;

public class DocumentDrawFragment extends ShowcaseFragment implements DrawView.OnDrawViewListener, View.OnClickListener {

	private MarkEventsBinding binding;

	private DrawViewModel viewModel;

	/**
	 * Package-private so DocumentDrawFragmentMembersInjector can set it; onViewCreated uses it to
	 * build DrawViewModel.
	 */
	ViewModelProvider.Factory viewModelFactory;

	AppNavigator navigator;

	/**
	 * Copied from the group_id argument in onViewCreated and passed on by openDocument.
	 */
	private String groupId;
	/**
	 * The next-action item, kept so showProgress can replace its action view with a spinner.
	 */
	MenuItem menuItem;

	/**
	 * Opens document details with both the original file_path argument and the new path; an empty
	 * newFilePath means nothing was drawn.
	 */
	private void openDocument(String newFilePath) {
		navigator.openDocumentDetails(getActivity(), getActivity().getSupportFragmentManager(),
				getArguments().getString("file_path"), newFilePath, groupId);
		navigator.hideScanningToolbar(getActivity());
	}

	/**
	 * Sets the loaded image as the background, scaled with CENTER_INSIDE, and leaves the DrawView
	 * in view mode.
	 */
	private void showBitmap(Bitmap bitmap) {
		binding.drawView.setBackgroundImage(bitmap, BackgroundType.BITMAP, BackgroundScale.CENTER_INSIDE);
		bitmap.recycle();
		binding.drawView.setDrawingMode(DrawingMode.VIEW);
	}

	private void onFilePathReady(String currentFilePath) {
		openDocument(currentFilePath);
	}

	/**
	 * Stores both values under the group_id and file_path argument keys that the other methods
	 * read back.
	 */
	public static DocumentDrawFragment newInstance(String filePath, String groupId) {
		Bundle args = new Bundle();
		args.putString("group_id", groupId);
		args.putString("file_path", filePath);
		DocumentDrawFragment fragment = new DocumentDrawFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onClearDrawing() {
	}

	@Override
	public void onStartDrawing() {
	}

	@Override
	public void onRequestText() {
	}

	@Override
	public void onEndDrawing() {
	}

	@Override
	public int getTitleRes() {
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = MarkEventsBinding.inflate(inflater);
		return binding.getRoot();
	}

	private Observer<Bitmap> bitmapObserver() {
		return this::showBitmap;
	}

	private Observer<String> filePathObserver() {
		return this::onFilePathReady;
	}

	/**
	 * Home returns to scanning edit for the group; next keeps the item, shows the spinner, then
	 * saves; any other item returns false so normal menu handling continues.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				navigator.openScanningEdit(getActivity(), getActivity().getSupportFragmentManager(),
						getArguments().getString("group_id"));
				return true;
			case R.id.action_next:
				menuItem = item;
				showProgress();
				saveDocument();
				return true;
			case R.id.action_tutorial:
				navigator.openTutorial(getActivity(), this);
				return true;
		}
		return false;
	}

	private void showProgress() {
		// Any exception while swapping in the spinner is swallowed so saveDocument still runs; the
		// height of 60 is in pixels.
		try {
			ProgressBar progressBar = new ProgressBar(getContext());
			menuItem.setActionView(progressBar);
			progressBar.getLayoutParams().height = 60;
		} catch (Exception ignore) {
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Observers are tied to the view lifecycle, so they stop delivering once the view is
		// destroyed.
		viewModel = new ViewModelProvider(this, viewModelFactory)
				.get(DrawViewModel.class);
		viewModel.getFilePathLiveData().observe(getViewLifecycleOwner(), filePathObserver());
		viewModel.getBitmapLiveData().observe(getViewLifecycleOwner(), bitmapObserver());

		String filePath = getArguments().getString("file_path", null);
		groupId = getArguments().getString("group_id", null);

		// A null or empty path skips loading, leaving the DrawView without a background image.
		if (!TextUtils.isEmpty(filePath)) {
			viewModel.loadFile(filePath);
		}

		binding.buttonRedo.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));
		binding.buttonUndo.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));
		binding.buttonZoomIn.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));
		binding.buttonZoomOut.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));

		binding.buttonRedo.setOnClickListener(this);
		binding.buttonUndo.setOnClickListener(this);
		binding.buttonZoomIn.setOnClickListener(this);
		binding.buttonZoomOut.setOnClickListener(this);
		binding.buttonDrawMode.setOnClickListener(this);

		waitForLayout();
	}

	/**
	 * Removes the listener on its first callback so the spotlight on the draw-mode button is shown
	 * once per view, after the button has a measured size.
	 */
	private void waitForLayout() {
		// The spotlight is shown once the layout has been measured
		binding.buttonDrawMode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getBinding(DocumentDrawFragment.this).buttonDrawMode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				showShowcase(5, R.layout.layout_spotlight,
						getBinding(DocumentDrawFragment.this).buttonDrawMode, 0.7F, true, integer -> {
				});
			}
		});
	}

	/**
	 * View mode: untinted draw button, zoom visible, undo and redo hidden; setDrawMode is the
	 * exact inverse.
	 */
	private void setNormalMode() {
		binding.buttonDrawMode.clearColorFilter();
		binding.drawView.setDrawingMode(DrawingMode.VIEW);
		binding.buttonRedo.setVisibility(View.GONE);
		binding.buttonUndo.setVisibility(View.GONE);
		binding.buttonZoomIn.setVisibility(View.VISIBLE);
		binding.buttonZoomOut.setVisibility(View.VISIBLE);
	}

	private void setDrawMode() {
		binding.buttonDrawMode.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));
		binding.drawView.setDrawingMode(DrawingMode.DRAW);
		binding.buttonRedo.setVisibility(View.VISIBLE);
		binding.buttonUndo.setVisibility(View.VISIBLE);
		binding.buttonZoomIn.setVisibility(View.GONE);
		binding.buttonZoomOut.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Zoom always drops back to view mode; undo and redo run only when the DrawView has a step
		// available.
		switch (v.getId()) {
			case R.id.button_zoom_in:
				binding.drawView.zoomIn();
				setNormalMode();
				break;
			case R.id.button_zoom_out:
				setNormalMode();
				binding.drawView.zoomOut();
				break;
			case R.id.button_undo:
				if (binding.drawView.canUndo()) {
					binding.drawView.undo();
				}
				break;
			case R.id.button_redo:
				if (binding.drawView.canRedo()) {
					binding.drawView.redo();
				}
				break;
			case R.id.button_draw_mode:
				// Any mode other than DRAW switches to draw mode, so the button toggles.
				if (binding.drawView.getDrawingMode() != DrawingMode.DRAW) {
					setDrawMode();
				} else {
					setNormalMode();
				}
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Compares the capture with a new blank bitmap of the same size and config; Bitmap.sameAs
	 * matches only when dimensions, config and every pixel agree.
	 */
	public void saveDocument() {
		Bitmap bitmap = binding.drawView.captureDrawing();
		Bitmap emptyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		if (bitmap.sameAs(emptyBitmap)) {
			// Nothing drawn: skip saving and open the details with an empty new path.
			openDocument("");
		} else {
			// Saves a fresh capture into the fixed documents directory, named after the original
			// file_path argument; the result returns through filePathObserver.
			viewModel.saveBitmap(binding.drawView.captureDrawing(),
					"Famlio/documents/",
					getArguments().getString("file_path", null));
		}
		emptyBitmap.recycle();
		binding.drawView.setVisibility(View.GONE);
	}

	/**
	 * Static accessor the layout listener uses to reach the binding.
	 */
	static MarkEventsBinding getBinding(DocumentDrawFragment fragment) {
		return fragment.binding;
	}
}
