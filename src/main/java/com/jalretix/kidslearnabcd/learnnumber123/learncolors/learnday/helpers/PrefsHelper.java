/*
 * Static wrappers read and write values by key in the app's default SharedPreferences. Missing
 * boolean keys read as true, so the music flag counts as on until it is stored as false.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper
{
    //true when the music preference has been turned off

    public static boolean isMusicMuted(Context context) {
        // A missing "music" key reads as true, so the result is false on a fresh install.
        return !getBooleanPref(context, "music");
    }

    public static boolean getBooleanPref(Context context, String key)
    {
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key,true);
    }

    //set the shared preference boolean
    public static void putBooleanPref(Context context, String key,boolean value)
    {
        SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        editor.commit();
    }

    //returns the long shared preference value
    public static long getLongPref(String preferenceKey,Context context)
    {
        SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as 0.
        return prefs.getLong(preferenceKey,0);
    }
    /**
     * 1000 * 20 = 20000 ms, or 20 seconds; the field is public, static and not final, so any
     * caller can change it.
     */
    public static long adIntervalMillis = 1000 * 20;


}
