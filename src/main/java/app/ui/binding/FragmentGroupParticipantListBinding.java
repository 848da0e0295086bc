/*
 * Binds the group participant list screen, with a ConstraintLayout root, to a search card, an
 * EpoxyRecyclerView, a SwipeRefreshLayout, an add-members text view, a shadow view and an included
 * search header. The header is exposed as a nested HeaderSearchBinding, not as a plain view, so
 * its children are reached through that object. inflate always delegates to bind, which looks up
 * the six children in declaration order and stops at the first one that is absent. It then throws
 * a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

public final class FragmentGroupParticipantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardSearch;

  @NonNull
  public final EpoxyRecyclerView epoxyGroupParticipantList;

  /**
   * Holds a binding for the included header rather than the include's root view; the header's own
   * widgets are reached through this object.
   */
  @NonNull
  public final HeaderSearchBinding headerSearch;

  @NonNull
  public final SwipeRefreshLayout refreshGroupParticipantList;

  @NonNull
  public final AppCompatTextView tvAddMembers;

  @NonNull
  public final View viewShadowSearchBar;

  private FragmentGroupParticipantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardSearch,
      @NonNull EpoxyRecyclerView epoxyGroupParticipantList,
      @NonNull HeaderSearchBinding headerSearch,
      @NonNull SwipeRefreshLayout refreshGroupParticipantList,
      @NonNull AppCompatTextView tvAddMembers, @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.epoxyGroupParticipantList = epoxyGroupParticipantList;
    this.headerSearch = headerSearch;
    this.refreshGroupParticipantList = refreshGroupParticipantList;
    this.tvAddMembers = tvAddMembers;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, if any, only provides layout params. Attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupParticipantListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id always holds the one being tried. If card_search and
    // epoxy_group_participant_list resolve but header_search does not, the reported name is
    // header_search.
    missingId: {
      id = R.id.card_search;
      ConstraintLayout cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.epoxy_group_participant_list;
      EpoxyRecyclerView epoxyGroupParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyGroupParticipantList == null) {
        break missingId;
      }

      id = R.id.header_search;
      // The include's root is fetched as a plain View first, so its absence is reported through
      // the same missing-id path as every other child.
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      // Turned into a nested binding only after the null check, so HeaderSearchBinding.bind never
      // receives null from here. Any requirement it enforces on the header's own children applies
      // at this point.
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

      id = R.id.refresh_group_participant_list;
      SwipeRefreshLayout refreshGroupParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (refreshGroupParticipantList == null) {
        break missingId;
      }

      id = R.id.tv_add_members;
      AppCompatTextView tvAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMembers == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // Only reached once all six lookups passed. The root cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new FragmentGroupParticipantListBinding((ConstraintLayout) rootView, cardSearch,
          epoxyGroupParticipantList, binding_headerSearch, refreshGroupParticipantList,
          tvAddMembers, viewShadowSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
