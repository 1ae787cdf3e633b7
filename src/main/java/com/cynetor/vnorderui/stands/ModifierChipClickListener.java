/*
 * Handles a click on one modifier option chip. It checks that chip in the chip group of the
 * referenced view and marks the captured Modifier as selected. It then opens a
 * ModifierPickerFragment for that modifier and menu item, unless the host's selection is already
 * flagged as selected. That selection flag, set here and passed to the picker, is what stops
 * repeated clicks from opening further pickers.
 */
package com.cynetor.vnorderui.stands;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.menu.model.ItemGroup;
import app.menu.model.MenuItem;
import app.menu.model.Modifier;
import app.menu.model.ModifierGroup;
import resources.ViewIds;

final class ModifierChipClickListener implements View.OnClickListener {
   final Chip $chip;
   final Modifier $onSelected;
   final MenuItem $option;
   final ModifierChipHolder $pickerHost;
   final ItemGroup $modifier;
   final boolean $required;
   final boolean $multiSelect;
   final Integer $maxQuantity;
   final NumberFormat $formatter;
   final ColorStateList $selectedColors;
   final LinearLayout.LayoutParams $chipLayoutParams;
   final ColorStateList $unselectedColors;
   /**
    * Read at click time, not at construction, so the view may be assigned to the reference after
    * this listener is built.
    */
   final Ref.ObjectRef $viewRef;
   final ModifierGroup $category;
   final Integer $minQuantity;
   final boolean $enabled;

   ModifierChipClickListener(Chip chip, Modifier onSelected, MenuItem option, ModifierChipHolder pickerHost, ItemGroup modifier, boolean required, boolean multiSelect, Integer maxQuantity, NumberFormat formatter, ColorStateList selectedColors, LinearLayout.LayoutParams chipLayoutParams, ColorStateList unselectedColors, Ref.ObjectRef viewRef, ModifierGroup category, Integer minQuantity, boolean enabled) {
      this.$chip = chip;
      this.$onSelected = onSelected;
      this.$option = option;
      this.$pickerHost = pickerHost;
      this.$modifier = modifier;
      this.$required = required;
      this.$multiSelect = multiSelect;
      this.$maxQuantity = maxQuantity;
      this.$formatter = formatter;
      this.$selectedColors = selectedColors;
      this.$chipLayoutParams = chipLayoutParams;
      this.$unselectedColors = unselectedColors;
      this.$viewRef = viewRef;
      this.$category = category;
      this.$minQuantity = minQuantity;
      this.$enabled = enabled;
   }

   @Override
   public final void onClick(View it) {
      View view = (View)this.$viewRef.element;
      // Throws if the referenced view is still null when the chip is clicked.
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      ChipGroup chipGroup = (ChipGroup)view.findViewById(ViewIds.modifierChipGroup);
      // If the view has no chip group with this id, the check is skipped, but selection and the
      // picker still proceed.
      if (chipGroup != null) {
         chipGroup.check(this.$chip.getId());
      }

      // Set on every click, including clicks that open no picker.
      this.$onSelected.setSelected(Boolean.valueOf(true));
      // This guard lets only the first click open the picker. While the flag stays true, later
      // clicks only recheck the chip and mark the modifier.
      if (!this.$pickerHost.getSelection().isSelected()) {
         this.$pickerHost.getSelection().setSelected(true);
         ModifierPickerFragment fragment = new ModifierPickerFragment();
         fragment.setSelection(this.$pickerHost.getSelection());
         fragment.setModifier(this.$onSelected);
         fragment.setMenuItem(this.$option);
         // All three setters run before show, so the picker has its selection, modifier and menu
         // item in place when it appears. It uses the host's fragment manager.
         fragment.show(this.$pickerHost.getFragmentManager(), fragment.getTag());
      }

   }
}
