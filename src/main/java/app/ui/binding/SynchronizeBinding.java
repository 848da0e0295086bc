/*
 * Binds the fragment_synchronize layout, rooted in a FrameLayout, to nine text views. inflate
 * creates the tree and passes its root to bind. bind finds each text view by id in a fixed order,
 * returns a holder only when all are present, and otherwise throws a NullPointerException naming
 * the first missing id. The holder stores references only. Text, click handling and visibility for
 * these views are set by its callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SynchronizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textSyncDesc;

  @NonNull
  public final AppCompatTextView textSyncTop;

  @NonNull
  public final AppCompatTextView tvAddCalendar;

  @NonNull
  public final AppCompatTextView tvAndroidAndGoogleCalendar;

  @NonNull
  public final AppCompatTextView tvCopyLinkAllFamily;

  @NonNull
  public final AppCompatTextView tvCopyLinkOnlyMy;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvOutlookAndOther;

  @NonNull
  public final AppCompatTextView tvOutlookDesc;

  /**
   * Private, so every instance comes from bind, and each AppCompatTextView field is guaranteed
   * non-null.
   */
  private SynchronizeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textSyncDesc, @NonNull AppCompatTextView textSyncTop,
      @NonNull AppCompatTextView tvAddCalendar, @NonNull AppCompatTextView tvAndroidAndGoogleCalendar,
      @NonNull AppCompatTextView tvCopyLinkAllFamily, @NonNull AppCompatTextView tvCopyLinkOnlyMy,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvOutlookAndOther,
      @NonNull AppCompatTextView tvOutlookDesc) {
    this.rootView = rootView;
    this.textSyncDesc = textSyncDesc;
    this.textSyncTop = textSyncTop;
    this.tvAddCalendar = tvAddCalendar;
    this.tvAndroidAndGoogleCalendar = tvAndroidAndGoogleCalendar;
    this.tvCopyLinkAllFamily = tvCopyLinkAllFamily;
    this.tvCopyLinkOnlyMy = tvCopyLinkOnlyMy;
    this.tvFeedback = tvFeedback;
    this.tvOutlookAndOther = tvOutlookAndOther;
    this.tvOutlookDesc = tvOutlookDesc;
  }

  /**
   * Narrows ViewBinding's View return to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the FrameLayout root. Attachment happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_synchronize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronizeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the searched resource id,
    // and the code after the block turns it into an error message.
    missingId: {
      // All ids here are required. The order of the checks decides which one is reported when
      // several are missing at once.
      id = R.id.text_sync_desc;
      AppCompatTextView textSyncDesc = ViewBindings.findChildViewById(rootView, id);
      if (textSyncDesc == null) {
        break missingId;
      }

      id = R.id.text_sync_top;
      AppCompatTextView textSyncTop = ViewBindings.findChildViewById(rootView, id);
      if (textSyncTop == null) {
        break missingId;
      }

      // From here on the ids are camelCase rather than snake_case, so these R.id references must
      // match the XML ids exactly. Renaming one in the layout without updating the reference here
      // breaks compilation.
      id = R.id.tvAddCalendar;
      AppCompatTextView tvAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalendar == null) {
        break missingId;
      }

      id = R.id.tvAndroidAndGoogleCalendar;
      AppCompatTextView tvAndroidAndGoogleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidAndGoogleCalendar == null) {
        break missingId;
      }

      id = R.id.tvCopyLinkAllFamily;
      AppCompatTextView tvCopyLinkAllFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLinkAllFamily == null) {
        break missingId;
      }

      id = R.id.tvCopyLinkOnlyMy;
      AppCompatTextView tvCopyLinkOnlyMy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLinkOnlyMy == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvOutlookAndOther;
      AppCompatTextView tvOutlookAndOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlookAndOther == null) {
        break missingId;
      }

      id = R.id.tvOutlookDesc;
      AppCompatTextView tvOutlookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlookDesc == null) {
        break missingId;
      }

      // The root cast is checked last. A root that is not a FrameLayout throws ClassCastException
      // rather than the missing-id message.
      return new SynchronizeBinding((FrameLayout) rootView, textSyncDesc, textSyncTop,
          tvAddCalendar, tvAndroidAndGoogleCalendar, tvCopyLinkAllFamily, tvCopyLinkOnlyMy,
          tvFeedback, tvOutlookAndOther, tvOutlookDesc);
    }
    // getResourceName gives the full "<package>:id/name" form. For a missing tvFeedback, the
    // message ends in "id/tvFeedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
