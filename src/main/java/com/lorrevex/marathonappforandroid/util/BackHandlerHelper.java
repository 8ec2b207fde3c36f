/*
 * Offers a back press to a fragment manager's fragments from last added to first and stops at the
 * first that takes it, returning true; the activity and fragment overloads only choose which
 * manager to walk.
 */
package com.lorrevex.marathonappforandroid.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import java.util.List;

/**
 * Offers a back press to the fragments that take it (BaseFragment.FragmentBackHandler), newest
 * first; only added, visible fragments are asked.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking backwards lets later fragments win; an empty list returns false, so the caller
        // does its own back action.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // Thanks to the && order, onBackPressed is called only on added, visible handlers; one
            // returning false lets earlier fragments be asked. Child fragments are not searched
            // here.
            if (child.isAdded() && child.isVisible() && child instanceof BaseFragment.FragmentBackHandler
                    && ((BaseFragment.FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
