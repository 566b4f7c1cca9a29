/*
 * Its constructor registers the app package's own generated mapper as its only added mapper.
 */
package androidx.databinding;

/** The merged mapper that DataBindingUtil creates: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.caldano.zscll.DataBinderMapperImpl());
    }
}
