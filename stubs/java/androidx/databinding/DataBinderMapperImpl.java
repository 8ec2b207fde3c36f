// Stand-in for androidx.databinding.DataBinderMapperImpl (data binding runtime, the class the build generates per app): merges the app's mapper, com.lorrevex.marathonappforandroid.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Locale;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_PACKAGE = "com.lorrevex.marathonappforandroid";

    public DataBinderMapperImpl() {
        DataBinderMapper appMapper;
        // The library's generated class creates the app's mapper directly. This stub loads it by
        // name instead. When that class cannot be found or built, it binds through
        // LayoutNameMapper, which derives each binding class from the layout tag and answers null
        // for merge layouts and for BR names.
        try {
            appMapper = (DataBinderMapper) Class.forName(APP_PACKAGE + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            // The app's mapper names every binding class, so it is out of the build until all of
            // them compile; until then each layout is bound by the class its name gives.
            appMapper = new LayoutNameMapper();
        }
        addMapper(appMapper);
    }

    /**
     * Finds a layout's binding class by the generated names: layout/item_foo_0 is bound by
     * databinding.ItemFooBindingImpl, layout-land/item_foo_0 by ItemFooBindingLandImpl.
     */
    static class LayoutNameMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
                return null;
            }
            String tagText = (String) tag;
            String folder = tagText.substring(0, tagText.indexOf('/'));
            String qualifier = folder.contains("-") ? camel(folder.substring(folder.indexOf('-') + 1)) : "";
            String className = APP_PACKAGE + ".databinding." + camel(layoutName(tagText)) + "Binding" + qualifier + "Impl";
            try {
                Constructor<?> constructor = Class.forName(className)
                        .getConstructor(DataBindingComponent.class, View.class);
                return (ViewDataBinding) constructor.newInstance(component, view);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                return null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot bind " + tagText, e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            if (tag == null || !tag.startsWith("layout") || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < 0) {
                return 0;
            }
            try {
                return Class.forName(APP_PACKAGE + ".R$layout").getField(layoutName(tag)).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }

        private static String layoutName(String tag) {
            return tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
        }

        private static String camel(String name) {
            StringBuilder result = new StringBuilder();
            for (String part : name.split("[_-]")) {
                if (!part.isEmpty()) {
                    result.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
                }
            }
            return result.toString();
        }
    }
}
