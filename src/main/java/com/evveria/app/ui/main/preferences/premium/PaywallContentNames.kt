/*
 * Each get-only extension returns the matching generated field of PaywallBinding. It adds no
 * logic, creates no new view and cannot be assigned through, so old and new names always refer to
 * the same view.
 */
package com.evveria.app.ui.main.preferences.premium

import app.ui.binding.PaywallBinding

// The views of the paywall's content (PaywallBinding) under the names PaywallActivityV2 uses.
internal val PaywallBinding.buyMonthButton get() = fragPaywallBtnBuyMonth
internal val PaywallBinding.buyYearButton get() = fragPaywallBtnBuyYear
internal val PaywallBinding.restorePurchasesText get() = fragPaywallTvRestorePurchases
internal val PaywallBinding.privacyPolicyAndTermsText get() = fragPaywallTvPrivacyPolicyAndTerms
