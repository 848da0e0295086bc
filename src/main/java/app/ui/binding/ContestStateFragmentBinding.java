/*
 * Inflates or wraps the contest-state layout and exposes its child views as typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload loads the layout and hands
 * the root to bind. bind looks up every required child by id in a fixed order and builds the
 * instance only if all of them are present. The SwipeRefreshLayout root is stored twice: as the
 * private root returned by getRoot and as the public container field. A missing child stops
 * binding with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and only bind calls it, so every field is non-null once an instance
 * exists.
 */
public final class ContestStateFragmentBinding implements ViewBinding {
  /**
   * Same object as container; getRoot exposes it so the caller can attach or return the whole view
   * tree.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final AppCompatButton howWorkButton;

  @NonNull
  public final MaterialButton contestInviteButton;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the same view that getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final AppCompatImageView prizeImage;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView contestByAmount;

  @NonNull
  public final AppCompatTextView contestEndsOn;

  @NonNull
  public final AppCompatTextView contestInviteMore;

  @NonNull
  public final AppCompatTextView contestPeriod;

  @NonNull
  public final AppCompatTextView contestPosition;

  private ContestStateFragmentBinding(@NonNull SwipeRefreshLayout root,
      @NonNull AppCompatButton howWorkButton, @NonNull MaterialButton contestInviteButton,
      @NonNull SwipeRefreshLayout container, @NonNull AppCompatImageView prizeImage,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull AppCompatTextView contestByAmount, @NonNull AppCompatTextView contestEndsOn,
      @NonNull AppCompatTextView contestInviteMore, @NonNull AppCompatTextView contestPeriod,
      @NonNull AppCompatTextView contestPosition) {
    this.root = root;
    this.howWorkButton = howWorkButton;
    this.contestInviteButton = contestInviteButton;
    this.container = container;
    this.prizeImage = prizeImage;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.contestByAmount = contestByAmount;
    this.contestEndsOn = contestEndsOn;
    this.contestInviteMore = contestInviteMore;
    this.contestPeriod = contestPeriod;
    this.contestPosition = contestPosition;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContestStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterwards, so the parent still supplies layout params during
    // inflation while attachment stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_contest_state, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestStateFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id that was not found. The first
    // missing id in the order below is the one reported.
    int id;
    // Labeled block: any break jumps past the constructor call to the throw below, acting as a
    // single failure exit.
    missingId: {
      id = R.id.btn_how_work;
      // Each cast throws ClassCastException if the view found under that id is not of the type
      // this field expects.
      AppCompatButton howWorkButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (howWorkButton == null) {
        break missingId;
      }

      id = R.id.button_contest_invite;
      MaterialButton contestInviteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (contestInviteButton == null) {
        break missingId;
      }

      // rootView is cast rather than searched for, so a root of another type fails with
      // ClassCastException instead of the missing-view error, and id is left unchanged.
      SwipeRefreshLayout container = (SwipeRefreshLayout) rootView;

      id = R.id.image_prize;
      AppCompatImageView prizeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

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

      id = R.id.text_contest_by_amount;
      AppCompatTextView contestByAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contestByAmount == null) {
        break missingId;
      }

      id = R.id.text_contest_ends_on;
      AppCompatTextView contestEndsOn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contestEndsOn == null) {
        break missingId;
      }

      id = R.id.text_contest_invite_more;
      AppCompatTextView contestInviteMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contestInviteMore == null) {
        break missingId;
      }

      id = R.id.text_contest_period;
      AppCompatTextView contestPeriod = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contestPeriod == null) {
        break missingId;
      }

      id = R.id.text_contest_position;
      AppCompatTextView contestPosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contestPosition == null) {
        break missingId;
      }

      return new ContestStateFragmentBinding((SwipeRefreshLayout) rootView, howWorkButton,
          contestInviteButton, container, prizeImage, lineLeft, lineRight, contestByAmount,
          contestEndsOn, contestInviteMore, contestPeriod, contestPosition);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
