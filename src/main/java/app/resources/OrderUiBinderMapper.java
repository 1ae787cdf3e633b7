package app.resources;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DeliveryMetadataBindingImpl;
import app.binding.PhoneCollectionBindingImpl;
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
    String name;
    if (layoutId == LayoutIds.fragment_stands) {
      name = "fragment_stands";
    } else if (layoutId == LayoutIds.fragment_delivery_seat_metadata) {
      name = "fragment_delivery_seat_metadata";
    } else if (layoutId == LayoutIds.fragment_phonecollection) {
      name = "fragment_phonecollection";
    } else {
      return null;
    }
    Object tag = view.getTag();
    if (("layout/" + name + "_0").equals(tag)) {
      switch (name) {
        case "fragment_stands": return new StandsBindingImpl(bindingComponent, view);
        case "fragment_delivery_seat_metadata": return new DeliveryMetadataBindingImpl(bindingComponent, view);
        default: return new PhoneCollectionBindingImpl(bindingComponent, view);
      }
    }
    throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_stands_0".equals(tag)) {
      return LayoutIds.fragment_stands;
    } else if ("layout/fragment_delivery_seat_metadata_0".equals(tag)) {
      return LayoutIds.fragment_delivery_seat_metadata;
    }
    return "layout/fragment_phonecollection_0".equals(tag) ? LayoutIds.fragment_phonecollection : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
