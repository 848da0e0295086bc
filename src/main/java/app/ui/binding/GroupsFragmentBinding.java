/*
 * Binds the groups list screen, whose ConstraintLayout root holds a background image, a
 * SwipeRefreshLayout, a RecyclerView and a shadow view. inflate produces the view tree and hands
 * it to bind, which looks up the four children in order and rejects the layout at the first one it
 * cannot find. On success the children are kept in final fields with no further state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBackground;

  /**
   * recyclerGroups and refreshGroups come from independent lookups under the root. bind does not
   * check how they are nested.
   */
  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final SwipeRefreshLayout refreshGroups;

  /**
   * Plain View type, so the lookup accepts whatever view class carries view_shadow_search_bar.
   */
  @NonNull
  public final View viewShadowSearchBar;

  /**
   * Callable only from bind, with all four children already checked for null.
   */
  private GroupsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBackground, @NonNull RecyclerView recyclerGroups,
      @NonNull SwipeRefreshLayout refreshGroups, @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.recyclerGroups = recyclerGroups;
    this.refreshGroups = refreshGroups;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned rather than the parent. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.groups_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break on a null lookup carries the id of that
    // missing child out of the block.
    missingId: {
      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.recycler_groups;
      RecyclerView recyclerGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroups == null) {
        break missingId;
      }

      id = R.id.refresh_groups;
      SwipeRefreshLayout refreshGroups = ViewBindings.findChildViewById(rootView, id);
      if (refreshGroups == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups succeed.
      return new GroupsFragmentBinding((ConstraintLayout) rootView, imageBackground, recyclerGroups,
          refreshGroups, viewShadowSearchBar);
    }
    // For example, with image_background absent the block exits at the first check, and the
    // message names package:id/image_background without trying the other three ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
