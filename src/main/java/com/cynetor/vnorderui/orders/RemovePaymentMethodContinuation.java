/*
 * Saved state of the suspending removePaymentMethod call so the coroutine can resume it: L$0 keeps
 * a saved local, label the suspension point, and result the value it resumed with.
 */
package com.cynetor.vnorderui.orders;

// Suspension state for CheckoutViewModel.removePaymentMethod.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.cynetor.vnorderui.orders.CheckoutViewModel", f = "CheckoutViewModel.kt", l = {315}, m = "removePaymentMethod")
final class RemovePaymentMethodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CheckoutViewModel viewModel;

    RemovePaymentMethodContinuation(CheckoutViewModel checkoutViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Calls removePaymentMethod again with this object; the flagged label tells it to continue
        // from the stored point instead of starting over.
        return this.viewModel.removePaymentMethod(this);
    }
}
