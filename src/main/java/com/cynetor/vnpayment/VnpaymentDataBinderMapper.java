/*
 * A data-binding mapper for a module with no layouts of its own. It returns no binding for any
 * layout, maps no tag to a layout id and knows only the "_all" binding id. It lists three other
 * mappers as dependencies so the data-binding library can consult them for their layouts.
 */
package com.cynetor.vnpayment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VnpaymentDataBinderMapper extends DataBinderMapper {
   /**
    * The table is empty, so get returns 0 for every layout id and the tag checks below never
    * throw.
    */
   private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<>(3);
      result.add(new DataBinderMapperImpl());
      result.add(new com.cynetor.vncore.BindingMapper());
      result.add(new com.cynetor.vncoreui.CoreUiDataBinderMapper());
      return result;
   }

   @Override
   public String convertBrIdToString(int id) {
      // Id 0 maps to "_all", and any other id returns null.
      return (String)BrIdLookup.brIds.get(id);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The exception is reachable only for a layout listed as needing a tag. In every other case
      // the result is null.
      if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      Integer result;
      // A null tag yields 0, and an unknown tag also ends as 0, because the lookup returns null
      // and falls to the final fallback.
      if(tag == null) {
         result = Integer.valueOf(0);
      } else {
         result = (Integer)LayoutIdLookup.layoutIds.get(tag);
      }

      return result != null?result.intValue():0;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked. A null or empty array returns null without any
      // check.
      if(views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   private static class BrIdLookup {
      static final SparseArray brIds;

      static {
         (brIds = new SparseArray(2)).put(0, "_all");
      }
   }

   private static class LayoutIdLookup {
      static final HashMap layoutIds = new HashMap(0);
   }
}
