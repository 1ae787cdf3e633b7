package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for every layout: it merges the modules' mappers and
 * those they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynetor.vnorder.AppDataBinderMapper());
    addMapper(new app.resources.OrderUiBinderMapper());
  }
}
