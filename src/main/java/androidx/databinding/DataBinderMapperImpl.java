package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the app's own, cards.davno.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cards.davno.DataBinderMapperImpl());
  }
}
