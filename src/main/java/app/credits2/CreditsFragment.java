/*
 * Shows one credit pack for purchase and hands the buy action to the hosting CreditsActivity. The
 * pack comes in one of two ways. As a parcelable argument, it is bound at once. As a SKU, the view
 * model fetches it, and the result comes back through the packs LiveData. That result is either
 * stored as the selected pack and bound, or the activity is closed when nothing came back. The
 * router and view model factory must be injected before onViewCreated, which builds the view model
 * from the factory. showLoading and onPurchaseSuccess are public and only drive the buy button
 * animation and the router.
 */
package app.credits2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.credits.CreditsNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentCreditDetailsBinding;
import app.util.CurrencyFormatter;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.base.Optional;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;
import com.evveria.app.ui.main.preferences.credits.model.CreditPack;

import java.util.Objects;

public class CreditsFragment extends ShowcaseFragment {

    /**
     * Injected by CreditsFragmentInjector; used to close the activity and to open the terms
     * screen.
     */
    CreditsNavigator router;

    CreditsViewModel viewModel;

    /**
     * Injected by CreditsFragmentInjector and read in onViewCreated, so it must be set before the
     * view is created.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onCreateView; every bind and click handler reaches the views through it, so they
     * only work once the view exists.
     */
    private FragmentCreditDetailsBinding binding;

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentCreditDetailsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its selected pack outlive configuration
        // changes of the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreditsViewModel.class);
        // Tied to the view lifecycle owner, so delivery stops when the view is destroyed and the
        // latest value is delivered again to a new view.
        viewModel.getPacks().observe(getViewLifecycleOwner(), packObserver());

        // Needs viewModel from above, since both argument branches write into it.
        readArguments();
        binding.termsAndConditions.setOnClickListener(v -> onInfoClick(v));
        binding.buttonBuy.setOnClickListener(v -> onPurchaseClick(v));
        binding.frameButtonBuy.setOnClickListener(v -> onBuyClick(v));
    }

    /**
     * Fills the views from the view model's selected pack and does nothing while none is set.
     */
    private void bindPack() {
        final CreditPack pack = viewModel.getSelectedPack();
        if (pack == null) {
            return;
        }

        // Each pack size has its own wallet icon
        switch (pack.getPack()) {
            case PACK_5:
                binding.textCreditLabel.setVisibility(View.GONE);
                binding.textCreditDiscountPercent.setVisibility(View.GONE);
                binding.imageCreditIcon.setImageResource(2131231316);
                break;
            case PACK_10:
                binding.textCreditLabel.setVisibility(View.VISIBLE);
                binding.textCreditDiscountPercent.setVisibility(View.VISIBLE);
                binding.imageCreditIcon.setImageResource(2131231314);
                break;
            case PACK_20:
                binding.textCreditLabel.setVisibility(View.VISIBLE);
                binding.textCreditDiscountPercent.setVisibility(View.VISIBLE);
                binding.imageCreditIcon.setImageResource(2131231315);
                break;
        }

        // The check reads the pack type's discount, while the shown amount comes from the
        // CreditPack itself; a zero discount hides the percent text even for PACK_10 and PACK_20.
        if (pack.getPack().getDiscount() > 0f) {
            final String discount = CurrencyFormatter.formatCurrency(pack.getDiscount(), pack.getCurrency());
            binding.textCreditDiscountPercent.setText(getString(R.string.credit_discount, discount));
        } else {
            binding.textCreditDiscountPercent.setVisibility(View.GONE);
        }

        // The size is passed as text, e.g. a pack of size 10 fills the credits_pack format with
        // "10".
        binding.textCreditName.setText(getString(R.string.credits_pack, String.valueOf(pack.getPack().getSize())));

        // Both prices are formatted in the pack's currency before the amount check, so they are
        // computed even when the description ends up hidden.
        final String pricePerUnit = CurrencyFormatter.formatCurrency(pack.getPricePerUnit(), pack.getCurrency());
        final String fullPrice = CurrencyFormatter.formatCurrency(pack.getAmount(), pack.getCurrency());

        // An amount of 0 or less hides the description, so no per-unit line shows without a price.
        if (pack.getAmount() > 0f) {
            binding.textCreditDescription.setText(getString(R.string.credit_discount_description, pricePerUnit, fullPrice));
            binding.textCreditDescription.setVisibility(View.VISIBLE);
        } else {
            binding.textCreditDescription.setVisibility(View.GONE);
        }

    }

    /**
     * Receives each value of the packs LiveData; a null or empty Optional closes the activity
     * instead of binding. The view model posts an Optional wrapping null on a load error.
     */
    private void onPackLoaded(final Optional<CreditPack> pack) {
        if (pack == null || pack.isEmpty()) {
            router.closeActivity(getActivity());
            return;
        }

        viewModel.setSelectedPack(pack.get());
        bindPack();
    }

    private void onInfoClick(final View v) {
        router.openTermsOfUse(getActivity());
    }

    /**
     * requireNonNull throws if no pack is selected yet, e.g. a tap before a SKU fetch finishes.
     * The cast throws ClassCastException if the host is not CreditsActivity.
     */
    private void onPurchaseClick(final View v) {
        final CreditPack pack = viewModel.getSelectedPack();
        ((CreditsActivity) requireActivity()).launchPurchase(Objects.requireNonNull(pack).getPack().getSku());
    }

    /**
     * Same purchase path as onPurchaseClick, for taps on the frame around the buy button.
     */
    private void onBuyClick(final View v) {
        final CreditPack pack = viewModel.getSelectedPack();
        ((CreditsActivity) requireActivity()).launchPurchase(Objects.requireNonNull(pack).getPack().getSku());
    }

    /**
     * The pack argument wins when both keys are present; with neither key or no arguments, nothing
     * is bound and no fetch starts.
     */
    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey("credit pack")) {
                final CreditPack pack = getArguments().getParcelable("credit pack");
                viewModel.setSelectedPack(pack);
                bindPack();
            } else if (getArguments().containsKey("credit sku")) {
                final String sku = getArguments().getString("credit sku");
                viewModel.loadPack(sku);
            }
        }
    }

    /**
     * Arguments built here make readArguments bind the given pack directly, with no fetch.
     */
    public static CreditsFragment newInstanceForPack(final CreditPack pack) {
        final Bundle b = new Bundle();
        b.putParcelable("credit pack", pack);

        final CreditsFragment f = new CreditsFragment();
        f.setArguments(b);

        return f;
    }

    /**
     * Arguments built here make readArguments ask the view model to fetch the pack for this SKU.
     */
    public static CreditsFragment newInstanceForSku(final String sku) {
        final Bundle b = new Bundle();
        b.putString("credit sku", sku);

        final CreditsFragment f = new CreditsFragment();
        f.setArguments(b);

        return f;
    }

    private Observer<Optional<CreditPack>> packObserver() {
        return this::onPackLoaded;
    }

    /**
     * Starts the buy button animation; binding must already exist, so call it only after
     * onCreateView.
     */
    public void showLoading() {
        binding.buttonBuy.startAnimation();
    }

    /**
     * Stops and reverts the button animation before the router closes the activity.
     */
    public void onPurchaseSuccess() {
        binding.buttonBuy.stopAnimation();
        binding.buttonBuy.revertAnimation();
        router.closeActivity(getActivity());
    }
}
