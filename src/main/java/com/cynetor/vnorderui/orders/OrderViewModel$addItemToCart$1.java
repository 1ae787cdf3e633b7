/*
 * Runs as the coroutine body that adds an item to the cart. The constructor captures the view
 * model, event, item, count, collected metadata and the two holder flags. invoke hands all of
 * them, with the continuation it receives, to addToCartExperienceCart. The scope argument is not
 * passed on, so suspension and the result come only from that function.
 */
package com.cynetor.vnorderui.orders;

import java.util.ArrayList;

import app.menu.model.Event;
import app.menu.model.MenuItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import metadata.MetadataCollector;

/**
 * OrderViewModel.addItemToCart's body: a new experience cart with a priced line per experience.
 */
final class OrderViewModel$addItemToCart$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final OrderViewModel viewModel;
    private final Event event;
    private final MenuItem item;
    private final int count;
    /**
     * Only the list reference is stored, so changes the caller makes to the list before invoke
     * runs are seen by the cart step.
     */
    private final ArrayList<MetadataCollector.CollectedData> collectedData;
    private final boolean seasonTicketHolder;
    private final boolean preferredCardHolder;

    OrderViewModel$addItemToCart$1(OrderViewModel viewModel, Event event, MenuItem item, int count,
            ArrayList<MetadataCollector.CollectedData> collectedData, boolean seasonTicketHolder,
            boolean preferredCardHolder, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.event = event;
        this.item = item;
        this.count = count;
        this.collectedData = collectedData;
        this.seasonTicketHolder = seasonTicketHolder;
        this.preferredCardHolder = preferredCardHolder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Returns exactly what addToCartExperienceCart returns, which can be the coroutine
        // suspension marker instead of Unit. That is why the return type is Object.
        return AddToCartExperienceCartCoroutineKt.addToCartExperienceCart(viewModel, event, item, count, collectedData,
                seasonTicketHolder, preferredCardHolder, completion);
    }
}
