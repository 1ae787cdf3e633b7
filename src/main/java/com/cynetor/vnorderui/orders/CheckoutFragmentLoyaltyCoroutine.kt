/*
 * Prepares the checkout's virtual-currency and loyalty state from a coroutine, switching to the
 * Main dispatcher for each UI call. Without a wallet interface it only hides the loading state.
 * Otherwise it loads the currency balance, then either shows the cached balance or fetches the
 * loyalty balance and then the loyalty user in sequence. A found user is mapped to order totals
 * before the redemption UI loads. Exceptions are logged and update the button text, and a missing
 * result falls through to hiding the loading state.
 */
package com.cynetor.vnorderui.orders

import android.util.Log
import com.cynetor.vncore.CyneTor
import com.cynetor.vnticket.service.LoyaltyService
import com.cynetor.vnticket.service.StubService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loyalty.LoyaltyUserMapper

internal suspend fun CheckoutFragment.setupVcBasedOnLoyaltyAsync() {
    val virtualCurrency = CyneTor.instance.walletInterface
    if (virtualCurrency == null) {
        withContext(Dispatchers.Main) {
            hideCheckoutLoading()
        }
        return
    }

    withContext(Dispatchers.Main) {
        loadVirtualCurrencyBalance()
    }

    // Both values must already be cached to skip the network; if either is null, both are fetched
    // again.
    if (checkoutViewModel.loyaltyBalance == null ||
        checkoutViewModel.loyaltyUser == null
    ) {
        try {
            val loyaltyBalSvc = StubService(requireContext())
            val loyaltyBalPromise = loyaltyBalSvc.fetchAsync()
            val loyaltyBalSvcResponse = loyaltyBalPromise.await()
            checkoutViewModel.setLoyaltyBalance(loyaltyBalSvcResponse)

            // The user is fetched only when the setter left a non-null balance.
            if (checkoutViewModel.loyaltyBalance != null) {
                val loyaltyUserSvc = LoyaltyService(requireContext())
                val loyaltyUserSvcPromise = loyaltyUserSvc.fetchAsync()
                val loyaltyUserSvcResponse = loyaltyUserSvcPromise.await()
                checkoutViewModel.setLoyaltyUser(loyaltyUserSvcResponse)

                val loyaltyUser = checkoutViewModel.loyaltyUser
                if (loyaltyUser != null) {
                    val balance = LoyaltyUserMapper().map(requireContext(), loyaltyUser)

                    checkoutViewModel.setOrderTotals(balance)

                    withContext(Dispatchers.Main) {
                        loadLoyaltyRedemption()
                    }
                    // Returning here skips the final hideCheckoutLoading, leaving loading to the
                    // redemption flow.
                    return
                }
            }
        } catch (e: Exception) {
            Log.e("CheckoutFragment", "Could not get user's virtual currency balance.", e)
            setCompleteOrderButtonText()
            return
        }
    } else {
        // The cached balance and user are reused, so no fetch or totals mapping runs.
        withContext(Dispatchers.Main) {
            showVirtualCurrencyBalance()
        }
        return
    }

    // Balance or loyalty user is still missing after loading
    withContext(Dispatchers.Main) {
        hideCheckoutLoading()
    }
}
