// Stand-in for Tray (net.grandcentrix.tray) AbstractTrayPreference: Preferences whose items are TrayItems.
package net.grandcentrix.tray.core;

import net.grandcentrix.tray.provider.ContentProviderStorage;

public abstract class AbstractTrayPreference<S extends ContentProviderStorage> extends Preferences<TrayItem, S> {

    protected AbstractTrayPreference(S storage) {
        super(storage);
    }
}
