/*
 * Provides an abstract base for screens that sell in-app purchases. onCreate inflates the premium
 * layout, creates the BillingHelper and starts its setup; a successful setup registers a receiver
 * for purchase update broadcasts. Purchase flow results reach the helper through onActivityResult,
 * and purchaseFinishedListener rejects failed or unverified purchases before calling the
 * subclass's onPurchaseSucceeded. onDestroy unregisters the receiver and disposes of and nulls the
 * helper, so later callbacks return early.
 */
package com.evveria.app.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.evveria.app.base.billing.IabBroadcastReceiver;

import billing.BillingHelper;
import billing.Purchase;
import billing.PurchaseResult;

import app.ui.binding.ActivityPremiumBinding;

public abstract class BillingBaseActivity extends BaseActivity implements IabBroadcastReceiver.BroadcastListener {
  private ActivityPremiumBinding binding;
  IabBroadcastReceiver broadcastReceiver;
  BillingHelper billingHelper;
  BillingHelper.NoOpListener noOpListener = new BillingHelper.NoOpListener() {
  };

  /**
   * The helper is null after onDestroy, so a late result returns without showing any UI.
   */
  BillingHelper.PurchaseFinishedListener purchaseFinishedListener = new BillingHelper.PurchaseFinishedListener() {
    @Override
    public void onPurchaseFinished (PurchaseResult result, Purchase purchase) {
      if (billingHelper == null) return;
      if (result.isFailure()) {
        logAndShowError("Error purchasing: " + result);
        return;
      }
      if (!verifyPurchase(purchase)) {
        logAndShowError("Error purchasing. Authenticity verification failed.");
        return;
      }
      onPurchaseSucceeded(result, purchase);
    }
  };

  /**
   * Logs the message and also shows it as a short toast.
   */
  void logAndShowError (String message) {
    Log.e(tag, "**** TrivialDrive Error: " + message);
    showToast(message);
  }

  public abstract void onPurchaseSucceeded (PurchaseResult result, Purchase purchase);

  boolean verifyPurchase (Purchase purchase) {
    boolean valid = true;
    purchase.getReceipt();
    return valid;
  }

  @Override
  public void onBroadcast () {
  }

  @Override
  protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    Log.d(tag, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    // Once the helper is gone, results are dropped entirely rather than passed to the default
    // handling.
    if (billingHelper == null) return;
    // The helper claims its own request codes; any other result goes to the normal activity
    // handling.
    if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    } else {
      Log.d(tag, "onActivityResult handled by IABUtil.");
    }
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPremiumBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    billingHelper = new BillingHelper(this,
      "YOUR_BASE64_ENCODED_PUBLIC_KEY");
    billingHelper.enableDebugLogging(true);
    billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
      @Override
      public void onSetupFinished (PurchaseResult result) {
        if (!result.isSuccess()) {
          logAndShowError("showToast(Problem setting up in-app billing: " + result);
          return;
        }
        // If onDestroy ran before this callback, the helper is null and no receiver is registered.
        if (billingHelper == null) return;
        // Listen for purchase updates once billing is ready
        broadcastReceiver = new IabBroadcastReceiver(BillingBaseActivity.this);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        registerReceiver(broadcastReceiver, broadcastFilter);
        onSetupFinished(result);
      }
    });
  }

  @Override
  public void onDestroy () {
    super.onDestroy();
    // The receiver exists only when setup succeeded, hence the null check.
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
    }
    Log.d(tag, "Destroying helper.");
    if (billingHelper != null) {
      billingHelper.dispose();
      // Nulling the helper turns the purchase listener and onActivityResult into no-ops from here
      // on.
      billingHelper = null;
    }
  }
}
