/*
 * Shows one text screen in two modes, selected by the arguments. newGiftInstance leaves out the
 * "description_config" entry, while newDescriptionInstance stores a DescriptionConfig under that
 * key. onCreateView reads the entry back. If the entry is absent, or its title or description is
 * empty, the screen shows the gift HTML text; otherwise it formats the title and description into
 * the how-it-works text.
 */
package contest;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.main.preferences.model.DescriptionConfig;

import app.tour.ShowcaseFragment;
import app.ui.binding.ContestDescriptionFragmentBinding;

public class ContestInfoFragment extends ShowcaseFragment {

	private ContestDescriptionFragmentBinding binding;

	// region Initialization
	public static ContestInfoFragment newGiftInstance() {
		// An empty Bundle is still attached so that getArguments() in onCreateView is non-null;
		// the missing config entry is what selects the gift text.
		Bundle args = new Bundle();
		ContestInfoFragment fragment = new ContestInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static ContestInfoFragment newDescriptionInstance(DescriptionConfig config) {
		Bundle args = new Bundle();
		ContestInfoFragment fragment = new ContestInfoFragment();
		args.putParcelable("description_config", config);
		fragment.setArguments(args);
		return fragment;
	}
	// endregion

	// region Layout
	@Override
	public int getTitleRes() {
		return 0;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {
		binding = ContestDescriptionFragmentBinding.inflate(inflater);
		DescriptionConfig item = getArguments().getParcelable("description_config");
		// A gift instance arrives here with item null, so it takes this branch; a config with
		// either string empty falls back to the gift text as well.
		if (item == null || TextUtils.isEmpty(item.getDescription()) ||
				TextUtils.isEmpty(item.getTitle())) {
			String text = getString(R.string.contest_finish_screen_get_gift_desc);
			binding.descriptionText.setText(Html.fromHtml(text));
		} else {
			// The title fills the first placeholder and the description the second; the contest
			// fragments pass the start date and end date in these slots.
			binding.descriptionText.setText(getString(R.string.how_does_it_work_screen_desc,
					item.getTitle(), item.getDescription()));
		}
		return binding.getRoot();
	}
	// endregion
}
