/*
 * Binds the item_family layout, whose root is a CardView, giving typed access to a
 * CellAvatarsCollection and two text views. inflate inflates without attaching and passes the root
 * to bind, which resolves the children by id and throws naming the first missing one. The card
 * field is the root itself, so card and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.CellAvatarsCollection;

public final class FamilyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CellAvatarsCollection familyMembers;

  /**
   * Same object as rootView; it is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView tvFamily;

  @NonNull
  public final AppCompatTextView tvFamilyMemberName;

  private FamilyItemBinding(@NonNull CardView rootView,
      @NonNull CellAvatarsCollection familyMembers, @NonNull CardView card,
      @NonNull AppCompatTextView tvFamily, @NonNull AppCompatTextView tvFamilyMemberName) {
    this.rootView = rootView;
    this.familyMembers = familyMembers;
    this.card = card;
    this.tvFamily = tvFamily;
    this.tvFamilyMemberName = tvFamilyMemberName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so a layout missing both ac_family_members and tv_family reports
      // ac_family_members.
      id = R.id.ac_family_members;
      CellAvatarsCollection familyMembers = ViewBindings.findChildViewById(rootView, id);
      if (familyMembers == null) {
        break missingId;
      }

      // The root is taken as the card without a lookup, so id is not changed here. A root that is
      // not a CardView throws ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.tv_family;
      AppCompatTextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_family_member_name;
      AppCompatTextView tvFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberName == null) {
        break missingId;
      }

      return new FamilyItemBinding((CardView) rootView, familyMembers, card, tvFamily,
          tvFamilyMemberName);
    }
    // Reached only through a break, so id holds the value from a failed lookup, never anything
    // tied to the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
