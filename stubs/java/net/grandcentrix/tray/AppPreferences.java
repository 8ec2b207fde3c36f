// Stand-in for Tray (net.grandcentrix.tray) AppPreferences: the app-wide preference module.
package net.grandcentrix.tray;

import android.content.Context;

import net.grandcentrix.tray.core.AbstractTrayPreference;
import net.grandcentrix.tray.provider.ContentProviderStorage;

public class AppPreferences extends AbstractTrayPreference<ContentProviderStorage> {

    public AppPreferences(Context context) {
        // SharedPreferences here, unlike Tray's ContentProvider-backed storage.
        super(new ContentProviderStorage(context, context.getApplicationContext().getPackageName()));
    }
}
