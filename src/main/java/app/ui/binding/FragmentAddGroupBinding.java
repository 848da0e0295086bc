/*
 * Gives typed access to the add-group screen: a RelativeLayout root with two LinearLayout rows
 * named for creating and joining a group, plus title and description text views for each. inflate
 * produces the tree and defers to bind. bind resolves the six children in declaration order and
 * throws at the first absent one, so a binding exists only when all six were found. The root
 * itself is kept private and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonCreateGroup;

  @NonNull
  public final LinearLayout buttonJoinGroup;

  @NonNull
  public final AppCompatTextView descCreateGroup;

  @NonNull
  public final AppCompatTextView descJoinGroup;

  @NonNull
  public final AppCompatTextView textCreateGroup;

  @NonNull
  public final AppCompatTextView textJoinGroup;

  private FragmentAddGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonCreateGroup, @NonNull LinearLayout buttonJoinGroup,
      @NonNull AppCompatTextView descCreateGroup, @NonNull AppCompatTextView descJoinGroup,
      @NonNull AppCompatTextView textCreateGroup, @NonNull AppCompatTextView textJoinGroup) {
    this.rootView = rootView;
    this.buttonCreateGroup = buttonCreateGroup;
    this.buttonJoinGroup = buttonJoinGroup;
    this.descCreateGroup = descCreateGroup;
    this.descJoinGroup = descJoinGroup;
    this.textCreateGroup = textCreateGroup;
    this.textJoinGroup = textJoinGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching and returning the parent; when attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_create_group;
      LinearLayout buttonCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = R.id.button_join_group;
      LinearLayout buttonJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinGroup == null) {
        break missingId;
      }

      // The description and title fields are read from ids prefixed frame_, so field names and ids
      // do not match one to one; the layout must keep these exact ids or bind throws.
      id = R.id.frame_desc_create_group;
      AppCompatTextView descCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (descCreateGroup == null) {
        break missingId;
      }

      id = R.id.frame_desc_join_group;
      AppCompatTextView descJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (descJoinGroup == null) {
        break missingId;
      }

      id = R.id.frame_text_create_group;
      AppCompatTextView textCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (textCreateGroup == null) {
        break missingId;
      }

      id = R.id.frame_text_join_group;
      AppCompatTextView textJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (textJoinGroup == null) {
        break missingId;
      }

      return new FragmentAddGroupBinding((RelativeLayout) rootView, buttonCreateGroup,
          buttonJoinGroup, descCreateGroup, descJoinGroup, textCreateGroup, textJoinGroup);
    }
    // Reached only through a break. Example: if button_join_group is absent, button_create_group
    // was already found, id equals R.id.button_join_group, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
