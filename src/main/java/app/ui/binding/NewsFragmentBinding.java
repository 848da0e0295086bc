/*
 * Binds the news screen layout. Its ConstraintLayout root holds a SwipeRefreshLayout and a
 * RecyclerView, a nested empty-state layout, a shadow view and five tutorial buttons. It also
 * holds a debug tutorial panel with a turn-off button and two text fields. bind resolves all
 * thirteen child entries in a fixed order and throws at the first one absent, so every field of a
 * returned binding is non-null. The empty-state view is wrapped in its own EmptyNewsBinding,
 * making emptyFrame a nested binding rather than a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The debug_ views are required like any other: a layout that lacks them all makes bind throw,
   * naming debug_button_turn_off first.
   */
  @NonNull
  public final AppCompatImageButton debugButtonTurnOff;

  @NonNull
  public final ConstraintLayout debugTutorial;

  @NonNull
  public final EditText debugTutorialEditGroupCode;

  @NonNull
  public final EditText debugTutorialEditGroupId;

  /**
   * Nested binding built from the view with id empty_frame; its own child views are reached
   * through it.
   */
  @NonNull
  public final EmptyNewsBinding emptyFrame;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final SwipeRefreshLayout refreshNews;

  @NonNull
  public final AppCompatButton tutorialAddMember;

  @NonNull
  public final AppCompatButton tutorialFirstGroup;

  @NonNull
  public final AppCompatButton tutorialJoinToGroup;

  @NonNull
  public final AppCompatButton tutorialMagic;

  @NonNull
  public final AppCompatButton tutorialSkip;

  @NonNull
  public final View viewShadowSearchBar;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private NewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton debugButtonTurnOff, @NonNull ConstraintLayout debugTutorial,
      @NonNull EditText debugTutorialEditGroupCode, @NonNull EditText debugTutorialEditGroupId,
      @NonNull EmptyNewsBinding emptyFrame, @NonNull RecyclerView recyclerNews,
      @NonNull SwipeRefreshLayout refreshNews, @NonNull AppCompatButton tutorialAddMember,
      @NonNull AppCompatButton tutorialFirstGroup, @NonNull AppCompatButton tutorialJoinToGroup,
      @NonNull AppCompatButton tutorialMagic, @NonNull AppCompatButton tutorialSkip,
      @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.debugButtonTurnOff = debugButtonTurnOff;
    this.debugTutorial = debugTutorial;
    this.debugTutorialEditGroupCode = debugTutorialEditGroupCode;
    this.debugTutorialEditGroupId = debugTutorialEditGroupId;
    this.emptyFrame = emptyFrame;
    this.recyclerNews = recyclerNews;
    this.refreshNews = refreshNews;
    this.tutorialAddMember = tutorialAddMember;
    this.tutorialFirstGroup = tutorialFirstGroup;
    this.tutorialJoinToGroup = tutorialJoinToGroup;
    this.tutorialMagic = tutorialMagic;
    this.tutorialSkip = tutorialSkip;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; when attachToParent is true the
    // caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup; breaking out of this block leaves it on the id that
    // failed, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.debug_button_turn_off;
      AppCompatImageButton debugButtonTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (debugButtonTurnOff == null) {
        break missingId;
      }

      id = R.id.debug_tutorial;
      ConstraintLayout debugTutorial = ViewBindings.findChildViewById(rootView, id);
      if (debugTutorial == null) {
        break missingId;
      }

      id = R.id.debug_tutorial_edit_group_code;
      EditText debugTutorialEditGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (debugTutorialEditGroupCode == null) {
        break missingId;
      }

      id = R.id.debug_tutorial_edit_group_id;
      EditText debugTutorialEditGroupId = ViewBindings.findChildViewById(rootView, id);
      if (debugTutorialEditGroupId == null) {
        break missingId;
      }

      id = R.id.empty_frame;
      // Typed as View here; typed access to its contents comes from the nested binding built next.
      View emptyFrame = ViewBindings.findChildViewById(rootView, id);
      if (emptyFrame == null) {
        break missingId;
      }
      // Called before recycler_news and the rest are checked, so an exception from inside
      // EmptyNewsBinding.bind stops binding before those later ids are looked up.
      EmptyNewsBinding binding_emptyFrame = EmptyNewsBinding.bind(emptyFrame);

      id = R.id.recycler_news;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      // Lookup order does not follow nesting: refresh_news is checked after recycler_news, so if
      // both are absent the error names recycler_news.
      id = R.id.refresh_news;
      SwipeRefreshLayout refreshNews = ViewBindings.findChildViewById(rootView, id);
      if (refreshNews == null) {
        break missingId;
      }

      id = R.id.tutorial_add_member;
      AppCompatButton tutorialAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAddMember == null) {
        break missingId;
      }

      id = R.id.tutorial_first_group;
      AppCompatButton tutorialFirstGroup = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFirstGroup == null) {
        break missingId;
      }

      id = R.id.tutorial_join_to_group;
      AppCompatButton tutorialJoinToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tutorialJoinToGroup == null) {
        break missingId;
      }

      id = R.id.tutorial_magic;
      AppCompatButton tutorialMagic = ViewBindings.findChildViewById(rootView, id);
      if (tutorialMagic == null) {
        break missingId;
      }

      id = R.id.tutorial_skip;
      AppCompatButton tutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkip == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout passes every lookup and then
      // fails here with ClassCastException.
      return new NewsFragmentBinding((ConstraintLayout) rootView, debugButtonTurnOff,
          debugTutorial, debugTutorialEditGroupCode, debugTutorialEditGroupId, binding_emptyFrame,
          recyclerNews, refreshNews, tutorialAddMember, tutorialFirstGroup, tutorialJoinToGroup,
          tutorialMagic, tutorialSkip, viewShadowSearchBar);
    }
    // Example: with all views present except tutorial_magic, the block breaks with id equal to
    // R.id.tutorial_magic, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
