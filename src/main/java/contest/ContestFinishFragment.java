/*
 * Shows the result screen of a finished contest. onCreateView inflates the prize layout and reads
 * a ContestStatus from the arguments, which sets the rank text and winner text and stores the
 * start and end dates in fields. onViewCreated then wires two buttons to the injected
 * ContestNavigator. One button builds a DescriptionConfig from the stored dates and opens the
 * description screen, and the other opens the gift screen. onViewCreated relies on the binding
 * that onCreateView created, so the two must run in that order.
 */
package contest;

import android.os.Bundle;
import android.text.Html;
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
import app.ui.binding.ContestPrizeBinding;
import app.util.DateUtils;

public class ContestFinishFragment extends ShowcaseFragment {

	/**
	 * Both injected fields are package-private so that ContestFinishFragmentInjector, in the same
	 * package, can assign them directly.
	 */
	@Inject ViewModelProvider.Factory viewModelFactory;
	@Inject ContestNavigator navigator;

	private ContestViewModel viewModel;
	private ContestPrizeBinding binding;

	/**
	 * The two date fields are written by showStatus and read later by onDescriptionClick, so they
	 * carry the contest period from view creation to the button tap.
	 */
	ZonedDateTime endDate;
	ZonedDateTime startDate;

	// region Interaction
	private void showStatus(ContestStatus status) {
		if (status != null) {
			binding.textPrizePosition.setText(getString(R.string.you_are_currently_on_position,
					status.getRank()));
			// Dates are parsed only when a status is present; without one, neither field is
			// assigned here.
			endDate = DateUtils.parseAnyDate(status.getEndPeriod());
			startDate = DateUtils.parseAnyDate(status.getStartPeriod());
			// The string resource is passed through Html.fromHtml so that any markup in it is
			// shown as styled text rather than as literal tags.
			binding.textPrizeWinner.setText(Html.fromHtml(getString(R.string.contest_finish_screen_win)));
		}
	}

	private void onDescriptionClick(View v) {
		DescriptionConfig config = new DescriptionConfig();
		// The start date goes into the title slot and the end date into the description slot, both
		// in the "dd.MM.yyyy HH:mm" pattern; ContestInfoFragment later formats both into its
		// how-it-works text in that order.
		config.setTitle(DateUtils.formatDate("dd.MM.yyyy HH:mm", startDate));
		config.setDescription(DateUtils.formatDate("dd.MM.yyyy HH:mm", endDate));
		navigator.showDescription(getActivity(), getFragmentManager(), config);
	}

	private void onGiftClick(View v) {
		navigator.showGift(getActivity(), getFragmentManager());
	}
	// endregion

	// region Layout
	@Override
	public int getTitleRes() {
		return 0;
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ContestPrizeBinding.inflate(inflater);
		// The arguments must have been set before this runs, and the status must be stored under
		// "contest_data"; a missing entry gives null, and showStatus then leaves the texts and
		// dates untouched.
		ContestStatus status = getArguments().getParcelable("contest_data");
		showStatus(status);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewModel = new ViewModelProvider(this, viewModelFactory).get(ContestViewModel.class);
		binding.buttonHowWork.setOnClickListener(v -> onDescriptionClick(v));
		binding.buttonGift.setOnClickListener(v -> onGiftClick(v));
	}
	// endregion
}
