/*
 * Checks the interstitial ad on each gun screen listed in GunScreensTest.SCREENS. On each screen
 * the banner view must be an AdView, and one arrow must show the ad. Tapping that arrow must call
 * show and then loadAd, so the ad is loaded again. The opposite arrow must never call show.
 */
package com.valvolia.neon.weapon.war.gun;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	// Per screen, the arrow (index into GunScreensTest.SCREENS rows) that shows the interstitial.
	static final int[] SHOWING_ARROW = {2, 3, 2, 3};

	/**
	 * Reads the screen's adsManager field by reflection and requires its interstitial to be loaded
	 * already. It then replaces the interstitial with a Mockito spy so later calls on it can be
	 * verified.
	 */
	static InterstitialAd spyOnInterstitial(Activity screen) throws ReflectiveOperationException {
		AdsManager ads = (AdsManager) screen.getClass().getDeclaredField("adsManager").get(screen);
		assertTrue(ads.mInterstitialAd.isLoaded());
		ads.mInterstitialAd = spy(ads.mInterstitialAd);
		return ads.mInterstitialAd;
	}

	@Test
	public void interstitialShowsOnItsArrowAndReloadsWhenClosed() throws ReflectiveOperationException {
		for (int i = 0; i < GunScreensTest.SCREENS.length; i++) {
			Object[] row = GunScreensTest.SCREENS[i];
			Activity screen = GunScreensTest.open(row);
			assertTrue(screen.findViewById(R.id.adView1) instanceof AdView);
			InterstitialAd ad = spyOnInterstitial(screen);

			screen.findViewById((Integer) row[SHOWING_ARROW[i]]).performClick();

			verify(ad).show();
			verify(ad).loadAd(any());
			// The reload after the ad closes must leave it ready for the next tap.
			assertTrue(ad.isLoaded());

			// The first screen has navigated away, so a fresh one is opened for the other arrow.
			screen = GunScreensTest.open(row);
			ad = spyOnInterstitial(screen);
			// Rows hold the back arrow at index 2 and the next arrow at index 3, so 5 minus the
			// showing arrow picks the other one: 5 - 2 = 3 and 5 - 3 = 2.
			screen.findViewById((Integer) row[5 - SHOWING_ARROW[i]]).performClick();
			verify(ad, never()).show();
		}
	}
}
