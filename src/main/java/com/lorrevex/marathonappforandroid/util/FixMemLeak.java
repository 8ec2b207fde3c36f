/*
 * Uses reflection to set the input method manager's mLastSrvView field to null, so that the view
 * it points to is no longer held from there. The Field is looked up once and kept in a static, and
 * later calls reuse it. Setting fixEnabled to false makes every call return at once.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Clears the view that InputMethodManager keeps in mLastSrvView, so that it can be garbage collected.
 */
public class FixMemLeak {

    /**
     * Filled on the first successful lookup and then shared by all later calls.
     */
    public static Field leakedViewField;

    public static boolean fixEnabled = true;

    public static void fixLeak(Context context) {

        if (!fixEnabled) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[] {"mLastSrvView"};
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // getDeclaredField throws NoSuchFieldException when the field is absent; the catch
                // below swallows that and any access failure, so the call then does nothing.
                if (leakedViewField == null) {
                    leakedViewField = imm.getClass().getDeclaredField(param);
                }
                if (leakedViewField == null) {
                    fixEnabled = false;
                }
                if (leakedViewField != null) {
                    leakedViewField.setAccessible(true);
                    leakedViewField.set(imm, null);
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }
}
