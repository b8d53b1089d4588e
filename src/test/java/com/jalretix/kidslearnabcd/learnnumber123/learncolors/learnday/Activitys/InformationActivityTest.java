/*
 * Tests the category grid screen, opening it with the very intent that a dashboard tap produces,
 * so its extras match what the app really sends. The tests cover the grid's size and tap target,
 * the home button, the ad progress dialog, and the music service following resume and pause.
 * tapItem is reused by the item viewer's tests in the same way that tapCategory is reused here
 * from the dashboard test.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.MainPageActivityTest.assertAdProgressShownFor400Ms;
import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.MainPageActivityTest.soundsService;
import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.MainPageActivityTest.tapCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers.PrefsHelper;
import com.komai.kidslearningapp1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    /**
     * Builds a set-up grid for a category from 1 to 10; tapCategory indexes its image array with
     * category - 1, so 0 or 11 throws.
     */
    private static ActivityController<InformationActivity> open(int category) {
        return Robolectric.buildActivity(InformationActivity.class, tapCategory(category)).setup();
    }

    /** The intent that a tap on this cell of the category's grid sends. */
    static Intent tapItem(int category, int position) {
        InformationActivity activity = open(category).get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Scrolling first makes sure a holder exists for a position beyond the first screen, and
        // idling lets the RecyclerView lay it out; otherwise findViewHolderForAdapterPosition
        // returns null and the click throws.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridListsTheCategoryAndOpensTheTappedItem() {
        InformationActivity activity = open(2).get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Category 2 holds 50 items. The flag is read with default true and must come back false,
        // so by the end of setup the grid has stored it as false.
        assertEquals(50, grid.getAdapter().getItemCount());
        assertFalse(activity.getSharedPreferences("first_time", Context.MODE_PRIVATE).getBoolean("firstTime", true));

        // Idling lays out the children, so getChildAt(3) exists before it is clicked.
        ShadowLooper.idleMainLooper();
        grid.getChildAt(3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("typeStr"));
        // The position extra is a string, and it is compared with the tapped child's adapter
        // position rather than the literal 3.
        assertEquals("" + grid.getChildAdapterPosition(grid.getChildAt(3)), next.getStringExtra("position"));

        activity.findViewById(R.id.homeBtn).performClick();
        assertTrue(activity.isFinishing());

        // Uses a hand-built intent for category 11, which no dashboard image sends because
        // CATEGORY_IMAGES has ten entries; that grid holds 7 items.
        InformationActivity days = Robolectric.buildActivity(InformationActivity.class, new Intent().putExtra("typeStr", "11")).setup().get();
        assertEquals(7, ((RecyclerView) days.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void openingShowsAdmobInterstitialProgressFor400Ms() {
        Intent intent = tapCategory(1);
        // Frames wait for the clock from here, so the grid's animations do not run the 400 ms on.
        ShadowChoreographer.setPaused(true);
        // The grid is opened twice before the check; the helper then inspects the newest dialog
        // and requires every dialog shown to be gone 400 ms after it.
        Robolectric.buildActivity(InformationActivity.class, intent).setup();
        Robolectric.buildActivity(InformationActivity.class, intent).setup();
        assertAdProgressShownFor400Ms("Showing Ad");
    }

    @Test
    public void musicFollowsResumeAndPauseUnlessMuted() {
        Intent intent = tapCategory(3);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clears the service starts made by the dashboard that tapCategory built, so the next
        // started service is this grid's own.
        app.clearStartedServices();
        ActivityController<InformationActivity> controller = Robolectric.buildActivity(InformationActivity.class, intent).setup();
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStartedService()));
        controller.pause();
        assertEquals(SoundsChoser.class.getName(), soundsService(app.getNextStoppedService()));

        // With the music preference written as false, a further resume and pause must neither
        // start nor stop the service.
        PrefsHelper.putBooleanPref(controller.get(), "music", false);
        controller.resume().pause();
        assertNull(app.getNextStartedService());
        assertNull(app.getNextStoppedService());
    }
}
