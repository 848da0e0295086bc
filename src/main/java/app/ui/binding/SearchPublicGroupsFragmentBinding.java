/*
 * Binds the public-group search layout, a ConstraintLayout root with a RecyclerView for results, a
 * FrameLayout and a button found under view_empty_text. inflate loads the layout and passes its
 * root to bind, which resolves the three children by id in order. A missing child makes bind throw
 * a NullPointerException naming it, and a wrong view type throws ClassCastException.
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

public final class SearchPublicGroupsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout emptyTextFrame;

  @NonNull
  public final RecyclerView recyclerSearch;

  /**
   * The view under view_empty_text must be an AppCompatButton or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton viewEmptyTextButton;

  private SearchPublicGroupsFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout emptyTextFrame, @NonNull RecyclerView recyclerSearch,
      @NonNull AppCompatButton viewEmptyTextButton) {
    this.root = root;
    this.emptyTextFrame = emptyTextFrame;
    this.recyclerSearch = recyclerSearch;
    this.viewEmptyTextButton = viewEmptyTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchPublicGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPublicGroupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_public_groups, parent, false);
    // Attachment is done here, not by the inflater; a true flag with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPublicGroupsFragmentBinding bind(@NonNull View rootView) {
    // After a break this holds the id whose lookup returned null; frame_empty_text is reported
    // first if several are missing.
    int id;
    missingId: {
      id = R.id.frame_empty_text;
      FrameLayout emptyTextFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextFrame == null) {
        break missingId;
      }

      id = R.id.recycler_search_view;
      RecyclerView recyclerSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.view_empty_text;
      AppCompatButton viewEmptyTextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTextButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout.
      return new SearchPublicGroupsFragmentBinding((ConstraintLayout) rootView, emptyTextFrame,
          recyclerSearch, viewEmptyTextButton);
    }
    // Resolves the numeric id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
