/*
 * Data-binding mapper that binds no layouts of its own: collectDependencies returns five other
 * mappers, which the data-binding runtime consults for layouts this one does not know. Both
 * getDataBinder overloads end by returning null, getLayoutId yields 0 for every tag, and only
 * binding id 0 has a name.
 */
package com.cynetor.vnorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.cynetor.vncore.BindingMapper;
import com.cynetor.vncoreui.CoreUiDataBinderMapper;
import com.cynetor.vnpayment.VnpaymentDataBinderMapper;
import com.cynetor.vnticket.CyneTorDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Created empty and never filled here, so get returns its default 0 for every layout id and
   * neither tag check below can throw.
   */
  private static final SparseIntArray viewTagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 fits the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    result.add(new CoreUiDataBinderMapper());
    result.add(new VnpaymentDataBinderMapper());
    result.add(new CyneTorDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int currentId = viewTagRequired.get(layoutId);
    if(currentId > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Skip all
    if(views == null || views.length == 0) {
      // Returning here keeps views[0] from being read on a null or empty array.
      return null;
    }
    int currentId = viewTagRequired.get(layoutId);
    if(currentId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; any other tag also ends at 0 because the map starts empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids with no entry, so every id except 0 gives null.
    return BrIdHolder.brIdNames.get(id);
  }

  /**
   * Nested holder classes build these tables only when the lookups above first use them.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
