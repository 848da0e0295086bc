/*
 * Shows the add-group choices and passes taps to a GroupNavigator. Each option has three tappable
 * views, a button, a description and a text, and all three call the same navigator method. The
 * navigator field must be set through GroupOptionsBinder before any tap, since every handler calls
 * it directly.
 */
package app.group.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentAddGroupBinding;

public class GroupOptionsFragment extends ShowcaseFragment {

  private FragmentAddGroupBinding binding;

  /**
   * Creates new instance of GroupOptionsFragment.
   */
  public static GroupOptionsFragment newInstance() {
    final var args = new Bundle();
    final var fragment = new GroupOptionsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getTitleRes() {
    // Returns 0 rather than a string resource id, so a caller such as
    // EventNavigator.currentTitleRes gets 0 back unchanged.
    return 0;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup parent,
      final Bundle savedInstance) {
    // The binding is kept in a field because onViewCreated reads its views after this returns.
    binding = FragmentAddGroupBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.buttonCreateGroup.setOnClickListener(v -> onCreateGroupClick(v));
    binding.descCreateGroup.setOnClickListener(v -> onCreateGroupSecondaryClick(v));
    binding.textCreateGroup.setOnClickListener(v -> onCreateGroupTertiaryClick(v));

    binding.buttonJoinGroup.setOnClickListener(v -> onEnterCodeClick(v));
    binding.descJoinGroup.setOnClickListener(v -> onEnterCodeSecondaryClick(v));
    binding.textJoinGroup.setOnClickListener(v -> onEnterCodeTertiaryClick(v));
  }

  GroupNavigator navigator;

  private void onCreateGroupClick(View view) {
    // getFragmentManager is the manager holding this fragment, so the next screen goes into the
    // same container.
    navigator.showCreateGroup(getActivity(), getFragmentManager());
  }

  private void onCreateGroupSecondaryClick(View view) {
    navigator.showCreateGroup(getActivity(), getFragmentManager());
  }

  private void onCreateGroupTertiaryClick(View view) {
    navigator.showCreateGroup(getActivity(), getFragmentManager());
  }

  private void onEnterCodeClick(View view) {
    navigator.showEnterCode(getActivity(), getFragmentManager());
  }

  private void onEnterCodeSecondaryClick(View view) {
    navigator.showEnterCode(getActivity(), getFragmentManager());
  }

  private void onEnterCodeTertiaryClick(View view) {
    navigator.showEnterCode(getActivity(), getFragmentManager());
  }
}
