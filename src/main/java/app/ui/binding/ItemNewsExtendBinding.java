/*
 * Wraps the item_news_extend layout, a ConstraintLayout root holding a news entry. It has an
 * AvatarView image, an unread marker, title, description, time and bottom-title texts, and yes/no
 * action buttons with a progress bar for each. inflate produces the root and passes it to bind.
 * bind resolves fifteen children by id. rootLayout is taken from the root itself, in the middle of
 * that sequence. A holder exists only when all lookups succeed, so no public field is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewsExtendBinding implements ViewBinding {
  /**
   * The same object is also stored in rootLayout, because bind casts the root once for each field.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton buttonActionNo;

  public final AppCompatButton buttonActionYes;

  public final AppCompatButton buttonNewsAction;

  public final ConstraintLayout frameButtons;

  /**
   * Found by the id frame_root under the root, so this is a different view from rootView and
   * rootLayout.
   */
  public final ConstraintLayout frameRoot;

  public final AvatarView imageNews;

  public final AppCompatImageView imageNewsUnread;

  public final ConstraintLayout layoutEventLeft;

  /**
   * Same reference as rootView. Changes made through it affect the outermost view of the item.
   */
  public final ConstraintLayout rootLayout;

  public final Guideline lineBottomImage;

  public final ProgressBar progressActionNo;

  public final ProgressBar progressActionYes;

  public final AppCompatTextView textNewsBottomTitle;

  public final AppCompatTextView textNewsDescription;

  public final AppCompatTextView textNewsTime;

  public final AppCompatTextView textNewsTitle;

  /**
   * Private, so callers cannot pass in an inconsistent set of views; bind is the only path that
   * fills these fields.
   */
  private ItemNewsExtendBinding(ConstraintLayout rootView,
      AppCompatButton buttonActionNo, AppCompatButton buttonActionYes,
      AppCompatButton buttonNewsAction, ConstraintLayout frameButtons,
      ConstraintLayout frameRoot, AvatarView imageNews,
      AppCompatImageView imageNewsUnread, ConstraintLayout layoutEventLeft,
      ConstraintLayout rootLayout, Guideline lineBottomImage,
      ProgressBar progressActionNo, ProgressBar progressActionYes,
      AppCompatTextView textNewsBottomTitle, AppCompatTextView textNewsDescription,
      AppCompatTextView textNewsTime, AppCompatTextView textNewsTitle) {
    this.rootView = rootView;
    this.buttonActionNo = buttonActionNo;
    this.buttonActionYes = buttonActionYes;
    this.buttonNewsAction = buttonNewsAction;
    this.frameButtons = frameButtons;
    this.frameRoot = frameRoot;
    this.imageNews = imageNews;
    this.imageNewsUnread = imageNewsUnread;
    this.layoutEventLeft = layoutEventLeft;
    this.rootLayout = rootLayout;
    this.lineBottomImage = lineBottomImage;
    this.progressActionNo = progressActionNo;
    this.progressActionYes = progressActionYes;
    this.textNewsBottomTitle = textNewsBottomTitle;
    this.textNewsDescription = textNewsDescription;
    this.textNewsTime = textNewsTime;
    this.textNewsTitle = textNewsTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must attach the result, for example by returning
   * it from an adapter's view-holder creation.
   */
  public static ItemNewsExtendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ItemNewsExtendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false gives the root layout params from parent.
    // attaching, if any, is done only by the addView below.
    View root = inflater.inflate(R.layout.item_news_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. The first null result from findChildViewById leaves the labelled block, and
   * the exception names that view's resource. Checks run in field order, so when several views are
   * missing only the first in this order is reported.
   */
  public static ItemNewsExtendBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is written to the shared local before its lookup, so the code after the block can
      // report which resource was missing.
      id = R.id.button_action_no;
      AppCompatButton buttonActionNo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonActionNo == null) {
        break missingId;
      }

      id = R.id.button_action_yes;
      AppCompatButton buttonActionYes = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonActionYes == null) {
        break missingId;
      }

      id = R.id.button_news_action;
      AppCompatButton buttonNewsAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNewsAction == null) {
        break missingId;
      }

      id = R.id.frame_buttons;
      ConstraintLayout frameButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameButtons == null) {
        break missingId;
      }

      id = R.id.frame_root;
      ConstraintLayout frameRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      // The view under image_news must be an AvatarView or a subclass of it, or this cast throws
      // ClassCastException.
      id = R.id.image_news;
      AvatarView imageNews = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.image_news_unread;
      AppCompatImageView imageNewsUnread = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNewsUnread == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // A cast with no lookup, so it cannot trigger the missing-view path. It sits between
      // lookups, so id still holds layout_event_left here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The guideline is required like every other child, so deleting it from the layout makes
      // bind throw.
      id = R.id.line_bottom_image;
      Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.progress_action_no;
      ProgressBar progressActionNo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressActionNo == null) {
        break missingId;
      }

      id = R.id.progress_action_yes;
      ProgressBar progressActionYes = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressActionYes == null) {
        break missingId;
      }

      id = R.id.text_news_bottom_title;
      AppCompatTextView textNewsBottomTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNewsBottomTitle == null) {
        break missingId;
      }

      id = R.id.text_news_description;
      AppCompatTextView textNewsDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNewsDescription == null) {
        break missingId;
      }

      id = R.id.text_news_time;
      AppCompatTextView textNewsTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNewsTime == null) {
        break missingId;
      }

      id = R.id.text_news_title;
      AppCompatTextView textNewsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNewsTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The repeated root cast matches the cast
      // above and needs the same ConstraintLayout root.
      return new ItemNewsExtendBinding((ConstraintLayout) rootView, buttonActionNo,
          buttonActionYes, buttonNewsAction, frameButtons, frameRoot, imageNews, imageNewsUnread,
          layoutEventLeft, rootLayout, lineBottomImage, progressActionNo, progressActionYes,
          textNewsBottomTitle, textNewsDescription, textNewsTime, textNewsTitle);
    }
    // Turns the failed id into its full resource name and throws, so a partly bound item is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
