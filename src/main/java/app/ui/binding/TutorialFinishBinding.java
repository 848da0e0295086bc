/*
 * Binds the final tutorial page from fragment_tutotrial_finish: two Guideline views and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind looks up line_left, line_right
 * and rv_final_page in that order and throws a NullPointerException naming the first that is
 * absent. Only when all three are found does the constructor store them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.muehlemann.evveria.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and are not drawn
   * themselves.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  /**
   * This class sets no adapter or layout manager on the list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView rvFinalPage;

  private TutorialFinishBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull RecyclerView rvFinalPage) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.rvFinalPage = rvFinalPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below attaches and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutotrial_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFinishBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.line_left;
      Guideline lineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.rv_final_page;
      RecyclerView rvFinalPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFinalPage == null) {
        break missingId;
      }

      return new TutorialFinishBinding((ConstraintLayout) rootView, lineLeft, lineRight,
          rvFinalPage);
    }
    // The message gives the resource name of the first missing view, such as a name ending in
    // id/rv_final_page when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
