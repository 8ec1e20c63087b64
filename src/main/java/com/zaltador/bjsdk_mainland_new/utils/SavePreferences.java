/*
 * Opens a SharedPreferences file under the given name in private mode once, at construction, and
 * returns that same instance on every getPref call.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SavePreferences {
    private final String SharedPrefName;
    private SharedPreferences pref;

    public SavePreferences(Context context, String prefName) {
        this.SharedPrefName = prefName;
        pref = context.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);

    }

    public SharedPreferences getPref() {
        return pref;
    }
}
