package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ActivityUtils {

    // Called before super.onCreate: the screen gets no title and fills the whole display.
    public static void prepare(Activity activity) {
        // requestWindowFeature throws once content has been added, so this must run before
        // setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Reads an intent's string extra, such as "typeStr" or "position", as an int.
    public static int toInt(String value) {
        // Null or non-numeric text throws NumberFormatException.
        return Integer.parseInt(value);
    }
}
