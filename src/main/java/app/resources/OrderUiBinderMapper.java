package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.StandsBindingImpl;

/**
 * The ordering UI's layouts whose bindings build so far, bound the way LayoutBinderMapper (this
 * module's full mapper, still left out with the bindings it names) binds them: by layout id and
 * the root's layout tag.
 */
public class OrderUiBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutId != LayoutIds.fragment_stands) {
      return null;
    }
    Object tag = view.getTag();
    if ("layout/fragment_stands_0".equals(tag)) {
      return new StandsBindingImpl(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for fragment_stands is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_stands_0".equals(tag) ? LayoutIds.fragment_stands : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
