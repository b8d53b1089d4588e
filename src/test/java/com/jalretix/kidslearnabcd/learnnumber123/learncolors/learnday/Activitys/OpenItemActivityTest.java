/*
 * Tests the item viewer, opened with the exact intent a grid tap sends. It stops the background
 * music, speaks each item by text to speech with a fresh engine at every step, shows a different
 * picture for each item, hides navigation during its opening animations, and stops at both ends of
 * the set. spoken() plays the host's part by reporting a successful engine start, which is what
 * makes the viewer speak.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.MainPageActivityTest.soundsService;
import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.InformationActivityTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.komai.kidslearningapp1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenItemActivityTest {

    /**
     * Category and position go through the real dashboard and grid taps, so the position must be a
     * cell the grid can reach.
     */
    private static OpenItemActivity open(int category, int position) {
        return Robolectric.buildActivity(OpenItemActivity.class, tapItem(category, position)).setup().get();
    }

    /** Starts the newest speech engine as the host would, and returns what it said. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric never calls the init listener by itself, so the test fires it here and then
        // reads the text spoken in response.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** The centre colour of the picture in the viewer, once Picasso has loaded it. */
    private static int picture(OpenItemActivity activity) throws InterruptedException {
        ImageView center = activity.findViewById(R.id.center_img);
        // Picasso loads off the main thread, so each round sleeps 10 ms for its worker and runs 50
        // ms of main looper for the delivery, for up to 500 rounds, about 5 s of real time; if the
        // image is still empty, the call below throws.
        for (int wait = 0; wait < 500 && center.getDrawable() == null; wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // The colour at (32, 32) stands for the whole picture, so two pictures that share a colour
        // there count as the same.
        return ((BitmapDrawable) center.getDrawable()).getBitmap().getPixel(32, 32);
    }

    @Test
    public void viewerSpeaksTheItemAndStepsThroughTheSet() {
        // Category 10 is the months image on the dashboard, and position 0 speaks January.
        ActivityController<OpenItemActivity> controller = Robolectric.buildActivity(OpenItemActivity.class, tapItem(10, 0)).setup();
        OpenItemActivity activity = controller.get();
        // Opening the viewer stops the music service.
        assertEquals(SoundsChoser.class.getName(), soundsService(shadowOf(activity.getApplication()).getNextStoppedService()));
        assertEquals("January", spoken());
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();

        activity.findViewById(R.id.forward_btn).performClick();
        // Stepping shuts down the previous engine before a new one speaks.
        assertTrue(shadowOf(first).isShutdown());
        assertEquals("February", spoken());
        activity.findViewById(R.id.backward_btn).performClick();
        assertEquals("January", spoken());
        controller.destroy();
        // Destroying the activity shuts down the current engine.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void eachStepShowsAPictureOfItsOwn() throws InterruptedException {
        // Pairs of category and item count: category 2 has 50 items, as in the grid test, and
        // category 8 has 29.
        int[][] categoryAndSize = {{2, 50}, {8, 29}};
        for (int[] set : categoryAndSize) {
            OpenItemActivity activity = open(set[0], 0);
            HashSet<Integer> shown = new HashSet<>();
            for (int i = 0; i < set[1]; i++) {
                // HashSet.add returns false for a colour already seen, so the message names the
                // first item whose picture repeats an earlier one.
                assertTrue("item " + i, shown.add(picture(activity)));
                activity.findViewById(R.id.forward_btn).performClick();
            }
        }
    }

    @Test
    public void navigationHiddenFromZoomOutUntilWiggleEnds() {
        Intent intent = tapItem(3, 2);
        // Frames wait for the clock from here; each animation is driven below as the renderer would.
        ShadowChoreographer.setPaused(true);
        OpenItemActivity activity = Robolectric.buildActivity(OpenItemActivity.class, intent).setup().get();
        View center = activity.findViewById(R.id.center_img);
        View back = activity.findViewById(R.id.backward_btn);
        View forward = activity.findViewById(R.id.forward_btn);
        // A second of looper time runs the queued work while frames stay paused, so the animations
        // advance only through the manual getTransformation calls below.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // now starts from the animation clock, and each loop moves it on by 1000 ms until the
        // animation ends.
        long now = AnimationUtils.currentAnimationTimeMillis();
        Animation previous = null;
        // Three animations run in turn on the centre image; each must be a new object and leave
        // both buttons gone at its start, and the buttons show only after the third one ends.
        for (int step = 0; step < 3; step++) {
            Animation animation = center.getAnimation();
            assertNotSame(previous, animation);
            previous = animation;
            // The first getTransformation call starts the animation at now.
            animation.getTransformation(now, new Transformation());
            assertEquals(View.GONE, back.getVisibility());
            assertEquals(View.GONE, forward.getVisibility());
            while (!animation.hasEnded())
                animation.getTransformation(now += 1000, new Transformation());
        }
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, forward.getVisibility());
    }

    @Test
    public void forwardStopsAtTheLastItemAndBackAtTheFirstWithoutReplaying() {
        // Position 11 is the last item; forward there creates no new engine, so nothing is spoken
        // again.
        OpenItemActivity activity = open(10, 11);
        assertEquals("December", spoken());
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.findViewById(R.id.forward_btn).performClick();
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Position 0 is the first item; back must likewise keep the latest engine.
        activity = open(10, 0);
        last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.findViewById(R.id.backward_btn).performClick();
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
