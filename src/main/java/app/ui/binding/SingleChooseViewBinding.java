/*
 * Binds a chooser layout under a ConstraintLayout root. It holds a text input wrapper and its edit
 * field, a right-side guideline, date and time text views, and a plain View. inflate builds the
 * layout and passes its root to bind, which resolves the six children by ID and throws naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class SingleChooseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout itChooseInput;

  @NonNull
  public final AppCompatEditText itChooseValue;

  @NonNull
  public final AppCompatTextView textChooseDate;

  @NonNull
  public final AppCompatTextView textChooseTime;

  @NonNull
  public final Guideline lineRightText;

  @NonNull
  public final View vRootClick;

  /**
   * The parameter order differs from the field order: lineRightText is third here but the fifth
   * field. bind follows the parameter order. Date and time are both AppCompatTextView, so swapping
   * them would still compile.
   */
  private SingleChooseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout itChooseInput, @NonNull AppCompatEditText itChooseValue,
      @NonNull Guideline lineRightText, @NonNull AppCompatTextView textChooseDate,
      @NonNull AppCompatTextView textChooseTime, @NonNull View vRootClick) {
    this.rootView = rootView;
    this.itChooseInput = itChooseInput;
    this.itChooseValue = itChooseValue;
    this.textChooseDate = textChooseDate;
    this.textChooseTime = textChooseTime;
    this.lineRightText = lineRightText;
    this.vRootClick = vRootClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the layout root is returned. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.single_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChooseViewBinding bind(@NonNull View rootView) {
    // id holds the last ID tried. For example, if text_choose_time is absent, four lookups succeed
    // and the fifth breaks out, leaving id at text_choose_time for the message.
    int id;
    missingId: {
      id = R.id.it_choose_input;
      TextInputLayout itChooseInput = ViewBindings.findChildViewById(rootView, id);
      if (itChooseInput == null) {
        break missingId;
      }

      id = R.id.it_choose_value;
      AppCompatEditText itChooseValue = ViewBindings.findChildViewById(rootView, id);
      if (itChooseValue == null) {
        break missingId;
      }

      id = R.id.line_right_text;
      Guideline lineRightText = ViewBindings.findChildViewById(rootView, id);
      if (lineRightText == null) {
        break missingId;
      }

      id = R.id.text_choose_date;
      AppCompatTextView textChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (textChooseDate == null) {
        break missingId;
      }

      id = R.id.text_choose_time;
      AppCompatTextView textChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (textChooseTime == null) {
        break missingId;
      }

      id = R.id.v_root_click;
      // This is typed as plain View, so any view class is accepted under v_root_click. The other
      // lookups throw ClassCastException on a view of another class.
      View vRootClick = ViewBindings.findChildViewById(rootView, id);
      if (vRootClick == null) {
        break missingId;
      }

      return new SingleChooseViewBinding((ConstraintLayout) rootView, itChooseInput, itChooseValue,
          lineRightText, textChooseDate, textChooseTime, vRootClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
