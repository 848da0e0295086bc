/*
 * Shows a fixed, non-cancelable error message about unsharing an event, with a single OK button
 * that only closes the dialog. It reports no result and takes no arguments, because newInstance
 * attaches an empty Bundle.
 */
package event.unshare.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.muehlemann.evveria.app.R;

import app.ui.binding.DialogUnshareErrorBinding;

public class UnshareErrorDialogFragment extends DialogFragment {

    private DialogUnshareErrorBinding binding;

    /**
     * The dialog may be null here, so it is checked before dismissing.
     */
    private static void onOkClicked(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static UnshareErrorDialogFragment newInstance() {
        Bundle b = new Bundle();
        UnshareErrorDialogFragment f = new UnshareErrorDialogFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The layout is inflated without a parent and then bound, so the binding's root view
        // becomes the dialog's content view.
        binding = DialogUnshareErrorBinding.bind(View.inflate(getContext(), R.layout.fragment_dialog_unshare_error, null));
        binding.textDialog.setText(getString(R.string.dialog_message_error_unshare_event));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> onOkClicked(dialog, which));
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
