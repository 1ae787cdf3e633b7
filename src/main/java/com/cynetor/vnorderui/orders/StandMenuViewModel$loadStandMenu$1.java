/*
 * Coroutine body that loads a stand's pickup times. It captures the view model and the stand, then
 * delegates to loadStandAvailability. That call yields a map from String keys to lists of
 * TimeSlot.
 */
package com.cynetor.vnorderui.orders;

import java.util.List;
import java.util.Map;

import app.menu.model.Stand;
import app.menu.model.TimeSlot;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * StandMenuViewModel.loadStandMenu's body: loads the stand's availability into the view model.
 */
final class StandMenuViewModel$loadStandMenu$1
        implements Function2<CoroutineScope, Continuation<? super Map<String, List<TimeSlot>>>, Object> {
    private final StandMenuViewModel viewModel;
    private final Stand stand;

    StandMenuViewModel$loadStandMenu$1(StandMenuViewModel viewModel, Stand stand, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.stand = stand;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Map<String, List<TimeSlot>>> completion) {
        // The raw cast lets the typed continuation pass to loadStandAvailability. Whatever it
        // returns, the suspension marker or the map, is returned unchanged.
        return TimePickerStandAvailabilityCoroutineKt.loadStandAvailability(viewModel, stand, (Continuation) completion);
    }
}
