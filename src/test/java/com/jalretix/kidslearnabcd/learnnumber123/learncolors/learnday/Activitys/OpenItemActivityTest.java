package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys;

import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.MainPageActivityTest.soundsService;
import static com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.InformationActivityTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services.SoundsChoser;
import com.komai.kidslearningapp1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenItemActivityTest {

    private static OpenItemActivity open(int category, int position) {
        return Robolectric.buildActivity(OpenItemActivity.class, tapItem(category, position)).setup().get();
    }

    /** Starts the newest speech engine as the host would, and returns what it said. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void viewerSpeaksTheItemAndStepsThroughTheSet() {
        OpenItemActivity activity = open(10, 0);
        assertEquals(SoundsChoser.class.getName(), soundsService(shadowOf(activity.getApplication()).getNextStoppedService()));
        assertEquals("January", spoken());

        activity.findViewById(R.id.forward_btn).performClick();
        assertEquals("February", spoken());
        activity.findViewById(R.id.backward_btn).performClick();
        assertEquals("January", spoken());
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
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        long now = AnimationUtils.currentAnimationTimeMillis();
        Animation previous = null;
        for (int step = 0; step < 3; step++) {
            Animation animation = center.getAnimation();
            assertNotSame(previous, animation);
            previous = animation;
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
        OpenItemActivity activity = open(10, 11);
        assertEquals("December", spoken());
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.findViewById(R.id.forward_btn).performClick();
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());

        activity = open(10, 0);
        last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        activity.findViewById(R.id.backward_btn).performClick();
        assertSame(last, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }
}
