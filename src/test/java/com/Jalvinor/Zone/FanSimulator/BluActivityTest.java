/*
 * Checks that pressing back on the yellow fan screen releases its running fan player, clears the
 * field that held it and finishes the activity.
 */
package com.Jalvinor.Zone.FanSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class BluActivityTest {
    @Test
    public void backKeyReleasesThePlayerAndLeaves() {
        // An empty MediaInfo for every data source lets ShadowMediaPlayer accept the raw sound
        // resources the activity plays.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo());
        BluActivity activity = Robolectric.buildActivity(BluActivity.class).setup().get();
        activity.findViewById(R.id.toggleButton2).performClick();
        // The player is kept here because the back press is expected to null the field.
        MediaPlayer fan = activity.mediaPlayer;

        // A full press, key down then key up, is sent so both halves of the back key reach the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(State.END, shadowOf(fan).getState());
        assertNull(activity.mediaPlayer);
        assertTrue(activity.isFinishing());
    }
}
