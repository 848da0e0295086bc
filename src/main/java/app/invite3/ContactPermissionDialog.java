/*
 * Shows a contact-permission dialog with continue and cancel buttons, optionally replacing its
 * explanation with a supplied message. The button handlers record the choice in a result field,
 * and onDismiss reports that result both through a SingleLiveEvent and to an optional listener, so
 * callers can observe either. Create it through newInstance or newInstanceWithMessage so the
 * arguments bundle is set.
 */
package app.invite3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.muehlemann.evveria.app.R;

import app.tour.SingleLiveEvent;

import app.ui.binding.ContactPermissionDialogBinding;

public class ContactPermissionDialog extends DialogFragment {


  /**
   * Receives the result value on each dismissal, before the listener is called.
   */
  private final SingleLiveEvent<Integer> dismissResult = new SingleLiveEvent<>();
  // 1 = confirmed, -1 = cancelled, 0 = dismissed without a choice
  private int result = 0;
  private ContactPermissionDialogBinding binding;
  /**
   * Not kept in arguments or saved state, so it is null after the fragment is recreated unless set
   * again.
   */
  private ContactPermissionListener listener;

  /**
   * Sets result after asking the dialog to dismiss; onDismiss reads the field when the dismissal
   * is delivered.
   */
  private void onPositiveClick(DialogInterface dialog, int which) {
    if (dialog != null) {
      dialog.dismiss();
    }
    result = 1;
  }

  private void onNegativeClick(DialogInterface dialog, int which) {
    if (dialog != null) {
      dialog.dismiss();
    }
    result = -1;
  }

  public static ContactPermissionDialog newInstance() {
    final Bundle args = new Bundle();
    final ContactPermissionDialog fragment = new ContactPermissionDialog();
    fragment.setArguments(args);
    return fragment;
  }

  public static ContactPermissionDialog newInstanceWithMessage(String errorMessage) {
    final Bundle args = new Bundle();
    // Read back under the same key in onCreateDialog.
    args.putString("MESSAGE", errorMessage);
    final ContactPermissionDialog fragment = new ContactPermissionDialog();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final View rootView = View.inflate(getContext(), R.layout.fragment_dialog_contact_permission, null);
    binding = ContactPermissionDialogBinding.bind(rootView);

    final AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
    mDialogBuilder.setView(binding.getRoot());
    mDialogBuilder.setCancelable(false);
    // Makes links in this text respond to taps.
    binding.tvForMoreDetails.setMovementMethod(LinkMovementMethod.getInstance());
    mDialogBuilder.setPositiveButton(
        getString(R.string.continue_text),
        (dialog, which) -> onPositiveClick(dialog, which)
    );
    mDialogBuilder.setNegativeButton(
        getString(android.R.string.cancel),
        (dialog, which) -> onNegativeClick(dialog, which)
    );
    final Bundle args = getArguments();
    if (args != null) {
      String errorMessage = args.getString("MESSAGE", null);
      // A null or empty message keeps the default permission texts. Otherwise the message is shown
      // and the six explanatory views below are hidden.
      if (errorMessage != null && !errorMessage.isEmpty()) {
        binding.textDialog.setText(errorMessage);
        binding.textDialog.setVisibility(View.VISIBLE);

        binding.tvLetYouAddSelectedContacts.setVisibility(View.GONE);
        binding.tvIfYouAcceptYourContacts.setVisibility(View.GONE);
        binding.tvTitleContactPermission.setVisibility(View.GONE);
        binding.tvAllowingAccess.setVisibility(View.GONE);
        binding.tvForMoreDetails.setVisibility(View.GONE);
        binding.tvLetUsIdentify.setVisibility(View.GONE);
      }
    }
    return mDialogBuilder.create();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Result 1 calls onConfirm, while both -1 and 0 call onCancel, so closing without pressing a
    // button counts as cancelling.
    dismissResult.setValue(result);

    if (listener != null) {
      if (result == 1) {
        listener.onConfirm();
      } else {
        listener.onCancel();
      }
    }
  }

  public SingleLiveEvent<Integer> getResult() {
    return dismissResult;
  }

  public void setListener(ContactPermissionListener listener) {
    this.listener = listener;
  }

  /**
   * Optional callback registered through setListener and called from onDismiss.
   */
  public interface ContactPermissionListener {
    void onConfirm();
    void onCancel();
  }
}
