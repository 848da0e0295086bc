/*
 * Screen offering two ways to add participants. In onViewCreated, each view referenced by the
 * groupOptionHasPhone group opens the contacts flow, and each view in groupOptionNoPhone opens the
 * add-by-link flow. Both go through the FamilyNavigator that AddParticipantsFragmentInjector sets.
 * The title resource comes from getTitleRes, and onCreate turns on the options menu.
 */
package app.participants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.muehlemann.evveria.app.R;

import app.family.FamilyNavigator;

import app.tour.ShowcaseFragment;

import app.ui.binding.AddFamilyMemberBinding;

public class AddParticipantsFragment extends ShowcaseFragment
{
    private AddFamilyMemberBinding binding;

    FamilyNavigator presenter;


    @Override
    public int getTitleRes() {
        return R.string.add_participants;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        binding = AddFamilyMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // every view referenced by a group shares that group's click action
        for (int id: binding.groupOptionHasPhone.getReferencedIds()) {
            // Each referenced id must resolve to a view under this binding's root, since the
            // lookup result is used without a null check.
            binding.getRoot().findViewById(id).setOnClickListener(this::openAddByContacts);
        }
        for (int id: binding.groupOptionNoPhone.getReferencedIds()) {
            binding.getRoot().findViewById(id).setOnClickListener(this::openAddByLink);
        }

    }

    /**
     * The clicked view is not used; the parameter exists only so the method matches
     * View.OnClickListener as a method reference.
     */
    private void openAddByContacts(View view)
    {
        presenter.showContacts(getActivity(), getFragmentManager());
    }

    private void openAddByLink(View view)
    {
        presenter.showAddFamilyMember(getActivity(), getFragmentManager());
    }

    /**
     * The arguments bundle is empty; the screen needs no input.
     */
    public static AddParticipantsFragment newInstance()
    {
        Bundle args = new Bundle();
        AddParticipantsFragment f = new AddParticipantsFragment();
        f.setArguments(args);
        return f;
    }

}
