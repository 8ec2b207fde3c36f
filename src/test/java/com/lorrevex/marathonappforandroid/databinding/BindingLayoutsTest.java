/*
 * Walks every layout constant in R.layout and looks for a binding class in this package named
 * after it. Each layout that has one is inflated through DataBindingUtil. A layout fails if
 * inflation throws, if it returns a binding of another class, or if it leaves a public non-static
 * View field of the binding null. Failures are gathered and reported in one assertion, so a single
 * run lists every broken layout.
 */
package com.lorrevex.marathonappforandroid.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Each layout that has a binding class inflates through the app's mapper into that binding, every view set. */
    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithEveryViewSet() throws Exception {
        com.lorrevex.marathonappforandroid.start.AppStart.openGlEs2();
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> type;
            try {
                // Maps a layout name to its binding class name, e.g. activity_login becomes
                // ActivityLoginBinding. Layouts without such a class are skipped and not counted.
                type = Class.forName(getClass().getPackage().getName() + "." + camel(layout.getName()) + "Binding");
            } catch (ClassNotFoundException noBinding) {
                continue;
            }
            checked++;
            try {
                // The FrameLayout only supplies layout params: attachToParent is false, so the
                // view is never added to it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
                if (!type.isInstance(binding)) {
                    failed.add(layout.getName() + ": " + (binding == null ? "null" : binding.getClass().getSimpleName()));
                    continue;
                }
                // A layout with a variant folder binds only the views of the variant it inflated.
                boolean variant = hasClass(type.getName() + "LandImpl");
                // For such a layout the field check is skipped, so only the class check above
                // applies to it.
                for (Field view : variant ? new Field[0] : type.getFields()) {
                    if (!Modifier.isStatic(view.getModifiers()) && View.class.isAssignableFrom(view.getType())
                            && view.get(binding) == null) {
                        failed.add(layout.getName() + "." + view.getName());
                    }
                }
            } catch (Throwable e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        // Requiring more than 150 checked layouts catches a name mapping that silently matches
        // almost nothing.
        assertTrue(checked > 150);
        assertTrue(failed.size() + " of " + checked + ": " + failed, failed.isEmpty());
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Splitting on underscores yields empty parts for doubled or leading underscores, and these
     * are dropped: item__row gives ItemRow.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
