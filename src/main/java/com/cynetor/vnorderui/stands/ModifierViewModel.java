/*
 * Application-scoped view model for modifier selection. The constructor rejects a null
 * Application, builds a ModifierGroupRepository from it, and starts an empty LinkedHashMap from
 * modifier group to chosen option strings, which keeps insertion order.
 */
package com.cynetor.vnorderui.stands;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.menu.model.ModifierGroup;
import app.menu.ModifierGroupRepository;

public final class ModifierViewModel extends AndroidViewModel {
   private final ModifierGroupRepository repository;
   private Map<ModifierGroup, List<String>> selectedOptions;

   public ModifierViewModel(Application application) {
      super(application);
      Intrinsics.checkParameterIsNotNull(application, "application");
      this.repository = new ModifierGroupRepository(application);
      this.selectedOptions = new LinkedHashMap<>();
   }
}
