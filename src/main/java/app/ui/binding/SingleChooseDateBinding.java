/*
 * Binds the single_choose_date_view layout, a ConstraintLayout with an image, a guideline and
 * three text views. inflate inflates unattached, optionally attaches the root to parent, and calls
 * bind. bind resolves the five children by id, in order, and either returns the binding or throws
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SingleChooseDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chooseDateImage;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn. It is still bound and
   * required, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline lineRightText;

  /**
   * Field names reorder their ids: chooseDateText is text_choose_date, chooseDateTitle is
   * text_choose_date_title, chooseTimeText is text_choose_time and chooseDateImage is
   * image_choose_date.
   */
  @NonNull
  public final AppCompatTextView chooseDateText;

  @NonNull
  public final AppCompatTextView chooseDateTitle;

  @NonNull
  public final AppCompatTextView chooseTimeText;

  private SingleChooseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chooseDateImage, @NonNull Guideline lineRightText,
      @NonNull AppCompatTextView chooseDateText, @NonNull AppCompatTextView chooseDateTitle,
      @NonNull AppCompatTextView chooseTimeText) {
    this.rootView = rootView;
    this.chooseDateImage = chooseDateImage;
    this.lineRightText = lineRightText;
    this.chooseDateText = chooseDateText;
    this.chooseDateTitle = chooseDateTitle;
    this.chooseTimeText = chooseTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attachment to a non-null parent
    // follows only if requested.
    View root = inflater.inflate(R.layout.single_choose_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChooseDateBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run image_choose_date, line_right_text, text_choose_date, text_choose_date_title,
    // text_choose_time. A break leaves id at the failing one, so a layout lacking both
    // text_choose_date_title and text_choose_time reports text_choose_date_title.
    missingId: {
      id = R.id.image_choose_date;
      AppCompatImageView chooseDateImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateImage == null) {
        break missingId;
      }

      id = R.id.line_right_text;
      Guideline lineRightText = ViewBindings.findChildViewById(rootView, id);
      if (lineRightText == null) {
        break missingId;
      }

      id = R.id.text_choose_date;
      AppCompatTextView chooseDateText = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateText == null) {
        break missingId;
      }

      id = R.id.text_choose_date_title;
      AppCompatTextView chooseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTitle == null) {
        break missingId;
      }

      id = R.id.text_choose_time;
      AppCompatTextView chooseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SingleChooseDateBinding((ConstraintLayout) rootView, chooseDateImage,
          lineRightText, chooseDateText, chooseDateTitle, chooseTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
