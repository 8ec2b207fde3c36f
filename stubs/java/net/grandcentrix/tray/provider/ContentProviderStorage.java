// Stand-in for Tray (net.grandcentrix.tray) ContentProviderStorage: key-value storage of one module, kept in a private SharedPreferences file.
package net.grandcentrix.tray.provider;

import android.content.Context;
import android.content.SharedPreferences;

public class ContentProviderStorage {

    private final SharedPreferences preferences;

    public ContentProviderStorage(Context context, String module) {
        preferences = context.getApplicationContext().getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
