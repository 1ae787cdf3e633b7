/*
 * Holds the stand-menu screen's choices: the selected date and time, filter tags, notes, and time
 * slots grouped by a string key, alongside a StandRepository built from the application.
 * loadStandMenu starts the load for a stand on GlobalScope and returns a Deferred map. The setters
 * only store values, so keeping itemsByCategory in step with a load is up to the caller.
 */
package com.cynetor.vnorderui.orders;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.menu.StandRepository;
import app.menu.model.Stand;
import app.menu.model.TimeSlot;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class StandMenuViewModel extends AndroidViewModel {
    private Map<String, ? extends List<TimeSlot>> itemsByCategory;
    private String[] filterTags;
    private final StandRepository repository;
    private Date selectedDate;
    private String selectedTime;

    public final String getSelectedTime() {
        return this.selectedTime;
    }

    public final void setSelectedTime(String time) {
        this.selectedTime = time;
    }

    public final StandRepository getRepository() {
        return this.repository;
    }

    public final void setNotes(String str) {
        this.notes = str;
    }

    public final Date getSelectedDate() {
        return this.selectedDate;
    }

    public final String getNotes() {
        return this.notes;
    }

    /**
     * The cast only drops the wildcard from the value type. The same map object is returned, not a
     * copy.
     */
    public final Map<String, List<TimeSlot>> getItemsByCategory() {
        return (Map<String, List<TimeSlot>>) (Map) this.itemsByCategory;
    }

    public final String[] getFilterTags() {
        return this.filterTags;
    }

    public final void setItemsByCategory(Map<String, ? extends List<TimeSlot>> map) {
        this.itemsByCategory = map;
    }

    public final void setFilterTags(String[] strArr) {
        this.filterTags = strArr;
    }

    public final void setSelectedDate(Date date) {
        this.selectedDate = date;
    }

    private String notes;

    public StandMenuViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
        StandRepository standRepository = new StandRepository(application);
        this.repository = standRepository;
    }

    /**
     * Static accessor to the private repository; it gives the same result as getRepository.
     */
    public static final StandRepository access$getRepository$p(StandMenuViewModel viewModel) {
        return viewModel.repository;
    }

    /**
     * stand must not be null. The load runs at once on GlobalScope, so it is not cancelled when
     * this view model is cleared.
     */
    public final Deferred<Map<String, List<TimeSlot>>> loadStandMenu(Stand stand) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stand, "stand");
        return BuildersKt.async(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StandMenuViewModel$loadStandMenu$1(this, stand, null));
    }
}
