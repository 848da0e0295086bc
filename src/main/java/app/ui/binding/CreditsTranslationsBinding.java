/*
 * Binds the fragment_credits_translations layout to typed view references. Either inflate method
 * builds the view tree and hands its root to bind, which can also wrap a tree inflated elsewhere.
 * bind looks up the text view and the recycler by id and wraps the empty-state child through
 * EmptyNewsBinding.bind. The root must be a SwipeRefreshLayout, and it serves both as getRoot()
 * and as refreshLayout. A missing child ends binding with a NullPointerException that names its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class CreditsTranslationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyNewsBinding frameEmpty;

  @NonNull
  public final AppCompatTextView recentCreditsTranslation;

  @NonNull
  public final RecyclerView recyclerCreditsTranslation;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CreditsTranslationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyNewsBinding frameEmpty, @NonNull AppCompatTextView recentCreditsTranslation,
      @NonNull RecyclerView recyclerCreditsTranslation,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.frameEmpty = frameEmpty;
    this.recentCreditsTranslation = recentCreditsTranslation;
    this.recyclerCreditsTranslation = recyclerCreditsTranslation;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsTranslationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsTranslationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root layout params from parent
    // without adding it. Adding it separately below means root, not parent, always reaches bind.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_credits_translations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsTranslationsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was being searched when a break leaves the block, so the code
    // after the block reports the first missing view in lookup order.
    missingId: {
      id = R.id.frame_empty;
      View frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }
      EmptyNewsBinding binding_frameEmpty = EmptyNewsBinding.bind(frameEmpty);

      id = R.id.recent_credits_translation;
      AppCompatTextView recentCreditsTranslation = ViewBindings.findChildViewById(rootView, id);
      if (recentCreditsTranslation == null) {
        break missingId;
      }

      id = R.id.recycler_credits_translation;
      RecyclerView recyclerCreditsTranslation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCreditsTranslation == null) {
        break missingId;
      }

      // No lookup is made here because the refresh layout is the root itself; a root of another
      // class throws ClassCastException instead of the missing-id error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CreditsTranslationsBinding((SwipeRefreshLayout) rootView, binding_frameEmpty,
          recentCreditsTranslation, recyclerCreditsTranslation, refreshLayout);
    }
    // getResourceName returns the "package:id/entry" form, so a missing frame_empty gives a
    // message ending in "id/frame_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
