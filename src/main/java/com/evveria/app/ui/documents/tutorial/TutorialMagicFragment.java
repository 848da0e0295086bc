/*
 * Shows a fixed title, text and button label, then on click asks the host activity's presenter to
 * start scanning. The group id and router source travel in the arguments bundle from newInstance
 * to the click handler. The fragment keeps no fields of its own.
 */
package com.evveria.app.ui.documents.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.muehlemann.evveria.app.R;

import app.ui.binding.TutorialMagicBinding;

/**
 * The page TutorialMagicActivity shows: what a scan does, and a button that starts it.
 */
public class TutorialMagicFragment extends Fragment {

    /**
     * Keeping the values in arguments and not in fields lets them survive when the system
     * recreates the fragment; a null groupId is stored and passed on as null.
     */
    public static TutorialMagicFragment newInstance(String groupId, String routerFrom) {
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        args.putString("router_from", routerFrom);
        TutorialMagicFragment fragment = new TutorialMagicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TutorialMagicBinding binding = TutorialMagicBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.magic_tutorial_title);
        binding.subtitleText.setText(R.string.magic_tutorial_text);
        binding.nextButton.setText(R.string.magic_tutorial_start);
        // The host must be a TutorialMagicActivity with a non-null presenter, or the click throws.
        // Arguments are read when the click happens, so they must have been set through
        // newInstance.
        binding.nextButton.setOnClickListener(v -> ((TutorialMagicActivity) requireActivity()).presenter.startScanning(
                requireActivity(), requireArguments().getString("group_id"), requireArguments().getString("router_from")));
        return binding.getRoot();
    }
}
