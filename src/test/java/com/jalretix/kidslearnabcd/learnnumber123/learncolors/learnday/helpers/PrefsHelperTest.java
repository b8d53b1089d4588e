/*
 * Checks that on a fresh application, where the music preference was never written, isMusicMuted
 * reports false, so music plays by default.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.helpers;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void unwrittenMusicPreferenceIsNotMuted() {
        assertFalse(PrefsHelper.isMusicMuted(RuntimeEnvironment.getApplication()));
    }
}
