/*
 * Feedback screen where the user sets a star rating and text. The submit button sends both through
 * FeedbackViewModel, and the resulting document decides whether to open its group or close the
 * activity. The view model and its three observers are wired in onCreateView, so the injected
 * fields must be set before the view is created.
 */
package app.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PathParameterDocument;

import app.document.Navigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.UserFeedbackBinding;
import app.util.AppPreferences;

public class FeedbackFragment extends ShowcaseFragment implements RatingBar.OnRatingBarChangeListener {

  ViewModelProvider.Factory viewModelFactory;

  Navigator groupRouter;

  AppPreferences feedbackTracker;

  FeedbackViewModel viewModel;

  private UserFeedbackBinding binding;

  @Override
  public int getTitleRes() {
    return 0;
  }

  /**
   * The rating is truncated to an int, so 3.5 stars becomes 3. The document id comes from the
   * doc_id argument, and binding must already be inflated.
   */
  private PathParameterDocument buildFeedbackParameters() {
    return PathParameterDocument.Builder.aPathParameterDocument()
      .documentId(getArguments().getString("doc_id"))
      .feedbackText(binding.editPartner.getText().toString())
      .feedbackStars((int) binding.ratingFeedback.getRating())
      .build();
  }

  private void onDocumentLoaded(Document document) {
    // isEmpty is also true for null, so a document without a group id stores 0 through
    // saveRouterTo and closes the activity instead of opening a group.
    if (TextUtils.isEmpty(document.getGroupId())) {
      feedbackTracker.saveRouterTo(0);
      groupRouter.closeActivity(getActivity());
    }
    else {
      groupRouter.openGroup(getActivity(), document.getGroupId());
    }
  }

  private void submitFeedback() {
    viewModel.submitFeedback(buildFeedbackParameters());
  }

  public Observer<Document> createDocumentObserver() {
    return this::onDocumentLoaded;
  }

  public Observer<Boolean> createLoadingObserver() {
    return new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean loading) {
        // This only re-enables the button when loading ends; onSubmitClicked is what disables it.
        if(!loading) {
          binding.buttonNewsAction.setEnabled(true);
        }
      }
    };
  }

  public Observer<String> createErrorObserver() {
    return this::showToast;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = UserFeedbackBinding.inflate(inflater);

    // The view model is scoped to this fragment, so it outlives view recreation. The observers are
    // bound to the view lifecycle owner, so they are removed when the view is destroyed.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(FeedbackViewModel.class);
    viewModel.getDocumentLiveData().observe(getViewLifecycleOwner(), createDocumentObserver());
    viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), createLoadingObserver());
    viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), createErrorObserver());

    binding.ratingFeedback.setOnRatingBarChangeListener(this);
    binding.buttonNewsAction.setOnClickListener(this::onSubmitClicked);

    return binding.getRoot();
  }

  private void onSubmitClicked(View view) {
    // Disabling the button first blocks a second submit until the loading observer sees false.
    binding.buttonNewsAction.setEnabled(false);
    submitFeedback();
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // A rating of 0 keeps submit disabled, so feedback cannot be sent without stars.
    binding.buttonNewsAction.setEnabled(rating > 0);
  }
}
