/*
 * Checks the splash screen under Robolectric: once it is set up, it has written the first-time
 * flag as true, and only when the main looper has run a full 3000 ms does it start the main page
 * and finish itself.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FirstPageActivityTest {

    @Test
    public void splashStoresFirstTimeAndOpensMainPageAfterThreeSeconds() {
        // Frames wait for the clock, so only the splash's own delay moves time on.
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start and resume, so the flag must already be written by then;
        // reading it with default false means a missing key fails the assert.
        Activity splash = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        assertTrue(splash.getSharedPreferences("first_time", Context.MODE_PRIVATE).getBoolean("firstTime", false));

        // 2999 ms is one short of the delay, so nothing has started yet; the next 1 ms reaches it
        // exactly, which pins the delay at 3000 ms rather than anything shorter or longer.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
