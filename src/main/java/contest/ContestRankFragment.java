/*
 * Shows the user's current contest rank and offers a how-it-works screen. onCreateView inflates
 * the layout and reads a ContestStatus from the "contest_data" argument. The status sets the rank
 * text and the start and end dates held in fields. The single button turns those dates into a
 * DescriptionConfig and asks the injected ContestNavigator to show it over this screen.
 */
package contest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.ui.main.preferences.contest.ContestViewModel;
import com.evveria.app.ui.main.preferences.model.DescriptionConfig;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentContestFinishBinding;
import app.util.DateUtils;

public class ContestRankFragment extends ShowcaseFragment {

	/**
	 * Both injected fields are package-private so that ContestRankFragmentInjector can set them
	 * from the same package.
	 */
	@Inject ContestNavigator navigator;
	@Inject ViewModelProvider.Factory viewModelFactory;

	private ContestViewModel viewModel;
	private FragmentContestFinishBinding binding;
	/**
	 * These fields carry the contest period from showStatus to the button handler.
	 */
	ZonedDateTime endDate;
	ZonedDateTime startDate;

	private void showStatus(ContestStatus status) {
		// A null status leaves the rank text unset and both dates unassigned.
		if (status != null) {
			binding.textContestFinishPosition.setText(getString(R.string.you_are_currently_on_position,
					status.getRank()));
			endDate = DateUtils.parseAnyDate(status.getEndPeriod());
			startDate = DateUtils.parseAnyDate(status.getStartPeriod());
		}
	}

	private void showDescription(View v) {
		DescriptionConfig config = new DescriptionConfig();
		// The title carries the start date and the description carries the end date, both in the
		// "dd.MM.yyyy HH:mm" pattern, which matches what ContestInfoFragment expects.
		config.setTitle(DateUtils.formatDate("dd.MM.yyyy HH:mm", startDate));
		config.setDescription(DateUtils.formatDate("dd.MM.yyyy HH:mm", endDate));
		navigator.showDescription(getActivity(), getFragmentManager(), config);
	}

	@Override
	public int getTitleRes() {
		return 0;
	}

	// region Layout
	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentContestFinishBinding.inflate(inflater);
		// The arguments must be set before the view is created, and the key must match the one the
		// status was stored under.
		ContestStatus status = getArguments().getParcelable("contest_data");
		showStatus(status);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewModel = new ViewModelProvider(this, viewModelFactory).get(ContestViewModel.class);
		// The listener uses the binding from onCreateView, so it can only be attached after that
		// call.
		binding.btnContestFinishHowWork.setOnClickListener(v -> showDescription(v));
	}
	// endregion
}
