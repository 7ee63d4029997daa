/*
 * Runs one set of checks against each of the four fan screens, which share the same layout ids and
 * player fields. Each test starts a resumed screen and clicks its buttons. It then reads the
 * screen's private "mediaPlayer" (fan sound) and "mp" (click sound) fields by reflection and
 * inspects their ShadowMediaPlayer state and the ViewFlipper that animates the fan frames.
 */
package com.Jalvinor.Zone.FanSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class FanScreenTest {
    /**
     * The runner builds one test instance per row. The name pattern labels each run with its
     * activity class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {NextActivity.class}, {BluActivity.class}, {OrangeActivity.class}, {PinkActivity.class}});
    }

    private final Class<? extends AppCompatActivity> screen;
    private ActivityController<? extends AppCompatActivity> controller;
    private AppCompatActivity activity;
    private ViewFlipper flipper;

    public FanScreenTest(Class<? extends AppCompatActivity> screen) {
        this.screen = screen;
    }

    /**
     * Runs before every test, so each one gets a fresh screen built through its resumed state.
     */
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo());
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        flipper = activity.findViewById(R.id.ViewFlipper);
    }

    /**
     * Reads a field by name, so the same check works on any of the four classes without casting to
     * them.
     */
    private MediaPlayer player(String field) {
        return ReflectionHelpers.getField(activity, field);
    }

    /**
     * Asserts the fan is running at one speed: the given raw sound is looping and playing, and the
     * flipper holds the given number of frames, is flipping, and uses the given interval in
     * milliseconds.
     */
    private void assertFan(int sound, int frames, int interval) {
        MediaPlayer fan = player("mediaPlayer");
        assertEquals(sound, shadowOf(fan).getSourceResId());
        assertTrue(fan.isPlaying());
        assertTrue(fan.isLooping());
        assertEquals(frames, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
        // ViewFlipper keeps its interval in the private mFlipInterval field, so it is read by
        // reflection.
        assertEquals(interval, (int) ReflectionHelpers.getField(flipper, "mFlipInterval"));
    }

    @Test
    public void showsTheFanAndLoadsTheBanner() {
        // Before the fan is switched on, the flipper holds a single still frame.
        assertEquals(1, flipper.getChildCount());
        // A background on the banner shows that loadAd was called on it.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void toggleTurnsTheFanOnAndOff() {
        activity.findViewById(R.id.toggleButton2).performClick();
        assertFan(R.raw.box_fan, 4, 100);
        MediaPlayer click = player("mp");
        assertEquals(R.raw.btn_sound, shadowOf(click).getSourceResId());
        assertTrue(click.isPlaying());

        // The second click stops the animation and pauses the sound but keeps the same player.
        activity.findViewById(R.id.toggleButton2).performClick();
        assertFalse(flipper.isFlipping());
        MediaPlayer fan = player("mediaPlayer");
        assertFalse(fan.isPlaying());

        // The third click must leave both the fan and click players released (END).
        activity.findViewById(R.id.toggleButton2).performClick();
        assertEquals(State.END, shadowOf(fan).getState());
        assertEquals(State.END, shadowOf(click).getState());
    }

    @Test
    public void increaseStepsThroughTheSpeedsOnlyWhileTheFanIsOn() {
        // Increase before the fan is on creates no player and adds no frames.
        activity.findViewById(R.id.increasehumidity).performClick();
        assertNull(player("mediaPlayer"));
        assertEquals(1, flipper.getChildCount());

        activity.findViewById(R.id.toggleButton2).performClick();
        MediaPlayer boxFan = player("mediaPlayer");
        activity.findViewById(R.id.increasehumidity).performClick();
        // Each step must release the previous fan player before the next speed's player is built.
        assertEquals(State.END, shadowOf(boxFan).getState());
        assertFan(R.raw.medium, 10, 50);
        MediaPlayer medium = player("mediaPlayer");
        activity.findViewById(R.id.increasehumidity).performClick();
        assertEquals(State.END, shadowOf(medium).getState());
        // The top speed uses 22 frames with a flip interval of 0.
        assertFan(R.raw.med, 22, 0);
    }

    @Test
    public void leavingTheScreenStopsTheSoundAndClosingItReleasesThePlayers() {
        activity.findViewById(R.id.toggleButton2).performClick();
        // Pausing the screen must stop the fan sound.
        controller.pause();
        assertFalse(player("mediaPlayer").isPlaying());

        // Stop then destroy must release both players.
        controller.stop().destroy();
        assertEquals(State.END, shadowOf(player("mediaPlayer")).getState());
        assertEquals(State.END, shadowOf(player("mp")).getState());
    }
}
