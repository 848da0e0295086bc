/*
 * Shows the user's credit transactions as a paged list with pull-to-refresh. onViewCreated creates
 * the adapter and subscribes to the view model, and onResume or a refresh asks for page one. Each
 * response replaces the list when it has no previous link and is appended otherwise; its next link
 * decides whether more pages exist. After the first non-empty result, Paginate calls onLoadMore
 * near the end of the list, which asks for rows starting at the current item count. The loading
 * flag is set when a request starts and cleared when it ends, so Paginate does not ask for a
 * second page at the same time. Tapping a row opens the voucher for that row's product id.
 */
package app.credits.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.LoadingAdapter;
import app.credits.CreditsNavigator;
import com.paginate.Paginate;
import app.tour.Constants;
import app.tour.SectionedAdapter;
import app.tour.ShowcaseFragment;
import app.ui.binding.CreditsTranslationsBinding;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.response.CreditsTransactionsResponse;
import com.evveria.app.data.user.response.GetParameterCreditsTransactions;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreditsFragment extends ShowcaseFragment
    implements SectionedAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks {
  CreditsViewModel viewModel;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject CreditsNavigator navigator;
  private CreditsTranslationsBinding binding;
  private CreditTransactionAdapter adapter;
  private Paginate paginator;
  /**
   * Paginate reads this through isLoading; it is cleared by a response or by a loading-false
   * event.
   */
  private boolean loading = false;
  /**
   * Returned by hasLoadedAllItems, so Paginate stops asking for pages once a response has no next
   * link.
   */
  private boolean lastPage = false;

  public static CreditsFragment newInstance() {
    Bundle args = new Bundle();
    CreditsFragment fragment = new CreditsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Built once per view. It is first called only after a result with items, and the guard stops a second
   * paginator on the same list.
   */
  private void setupPaginator() {
    if (paginator != null) return;
    // A threshold of 2 triggers onLoadMore when the list is within two rows of its end, and
    // LoadingAdapter supplies the loading row shown at the bottom.
    paginator =
        Paginate.with(binding.recyclerCreditsTranslation, this)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(new LoadingAdapter())
            .build();
  }

  private Observer<CreditsTransactionsResponse> transactionsObserver() {
    return this::onTransactionsLoaded;
  }

  private void onTransactionsLoaded(CreditsTransactionsResponse transactions) {
    // Cleared first, so even a null response frees the next request.
    loading = false;

    if (transactions != null) {
      // A null or empty next link marks the last page.
      lastPage = TextUtils.isEmpty(transactions.getNext());
      if (transactions.getResults() != null) {
        // No previous link means the page began at offset 0, so the list is replaced. For example,
        // a refresh result has no previous link and replaces the list, while a page fetched at
        // offset 20 is appended.
        if (TextUtils.isEmpty(transactions.getPrevious()))
          adapter.replaceItems(transactions.getResults());
        else adapter.appendItems(transactions.getResults());

        // The item count is checked after the update, so the empty frame shows only when no rows
        // remain.
        if (adapter.countItems() > 0) {
          binding.frameEmpty.layout.setVisibility(View.GONE);
          setupPaginator();
        } else binding.frameEmpty.layout.setVisibility(View.VISIBLE);
        // The paginator is only created once the list has items
        if (paginator != null) paginator.setHasMoreDataToLoad(!TextUtils.isEmpty(transactions.getNext()));
      }
    }

    // Undoes the disable from onRefresh, even when the response was null.
    binding.refreshLayout.setEnabled(true);
  }

  private Observer<Boolean> loadingObserver() {
    return this::onLoadingChanged;
  }

  /**
   * A true event only re-enables refresh; a false one also stops the spinner and clears loading.
   */
  private void onLoadingChanged(Boolean isLoading) {
    binding.refreshLayout.setEnabled(true);
    if (!isLoading) {
      binding.refreshLayout.setRefreshing(isLoading);
      loading = isLoading;
    }
  }

  private void loadTransactions(boolean isFirstPage) {
    // When isTourCompleted is false, no request is sent: the spinner stops and a toast is shown.
    if (!isTourCompleted()) {
      binding.refreshLayout.setRefreshing(false);
      showToastRes(R.string.internet_connection);
    } else {
      // The offset is the number of rows already shown. With 20 rows the next page is requested at
      // "20" with a limit of PAGE_SIZE, and both values are passed as strings.
      String offset = isFirstPage ? "0" : String.valueOf(adapter.countItems());
      GetParameterCreditsTransactions parameter =
          new GetParameterCreditsTransactions.Builder()
              .offset(offset)
              .limit(String.valueOf(Constants.PAGE_SIZE))
              .build();
      // Set before the request so Paginate sees a load in progress and does not start another.
      loading = true;
      viewModel.fetchTransactions(parameter);
    }
  }

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = CreditsTranslationsBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding and clearing the paginator lets setupPaginator build a new one for the next view's
    // RecyclerView.
    if (paginator != null) {
      paginator.unbind();
      paginator = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume reloads from offset 0, which replaces whatever is shown.
    loadTransactions(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view model is scoped to the fragment, but the observers are bound to the view lifecycle,
    // so they detach when the view is destroyed.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(CreditsViewModel.class);
    viewModel.getTransactionsData().observe(getViewLifecycleOwner(), transactionsObserver());
    viewModel.getLoadingData().observeEvent(getViewLifecycleOwner(), loadingObserver());
    // Starts with an empty, growable list so appendItems and replaceItems can change it in place.
    adapter = new CreditTransactionAdapter(new ArrayList<>(), this);
    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    binding.recyclerCreditsTranslation.setLayoutManager(llm);
    binding.recyclerCreditsTranslation.setAdapter(adapter);
    binding.refreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onItemClick(int position) {
    // Positions at or beyond the list size are ignored.
    if (adapter.getItems().size() > position)
      navigator.showVoucher(getActivity(), getActivity().getSupportFragmentManager(), adapter.getItem(position).getProductId());
  }

  public boolean isInfiniteScrollEnabled() {
    return false;
  }

  public void loadFirstPage() {
    loadTransactions(true);
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  public boolean isLastPage() {
    return lastPage;
  }

  public void onPageLoadStart() {
  }

  /** Paginate asks for the next page at the end of the list: it starts at the shown item count. */
  @Override
  public void onLoadMore() {
    loadTransactions(false);
  }

  @Override
  public boolean hasLoadedAllItems() {
    return isLastPage();
  }

  public boolean isRetryEnabled() {
    return false;
  }

  /**
   * Refresh stays disabled until a response or loading event re-enables it.
   * loadTransactions(true) reloads from offset 0, so the list is replaced.
   */
  @Override
  public void onRefresh() {
    binding.refreshLayout.setEnabled(false);
    loadTransactions(true);
  }
}
