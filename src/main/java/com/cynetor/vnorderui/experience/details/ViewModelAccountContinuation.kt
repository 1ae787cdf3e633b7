/*
 * Returns the payment methods that the wrapped view model's repository fetches for that view
 * model's userId.
 */
package com.cynetor.vnorderui.experience.details

internal class ViewModelAccountContinuation(private val viewModel: OnPaymentMethodChangedCoroutine) :
    suspend () -> Any? {
    override suspend operator fun invoke(): Any? = viewModel.viewModel.paymentMethodRepository.getPaymentMethods(viewModel.viewModel.userId)
}
