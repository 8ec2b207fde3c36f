// Stand-in for androidx.databinding.DataBinderMapperImpl (data binding runtime, the class the build generates per app): merges the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorrevex.marathonappforandroid.DataBinderMapperImpl());
    }
}
