package androidx.databinding;

/**
 * What the data-binding compiler generates for the app module: DataBindingUtil reaches the app's own
 * mapper through this class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new lt.garlenor.vat.DataBinderMapperImpl());
  }
}
