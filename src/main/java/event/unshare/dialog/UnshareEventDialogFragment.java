/*
 * Asks the user to confirm unsharing an event from a group or a contact's agenda and publishes the
 * choice through a SingleLiveEvent. newInstance stores the share name and type as arguments, and
 * onCreateDialog reads them back to pick the message. Each button records a choice before closing
 * the dialog, and onDismiss publishes that value. Callers observe getResult() to learn the
 * outcome.
 */
package event.unshare.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.event.model.ShareType;

import app.tour.SingleLiveEvent;

import app.ui.binding.DialogUnshareBinding;

public class UnshareEventDialogFragment extends DialogFragment {

    private DialogUnshareBinding binding;
    /**
     * Created once per fragment and final, so every call to getResult returns the same event
     * object.
     */
    private final SingleLiveEvent<Integer> result = new SingleLiveEvent<>();
    /**
     * The published result is 1 for unshare, -1 for cancel, and stays 0 if the dialog closes
     * without either button.
     */
    private int choice = 0;

    private void onUnshareClicked(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        choice = 1;
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        choice = -1;
    }

    /**
     * Both values are stored as plain strings; the type string is only interpreted later through
     * ShareType.enumOf.
     */
    public static UnshareEventDialogFragment newInstance(String shareName, String shareType) {
        Bundle b = new Bundle();
        UnshareEventDialogFragment f = new UnshareEventDialogFragment();
        b.putString("share_name", shareName);
        b.putString("share_type", shareType);
        f.setArguments(b);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        binding = DialogUnshareBinding.inflate(getLayoutInflater());
        // Missing keys fall back to empty strings, but getArguments() itself is null for an
        // instance not built by newInstance, and that throws here.
        String shareName = getArguments().getString("share_name", "");
        String shareType = getArguments().getString("share_type", "");
        // Share types other than GROUP and CONTACT leave the message text as the layout defines
        // it.
        switch (ShareType.enumOf(shareType)) {
            case GROUP: {
                binding.textDialog.setText(getString(R.string.dialog_message_unshare_event_from_group, shareName));
                break;
            }
            case CONTACT: {
                binding.textDialog.setText(getString(R.string.dialog_message_unshare_event_from_agenda, shareName));
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.unshare), (dialog, which) -> onUnshareClicked(dialog, which));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The choice is published only after the superclass has handled the dismissal, so
        // observers see the final button result.
        result.setValue(choice);
    }

    public SingleLiveEvent<Integer> getResult() {
        return result;
    }
}
