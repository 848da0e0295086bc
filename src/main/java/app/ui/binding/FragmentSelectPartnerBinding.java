/*
 * Wraps the fragment_select_partner layout, whose root is a ConstraintLayout, and exposes an
 * empty-state frame and text, a partner list with its own swipe-refresh wrapper, an inner content
 * layout and two header texts. inflate produces the root and forwards it to bind. bind resolves
 * seven children by id in field order and throws on the first that is missing. The refresh layout
 * here is a child found by id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectPartnerBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot(). It differs from rootContent, which is a child looked up
   * by id.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView emptyText;

  public final FrameLayout frameEmpty;

  public final RecyclerView recyclerPartners;

  public final SwipeRefreshLayout refreshPartners;

  public final ConstraintLayout rootContent;

  public final AppCompatTextView textDescription;

  public final AppCompatTextView textTop;

  private FragmentSelectPartnerBinding(ConstraintLayout rootView,
      AppCompatTextView emptyText, FrameLayout frameEmpty,
      RecyclerView recyclerPartners, SwipeRefreshLayout refreshPartners,
      ConstraintLayout rootContent, AppCompatTextView textDescription,
      AppCompatTextView textTop) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.frameEmpty = frameEmpty;
    this.recyclerPartners = recyclerPartners;
    this.refreshPartners = refreshPartners;
    this.rootContent = rootContent;
    this.textDescription = textDescription;
    this.textTop = textTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned view starts detached and gets no
   * parent-derived layout params.
   */
  public static FragmentSelectPartnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectPartnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven required lookups in field order. The first one that returns null ends the block, and the
   * rest are not attempted.
   */
  public static FragmentSelectPartnerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.frame_empty;
      FrameLayout frameEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_partners;
      RecyclerView recyclerPartners = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPartners == null) {
        break missingId;
      }

      // The refresh layout is a child here, so refreshing it covers only its own content, not the
      // whole root.
      id = R.id.refresh_partners;
      SwipeRefreshLayout refreshPartners = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshPartners == null) {
        break missingId;
      }

      // The id root_view names a view found under rootView, stored as rootContent; it is not the
      // root passed in.
      id = R.id.root_view;
      ConstraintLayout rootContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_top;
      AppCompatTextView textTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type is reported
      // by ClassCastException at this point.
      return new FragmentSelectPartnerBinding((ConstraintLayout) rootView, emptyText, frameEmpty,
          recyclerPartners, refreshPartners, rootContent, textDescription, textTop);
    }
    // Builds the message from the resource name of the id whose lookup failed, then throws
    // NullPointerException instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
