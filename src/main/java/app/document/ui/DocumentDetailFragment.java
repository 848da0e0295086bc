/*
 * Shows a screen whose image is tinted black and pulsed once for half a second, and whose continue
 * button hands control to the injected navigator. newInstance writes the id under the "doc_id"
 * argument key, and onViewCreated reads it back into docId. The binding is created in onCreateView
 * and used again in onViewCreated, so the two must run in that order.
 */
package app.document.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.tour.ShowcaseFragment;

import com.github.florent37.viewanimator.ViewAnimator;

import app.ui.binding.CongratulationDocumentBinding;
import app.ui.navigation.AppNavigator;

public class DocumentDetailFragment extends ShowcaseFragment {

  /**
   * Package-private so the members injector in this package can assign it; it must be set before
   * the continue button is tapped.
   */
  @Inject
  AppNavigator presenter;

  private CongratulationDocumentBinding binding;
  private String docId;

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = CongratulationDocumentBinding.inflate(inflater);
    binding.buttonCongratulationContinue.setOnClickListener(this::onCopyClick);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // SRC_IN keeps the image's alpha shape and paints every visible pixel solid black.
    binding.imageCongratulationDone.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
    // Requires the fragment to have been created with an arguments bundle, as newInstance does;
    // the empty-string default covers only a missing key.
    docId = getArguments().getString("doc_id", "");

    ViewAnimator.animate(binding.imageCongratulationDone)
        .pulse()
        .duration(500L)
        .start();
  }

  private void onCopyClick(View view) {
    // Only the host activity is passed on; the clicked view is not used.
    presenter.navigateNext(getActivity());
  }

  public static DocumentDetailFragment newInstance(String docId) {
    Bundle args = new Bundle();
    args.putString("doc_id", docId);
    DocumentDetailFragment fragment = new DocumentDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
