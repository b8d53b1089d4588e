/*
 * Checks the music service's player through its whole life: prepared once the service is created,
 * playing in a loop after a start command, and released when the service is destroyed.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundsChoserTest {

    @Test
    public void playsLoopingOnceStartedAndReleasesWhenDestroyed() {
        // Robolectric's media player needs media info for each data source or it reports an error;
        // here every source gets a 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<SoundsChoser> controller = Robolectric.buildService(SoundsChoser.class).create();
        MediaPlayer player = controller.get().mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());

        // startCommand with flags 0 and start id 1 runs onStartCommand, which is where playback
        // begins.
        controller.startCommand(0, 1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        controller.destroy();
        // END is the state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
