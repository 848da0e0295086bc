/*
 * Binds the emoji picker screen: a ConstraintLayout root with an emoji RecyclerView, an
 * empty-state frame and button, a search frame, an included search header and a shadow view. bind
 * resolves the children in a fixed order. The included header is found as a plain View and then
 * handed to HeaderSearchBinding.bind, so its own children are reached through that nested binding.
 * Any child that bind cannot find stops binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frameEmptyText and viewEmptyText are found by separate lookups. bind does not check whether
   * one sits inside the other.
   */
  @NonNull
  public final FrameLayout frameEmptyText;

  @NonNull
  public final ConstraintLayout frameSearch;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final AppCompatButton viewEmptyText;

  /**
   * Holds the HeaderSearchBinding built from the view_search view, not the view itself, so the
   * header's children are reached through this field's own members.
   */
  @NonNull
  public final HeaderSearchBinding viewSearch;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewShadowActionBar;

  /**
   * Reached only from bind, after every lookup, including the nested header bind, has succeeded.
   */
  private EmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameEmptyText, @NonNull ConstraintLayout frameSearch,
      @NonNull RecyclerView recyclerEmoji, @NonNull AppCompatButton viewEmptyText,
      @NonNull HeaderSearchBinding viewSearch, @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.frameEmptyText = frameEmptyText;
    this.frameSearch = frameSearch;
    this.recyclerEmoji = recyclerEmoji;
    this.viewEmptyText = viewEmptyText;
    this.viewSearch = viewSearch;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the inflated root, which bind needs.
    // When attaching is requested, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiBinding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned just before each lookup, so leaving the block on a null leaves id set to
    // the missing child's id for the message below.
    missingId: {
      id = R.id.frame_empty_text;
      FrameLayout frameEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (frameEmptyText == null) {
        break missingId;
      }

      id = R.id.frame_search;
      ConstraintLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.recycler_emoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.view_empty_text;
      AppCompatButton viewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyText == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Found as a generic View because only the nested binding needs its concrete type.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Runs before view_shadow_action_bar is looked up. If the header bind throws, the shadow
      // view is never checked.
      HeaderSearchBinding binding_viewSearch = HeaderSearchBinding.bind(viewSearch);

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EmojiBinding((ConstraintLayout) rootView, frameEmptyText, frameSearch,
          recyclerEmoji, viewEmptyText, binding_viewSearch, viewShadowActionBar);
    }
    // For example, a missing recycler_emoji leaves id at R.id.recycler_emoji, and the message ends
    // with its package:id/recycler_emoji name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
