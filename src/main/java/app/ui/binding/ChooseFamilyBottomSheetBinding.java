/*
 * Holds typed references to the views of the choose-family bottom sheet: a FrameLayout root with
 * close and save buttons, a list, a button row and a title. The inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and throws at the
 * first one missing. Only when all five are found does the private constructor store them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class ChooseFamilyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LinearLayout frameButtons;

  @NonNull
  public final AppCompatTextView titleText;

  private ChooseFamilyBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonSave,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LinearLayout frameButtons,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.epoxyList = epoxyList;
    this.frameButtons = frameButtons;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFamilyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseFamilyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; attaching is done by hand below, and with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_choose_family_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseFamilyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.epoxy_list;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.frame_buttons;
      LinearLayout frameButtons = ViewBindings.findChildViewById(rootView, id);
      if (frameButtons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ChooseFamilyBottomSheetBinding((FrameLayout) rootView, buttonClose, buttonSave,
          epoxyList, frameButtons, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only button_save is absent, button_close is found first, the block breaks with
    // id equal to R.id.button_save, and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
