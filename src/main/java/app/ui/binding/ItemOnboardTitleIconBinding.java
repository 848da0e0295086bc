/*
 * Wraps the item_onboard_title_icon layout, whose root is a ConstraintLayout holding an icon, a
 * guideline and a title text. inflate passes the new view to bind. bind looks up the three
 * children by id and takes container from the root itself, between the first and second lookups.
 * It throws naming the first id not found, and returns a holder only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOnboardTitleIconBinding implements ViewBinding {
  /**
   * Same object as container, because bind stores the one root cast in both fields.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageIcon;

  /**
   * Not a separate child: it is the root cast to ConstraintLayout, so getRoot() and container
   * return the same view.
   */
  public final ConstraintLayout container;

  public final Guideline lineBottomImage;

  public final AppCompatTextView textTitle;

  private ItemOnboardTitleIconBinding(ConstraintLayout rootView,
      AppCompatImageView imageIcon, ConstraintLayout container,
      Guideline lineBottomImage, AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.container = container;
    this.lineBottomImage = lineBottomImage;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOnboardTitleIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOnboardTitleIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboard_title_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is image_icon, then line_bottom_image, then text_title. If the icon and the title
   * are both missing, only image_icon is named.
   */
  public static ItemOnboardTitleIconBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup is what lets the shared error path name this resource if the
      // result is null.
      id = R.id.image_icon;
      AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root. A different root type throws ClassCastException
      // here, after the icon lookup has already succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The guideline is required even though it is only a layout anchor, so removing it from the
      // XML makes bind throw.
      id = R.id.line_bottom_image;
      Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. The root is passed twice, as
      // rootView and as container.
      return new ItemOnboardTitleIconBinding((ConstraintLayout) rootView, imageIcon, container,
          lineBottomImage, textTitle);
    }
    // id holds the last lookup attempted, which is the one that failed. Its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
