/*
 * Lists partner products in a pull-to-refresh list and opens a partner's code screen when one is
 * tapped. The view model is obtained and observed in onCreateView, which then starts the first
 * load; a swipe repeats the same load. PartnerViewModel's loading, error and list events drive the
 * spinner, a toast, and the adapter with its empty-state frame.
 */
package app.partner2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PartnerAdapter;
import app.partner.PartnerCodeNavigator;
import app.tour.ItemListAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentSelectPartnerBinding;

import com.evveria.app.data.user.model.PartnerProduct;
import com.evveria.app.data.user.parameter.GetPartnersParameters;

import java.util.ArrayList;
import java.util.List;

public class PartnerFragment extends ShowcaseFragment implements SwipeRefreshLayout.OnRefreshListener, ItemListAdapter.OnItemClickListener {

    /**
     * Set by PartnerFragmentInjector; it must be in place before onCreateView asks the provider
     * for the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    PartnerCodeNavigator navigator;

    private PartnerViewModel viewModel;

    private PartnerAdapter adapter;

    private FragmentSelectPartnerBinding binding;

    /**
     * The arguments bundle stays empty; nothing is read back from it.
     */
    public static PartnerFragment newInstance() {
        final Bundle args = new Bundle();
        final PartnerFragment fragment = new PartnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectPartnerBinding.inflate(inflater);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerViewModel.class);
        viewModel.getErrorEvents().observeEvent(getViewLifecycleOwner(), errorObserver());
        viewModel.getLoadingLiveData().observeEvent(getViewLifecycleOwner(), refreshObserver());
        viewModel.getPartnersLiveData().observeEvent(getViewLifecycleOwner(), partnersObserver());

        // Starts with an empty list that showPartners replaces once data arrives.
        adapter = new PartnerAdapter(new ArrayList<>(), this);
        binding.recyclerPartners.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerPartners.setAdapter(adapter);
        binding.refreshPartners.setOnRefreshListener(this);
        loadPartners();

        return binding.getRoot();
    }

    /**
     * Driven by the loading event, which is true on subscribe and false after success or error.
     */
    private void showRefreshing(Boolean state) {
        binding.refreshPartners.setRefreshing(state);
    }

    /**
     * Also stops the spinner itself. partnerList must be non-null because isEmpty is called on it;
     * an empty list shows frameEmpty, any other list hides it.
     */
    private void showPartners(List<PartnerProduct> partnerList) {
        binding.refreshPartners.setRefreshing(false);
        adapter.setItems(partnerList);
        binding.frameEmpty.setVisibility(partnerList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadPartners() {
        // The builder is given no options, so each load sends the same request.
        GetPartnersParameters parameters = new GetPartnersParameters.Builder().build();
        viewModel.loadPartners(parameters);
    }

    public Observer<Boolean> refreshObserver() {
        return this::showRefreshing;
    }

    public Observer<String> errorObserver() {
        return this::showToast;
    }

    public Observer<List<PartnerProduct>> partnersObserver() {
        return this::showPartners;
    }


    /**
     * The position is not range-checked here; it is used as the adapter delivers it.
     */
    @Override
    public void onItemClick(int position) {
        Log.d("EnterPartner", "onItemClick " + position);
        final PartnerProduct partner = adapter.getItem(position);
        navigator.openPartnerCode(getActivity().getSupportFragmentManager(), partner);
    }

    @Override
    public void onRefresh() {
        loadPartners();
    }
}
