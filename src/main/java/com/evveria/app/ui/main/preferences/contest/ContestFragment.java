/*
 * Shows one contest status: the user's rank, the period end date, and a description that changes
 * once the end date has passed. The first status comes from the "contest_data" argument written by
 * newInstance. After that, swipe-to-refresh asks the fragment's own ContestViewModel for a new
 * status, and its status and loading LiveData feed bindStatus and the refresh spinner. The parsed
 * start and end dates are kept in fields so the description button can format them later. Both
 * buttons hand navigation to the injected ContestNavigator.
 */
package com.evveria.app.ui.main.preferences.contest;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contest.ContestNavigator;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.ui.main.preferences.model.DescriptionConfig;

import app.tour.ShowcaseFragment;

import java.util.Calendar;

import org.threeten.bp.ZonedDateTime;

import app.ui.binding.ContestStateFragmentBinding;

import app.util.DateUtils;

public class ContestFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set through ContestFragmentInjector; both must be set before onViewCreated, which builds the
     * view model and attaches the click handlers.
     */
    ViewModelProvider.Factory viewModelFactory;
    ContestNavigator presenter;

    private ContestViewModel viewModel;
    private ContestStateFragmentBinding binding;

    /**
     * Reassigned on every non-null status, so a date that fails to parse replaces an earlier value
     * with null; openDescription reads these fields as they are.
     */
    private ZonedDateTime endDate;
    private ZonedDateTime startDate;
    
    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContestStateFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The owner is this fragment, not the activity, so this view model is a separate instance
        // from ContestActivity's. Observers tied to the view lifecycle are removed when the view
        // is destroyed.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ContestViewModel.class);
        viewModel.getStatus().observe(getViewLifecycleOwner(), statusObserver());
        viewModel.getLoading().observe(getViewLifecycleOwner(), loadingObserver());
        // The argument is bound right away, before any refresh; a null argument leaves all texts
        // unset.
        bindStatus((ContestStatus) getArguments().getParcelable("contest_data"));
        binding.container.setOnRefreshListener(this);
        binding.howWorkButton.setOnClickListener(this::openDescription);
        binding.contestInviteButton.setOnClickListener(this::openInfo);
    }

    private void refreshStatus() {
        viewModel.refreshStatus();
    }

    @Override
    public void onRefresh() {
        refreshStatus();
    }

    private void bindStatus(ContestStatus status) {
        // A null status skips every text update, but the link steps at the end of this method
        // still run.
        if (status != null) {
            binding.contestPosition.setText(getString(R.string.you_are_currently_on_position, status.getRank()));
            endDate = DateUtils.parseAnyDate(status.getEndPeriod());
            startDate = DateUtils.parseAnyDate(status.getStartPeriod());

            if (endDate != null) {
                // The same formatted end date fills both the period label and the ends-on label;
                // the branch below decides which of them is visible.
                String date = DateUtils.formatDateRemoving("MMM dd, yyyy", endDate, ".");
                binding.contestPeriod.setText(getString(R.string.contest_screen_period, date));
                binding.contestEndsOn.setText(getString(R.string.contest_screen_ends_on, date));

                // Once the end date has passed, the fixed period label and the thank-you text
                // replace the ends-on label and the running-contest description.
                if (isPeriodEnded(endDate)) {
                    binding.contestEndsOn.setVisibility(View.GONE);
                    binding.contestPeriod.setVisibility(View.VISIBLE);
                    binding.contestInviteMore.setText(Html.fromHtml(getString(R.string.contest_thank_you)));
                } else {
                    binding.contestEndsOn.setVisibility(View.VISIBLE);
                    binding.contestPeriod.setVisibility(View.GONE);
                    binding.contestInviteMore.setText(Html.fromHtml(getString(R.string.contest_screen_desc)));
                }
            } else {
                // If the end date can't be parsed, the visibility of both labels stays as it was
                // and the running-contest description is shown.
                binding.contestInviteMore.setText(Html.fromHtml(getString(R.string.contest_screen_desc)));
            }
        }
        // Runs for every call, including a null status, so the description view is always
        // linkified and given the neon-blue link color.
        Linkify.addLinks(binding.contestInviteMore, Linkify.ALL);
        binding.contestInviteMore.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.colorNeonBlue));
    }

    private boolean isPeriodEnded(ZonedDateTime period) {
        // Builds "now" from calendar fields. Calendar.MONTH counts from zero, so March gives 2 and
        // is passed as 3. Seconds and smaller units are dropped, so "now" is cut to the minute.
        Calendar c = Calendar.getInstance();
        //set the calendar to current date
        c.setTimeInMillis(System.currentTimeMillis());
        ZonedDateTime now = DateUtils.createDateTime(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DATE),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE));
        // isBefore compares instants, so an end date equal to the truncated current minute still
        // counts as not ended.
        return period.isBefore(now);
    }

    private void setLoading(Boolean isLoading) {
        binding.container.setRefreshing(isLoading);
    }

    private void openDescription(View view) {
        DescriptionConfig config = new DescriptionConfig();
        // The start date fills the config title and the end date fills its description, both in
        // day.month.year hour:minute form.
        config.setTitle(DateUtils.formatDate("dd.MM.yyyy HH:mm", startDate));
        config.setDescription(DateUtils.formatDate("dd.MM.yyyy HH:mm", endDate));
        presenter.showDescription(getActivity(), getFragmentManager(), config);
    }

    private void openInfo(View view) {
        presenter.showFinish(getActivity(), getFragmentManager());
    }

    public static ContestFragment newInstance(ContestStatus status) {
        Bundle bundle = new Bundle();
        ContestFragment papersFragment = new ContestFragment();
        // Stored under the same "contest_data" key that onViewCreated reads back.
        bundle.putParcelable("contest_data", status);
        papersFragment.setArguments(bundle);
        return papersFragment;
    }

    private Observer<ContestStatus> statusObserver() {
        return this::bindStatus;
    }

    private Observer<Boolean> loadingObserver() {
        return this::setLoading;
    }
}
