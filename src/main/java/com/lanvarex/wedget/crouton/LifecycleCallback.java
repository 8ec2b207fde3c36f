/*
 * Callback interface whose two methods report when something has been displayed and when it has
 * been removed.
 */
package com.lanvarex.wedget.crouton;

public interface LifecycleCallback {

	void onDisplayed();

	void onRemoved();
}
