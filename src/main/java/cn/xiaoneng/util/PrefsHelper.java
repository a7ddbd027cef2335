package cn.xiaoneng.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class PrefsHelper {

    Context              context;
    SharedPreferences    prefs;
    SharedPreferences.Editor editor;

    public PrefsHelper(Context c, String prefName) {
        context = c;
        prefs = context.getSharedPreferences(prefName, context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Call to see if a shared preferences file exists
     * @param c
     * @param prefName
     * @return
     */
    public boolean prefsFileExists(Context c, String prefName) {
        // The path is hard-coded to the usual data directory, so it can be wrong for secondary
        // users or devices where app storage lives somewhere else.
        File f = new File("/data/data/" + c.getPackageName() + "/shared_prefs/" + prefName + ".xml");
        return f.exists();
    }

    /**
     * See if shared preferences contains a particular key
     * @param key
     * @return
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Put String in shared preferences
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        // A fresh editor is made for each write, and commit writes synchronously on the calling
        // thread.
        editor = prefs.edit();
        // Make sure not null
        if (value == null) value = "";
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Put boolean in shared preferences
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Get String back
     * @param key
     * @param defValue
     * @return
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Get string value or null if not exists
     * @param key
     * @return
     */
    public String getStringOrNull(String key) {
        return prefs.getString(key, null);
    }
    
    /**
     * Get boolean back
     * @param key
     * @return
     */
    public boolean getBoolean(String key) {
        // A missing key reads as false, the same as a stored false; call contains to tell the two
        // apart.
        return prefs.getBoolean(key, false);
    }
    
}
