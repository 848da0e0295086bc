/*
 * Lets the user send a group invite to an email address. On view creation it goes back if there is
 * no group id, subscribes to the view model, and fetches the current user so a valid email can
 * prefill the field. The send menu action checks the email, shows a progress bar on that menu
 * item, and sends the group id, the email and the save-email checkbox state. A sent-invite event
 * goes back, an error message becomes a toast, and a loading-false value removes the progress bar.
 * progressItem remembers which menu item holds the progress bar.
 */
package app.group.invite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.group.viewmodel.AppNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.SendPdfBinding;
import app.usecase.UserRequest;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.group.parameter.GroupSendInviteAndUserEmail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class InviteFragment extends ShowcaseFragment {
  InviteViewModel viewModel;
  @Inject AppNavigator navigator;
  @Inject ViewModelProvider.Factory viewModelFactory;
  private SendPdfBinding binding;
  /**
   * Read from the arguments in onCreate; a null or empty value makes onViewCreated go back.
   */
  private String groupId;
  /**
   * Null until the first send shows progress on a menu item.
   */
  private MenuItem progressItem;

  public static InviteFragment newInstance(String groupId) {
    Bundle args = new Bundle();
    InviteFragment fragment = new InviteFragment();
    args.putString("group_id", groupId);
    fragment.setArguments(args);
    return fragment;
  }

  public static boolean isValidEmail(String email) {
    if (TextUtils.isEmpty(email)) return false;
    Pattern emailPattern =
        Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
            Pattern.CASE_INSENSITIVE);
    Matcher matcher = emailPattern.matcher(email);
    // matches() needs the whole string to fit, not just a part of it.
    return matcher.matches();
  }

  private Observer<String> emailObserver() {
    return this::setEmailText;
  }

  private void setEmailText(String email) {
    // An invalid or empty user email leaves the field as the user typed it.
    if (isValidEmail(email)) binding.editEmail.setText(email);
  }

  private Observer<String> messageObserver() {
    return this::showMessage;
  }

  private void showMessage(String msg) {
    navigator.showToastText(getContext(), msg);
  }

  private Observer<Boolean> loadingObserver() {
    return this::onLoadingChanged;
  }

  /**
   * When loading ends, the progress shown on the send action is hidden so the user can retry.
   */
  private void onLoadingChanged(Boolean isLoading) {
    // A null value counts as not loading. progressItem may still be null, which setProgressVisible
    // allows.
    if (!Boolean.TRUE.equals(isLoading)) setProgressVisible(false, progressItem);
  }

  private Observer<Boolean> inviteSentObserver() {
    return this::onInviteSent;
  }

  private void onInviteSent(Boolean inviteSent) {
    // The flag's value is not checked; any event goes back.
    navigator.goBack(getActivity());
  }

  private boolean onEmailTouch(View view, MotionEvent motionEvent) {
    // Touching the field hides the error, and the view's own touch handling still runs, so editing
    // works as usual.
    binding.inputEmail.setErrorEnabled(false);
    return view.onTouchEvent(motionEvent);
  }

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Defaults to null when the argument is absent.
    groupId = getArguments().getString("group_id", null);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SendPdfBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_send) {
      String email = binding.editEmail.getText().toString();

      if (isValidEmail(email)) {
        // Progress is shown before the request, and the loading-false value from the view model
        // removes it.
        setProgressVisible(true, item);
        sendInvite(email);
      } else {
        // An invalid email shows the error on the input, and no request is sent.
        binding.inputEmail.setEnabled(true);
        binding.inputEmail.setError(getString(R.string.invalid_email));
      }

      return true;
    }
    // Other menu items are left for other handlers.
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Setup below still runs after goBack, because the method does not return here.
    if (TextUtils.isEmpty(groupId)) navigator.goBack(getActivity());

    viewModel = new ViewModelProvider(this, viewModelFactory).get(InviteViewModel.class);
    viewModel.getEmailData().observeEvent(getViewLifecycleOwner(), emailObserver());
    viewModel.getInviteSentData().observeEvent(getViewLifecycleOwner(), inviteSentObserver());
    viewModel.getErrorData().observeEvent(getViewLifecycleOwner(), messageObserver());
    // loadingData is a plain MutableLiveData observed with observe, so a new observer is given its
    // current value.
    viewModel.getLoadingData().observe(getViewLifecycleOwner(), loadingObserver());
    // The user is fetched each time the view is created.
    requestUserInfo();
    binding.editEmail.setOnTouchListener((view1, motionEvent) -> onEmailTouch(view1, motionEvent));
  }

  private void requestUserInfo() {
    viewModel.fetchUser(new UserRequest());
  }

  private void sendInvite(String email) {
    GroupSendInviteAndUserEmail invite =
        GroupSendInviteAndUserEmail.Builder.aGroupSendInviteAndUserEmail()
            .id(groupId)
            .isSaveEmail(binding.checkboxUseEmail.isChecked())
            .email(email).build();

    viewModel.sendInvite(invite);
  }

  /**
   * item may be null when hiding if no progress was shown yet. The height 60 is in pixels.
   */
  private void setProgressVisible(boolean visibility, MenuItem item) {
    if (visibility) {
      ProgressBar view = new ProgressBar(getContext());
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 60));
      item.setActionView(view);
      // Remembered so onLoadingChanged can remove this progress bar later.
      progressItem = item;
    } else if (item != null) item.setActionView(null);
  }
}
