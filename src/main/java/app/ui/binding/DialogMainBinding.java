/*
 * Binds the dialog layout's root FrameLayout to its RecyclerView of buttons and its title text
 * view. inflate builds the tree from the layout and passes it to bind. bind fetches the two
 * children in order and throws, naming the missing id, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class DialogMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dialogButtons;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private DialogMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dialogButtons,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtons = dialogButtons;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_main_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id naming
    // the failure. If rv_dialog_buttons is missing, the title lookup never runs.
    missingId: {
      id = R.id.rv_dialog_buttons;
      RecyclerView dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogMainBinding((FrameLayout) rootView, dialogButtons, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
