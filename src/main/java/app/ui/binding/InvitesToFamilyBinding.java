/*
 * Binds the family-invites screen, a ConstraintLayout root holding an image, a description text, a
 * RecyclerView of invites and an action-bar shadow view. inflate creates the view tree and calls
 * bind, which resolves the four children by id. bind stores them in public final fields, or throws
 * a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvitesToFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionBarShadow;

  @NonNull
  public final AppCompatImageView familyImage;

  @NonNull
  public final RecyclerView invitesList;

  @NonNull
  public final AppCompatTextView invitesDescription;

  private InvitesToFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBarShadow,
      @NonNull AppCompatImageView familyImage, @NonNull RecyclerView invitesList,
      @NonNull AppCompatTextView invitesDescription) {
    this.rootView = rootView;
    this.actionBarShadow = actionBarShadow;
    this.familyImage = familyImage;
    this.invitesList = invitesList;
    this.invitesDescription = invitesDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitesToFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitesToFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invites_to_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitesToFamilyBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    // Each lookup sets id first, so the throw after the block reports the view that broke out.
    missingId: {
      id = R.id.image_family;
      AppCompatImageView familyImage = ViewBindings.findChildViewById(rootView, id);
      if (familyImage == null) {
        break missingId;
      }

      id = R.id.rc_family_invites;
      RecyclerView invitesList = ViewBindings.findChildViewById(rootView, id);
      if (invitesList == null) {
        break missingId;
      }

      id = R.id.tv_invites_description;
      AppCompatTextView invitesDescription = ViewBindings.findChildViewById(rootView, id);
      if (invitesDescription == null) {
        break missingId;
      }

      // The shadow is looked up last even though it is the constructor's second argument. When it
      // and another child are both missing, the other child's id is the one reported.
      id = R.id.view_shadow_action_bar;
      View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShadow == null) {
        break missingId;
      }

      // Arguments go by the constructor's order, not the lookup order. Because actionBarShadow is
      // declared as a plain View, any of the other three views would also compile in that slot if
      // the order were changed.
      return new InvitesToFamilyBinding((ConstraintLayout) rootView, actionBarShadow, familyImage,
          invitesList, invitesDescription);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
