/*
 * Follows the chain of screens from the launch intent. Each activity is built and resumed with the
 * intent that started it, its visible views are printed, and three seconds of looper time pass;
 * then the activity it started, if any, is built next. The loop ends when a screen starts nothing
 * within that time.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric, its host here, as Android would: the launcher's activity, then
 * each activity it asks for, printing what every screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and then
        // the loop never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // Three seconds reaches the splash's 3000 ms delay, which FirstPageActivityTest shows
            // is enough for it to start the main page.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with all its children, since isShown checks the view and
        // its ancestors.
        if (!view.isShown())
            return;
        // getResourceEntryName is called only for ids in the app's own resource package, whose top
        // byte is 0x7f, because an id that the resources do not hold would make it throw.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String words = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : null;
        if (id != null || words != null)
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " " + id : "") + (words != null ? " " + words : ""));
        // Children are indented one step further only under a named view, so unnamed wrapper
        // layouts do not deepen the printed tree.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + (id != null ? "  " : ""));
    }
}
