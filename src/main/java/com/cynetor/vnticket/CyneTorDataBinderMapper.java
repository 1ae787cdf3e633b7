/*
 * Data-binding mapper for this module that binds no layouts itself: both lookup tables are empty
 * apart from BR id 0, so each getDataBinder either returns null or throws. Real bindings come from
 * the mappers listed by collectDependencies.
 */
package com.cynetor.vnticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cynetor.vncore.BindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CyneTorDataBinderMapper extends DataBinderMapper {
   private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
      dependencies.add(new DataBinderMapperImpl());
      dependencies.add(new BindingMapper());
      return dependencies;
   }

   @Override
   public String convertBrIdToString(int brId) {
      // SparseArray.get gives null for keys never put, so every id but 0 maps to null.
      return BrIdLookup.brIds.get(brId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for absent keys, so while tagRequiredLayouts is empty this
      // check is false for every layout.
      if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag and an unknown tag both give 0; with the map empty, every tag does.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
         int result;
         if (layoutId != null) {
            result = layoutId;
         } else {
            result = 0;
         }

         return result;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked; a null or empty array skips the check.
      if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   private static class BrIdLookup {
      static final SparseArray<String> brIds = new SparseArray<>(2);

      static {
         brIds.put(0, "_all");
      }
   }

   private static class LayoutIdLookup {
      static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
   }
}
