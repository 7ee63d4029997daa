/*
 * Checks the menu screen: its launcher entry, four fan images and banner. It also checks how each
 * image click starts a fan screen alongside two interstitial ads, a Google one for blue and yellow
 * and an Audience Network one for orange and pink. In these ad classes loadAd succeeds at once,
 * and show() on a loaded ad clears the loaded flag and fires the close or dismiss callback
 * immediately.
 */
package com.Jalvinor.Zone.FanSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own resumed menu.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    /**
     * The click must be handled and start exactly one activity, of the given class. The null check
     * rules out a second start.
     */
    private void assertOpensOnce(int imageId, Class<? extends Activity> screen) {
        assertTrue(main.findViewById(imageId).performClick());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startsOnTheMenuWithFourFansAndABanner() {
        // The package's launch intent must resolve to this menu.
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(main.getSupportActionBar());
        for (int id : new int[] {R.id.imageblue, R.id.yellowid, R.id.orangeid, R.id.pinkid}) {
            assertNotNull(((ImageView) main.findViewById(id)).getDrawable());
        }
        assertNotNull(main.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void blueAndYellowOpenTheirScreenThenShowTheInterstitialAndLoadTheNext() {
        // The first blue and yellow clicks open their screens, and afterwards a Google
        // interstitial is loaded.
        assertOpensOnce(R.id.imageblue, NextActivity.class);
        assertOpensOnce(R.id.yellowid, BluActivity.class);
        assertTrue(main.mInterstitialAd.isLoaded());

        // A one-element array lets the anonymous listener count closes.
        final int[] closed = {0};
        main.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        // Yellow with a loaded ad shows it, which closes at once and bumps the count to 1.
        assertOpensOnce(R.id.yellowid, BluActivity.class);
        assertEquals(1, closed[0]);
        assertOpensOnce(R.id.imageblue, NextActivity.class);
        // The count stays at 1: show() only reports closing for a loaded ad, and main's own
        // listener has been replaced by the counter.
        assertEquals(1, closed[0]);
    }

    @Test
    public void orangeAndPinkOpenTheirScreenOnceTheShownInterstitialIsDismissed() {
        InterstitialAd shown = main.fabInterstitialAd;
        assertOpensOnce(R.id.orangeid, OrangeActivity.class);
        // Showing the ad cleared its loaded flag, and main must then hold a different, loaded
        // instance.
        assertFalse(shown.isAdLoaded());
        assertNotSame(shown, main.fabInterstitialAd);
        assertTrue(main.fabInterstitialAd.isAdLoaded());
        assertOpensOnce(R.id.pinkid, PinkActivity.class);
        assertOpensOnce(R.id.orangeid, OrangeActivity.class);
    }

    @Test
    public void orangeAndPinkOpenAtOnceWithoutALoadedInterstitial() {
        // Destroying clears the loaded flag, so the click must open the screen without showing an
        // ad.
        main.fabInterstitialAd.destroy();
        assertOpensOnce(R.id.pinkid, PinkActivity.class);
        assertTrue(main.fabInterstitialAd.isAdLoaded());
        main.fabInterstitialAd.destroy();
        assertOpensOnce(R.id.orangeid, OrangeActivity.class);
    }

    @Test
    public void destroyingTheMenuDestroysItsInterstitial() {
        InterstitialAd ad = main.fabInterstitialAd;
        // Running the menu through to destroy must clear the ad's loaded flag.
        controller.pause().stop().destroy();
        assertFalse(ad.isAdLoaded());
    }
}
