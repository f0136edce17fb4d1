/*
 * Drives each of the four gun screens through Robolectric, reading their ids, sounds, waits and
 * neighbours from the SCREENS table. setUpSounds registers media info for every sound and records
 * whichever MediaPlayer is created last, so the firing test can inspect it. Tapping the gun must
 * hide both arrows, run its animation and play its sound. After its wait the screen must release
 * the player and restart itself. The arrows must open the neighbouring screens, and the back key
 * must ask for confirmation before closing.
 */
package com.valvolia.neon.weapon.war.gun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GunScreensTest {

	// Per screen: class, gun, back arrow, next arrow, sound, wait in ms, back target, next target.
	static final Object[][] SCREENS = {
		{Gun2.class, R.id.imageview_gun2_anim, R.id.back2, R.id.next2, R.raw.ak_47_short_burst, 700, MainActivity.class, Gun3.class},
		{Gun3.class, R.id.imageview_gun3_anim, R.id.back3, R.id.next3, R.raw.mp5, 700, Gun2.class, Gun4.class},
		{Gun4.class, R.id.imageview_gun4_anim, R.id.back4, R.id.next4, R.raw.gunshots_machine_gun_burst_001, 800, Gun3.class, Gun5.class},
		{Gun5.class, R.id.imageview_gun5_anim, R.id.back5, R.id.next5, R.raw.gunshots_machine_gun_burst_002, 750, Gun4.class, MainActivity.class},
	};

	/**
	 * Set by the create listener; each new player overwrites it, so it always refers to the latest
	 * one created.
	 */
	private MediaPlayer player;
	private ShadowMediaPlayer sound;

	/**
	 * Sounds are keyed by an android.resource URI built from the app package and the raw id.
	 * setUpSounds registers under this key, and the firing test compares the player's data source
	 * with it.
	 */
	static DataSource soundOf(int rawId) {
		return DataSource.toDataSource("android.resource://com.valvolia.neon.weapon.war.gun/" + rawId);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Object[] screen) {
		// setup() runs create, start and resume, so views and listeners are ready when it returns.
		return Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
	}

	/**
	 * Passes only if an activity of the target class was started and the screen is finishing.
	 * getNextStartedActivity consumes that intent.
	 */
	static void assertLeavesFor(Activity screen, Object target) {
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(((Class<?>) target).getName(), started.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Before
	public void setUpSounds() {
		for (Object[] screen : SCREENS) {
			// The media info gives each sound a duration of 1000 ms and a preparation delay of 0.
			ShadowMediaPlayer.addMediaInfo(soundOf((Integer) screen[4]), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			player = created;
			sound = shadow;
		});
	}

	@Test
	public void tapOnGunFiresItThenRestartsTheScreen() throws InterruptedException {
		for (Object[] screen : SCREENS) {
			Activity gunScreen = open(screen);
			View gun = gunScreen.findViewById((Integer) screen[1]);

			gun.performClick();

			assertEquals(View.GONE, gunScreen.findViewById((Integer) screen[2]).getVisibility());
			assertEquals(View.GONE, gunScreen.findViewById((Integer) screen[3]).getVisibility());
			assertFalse(gun.isClickable());
			assertTrue(((AnimationDrawable) gun.getBackground()).isRunning());
			assertEquals(soundOf((Integer) screen[4]), sound.getDataSource());
			assertTrue(player.isPlaying());

			// Sleeping the wait minus 150 ms (for Gun2, 700 - 150 = 550 ms) checks that the screen
			// has not left too early.
			Thread.sleep((Integer) screen[5] - 150);
			assertFalse(gunScreen.isFinishing());
			// Then polls every 20 ms, for up to 5 seconds, until the restart intent appears.
			long deadline = System.currentTimeMillis() + 5000;
			while (shadowOf(gunScreen).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
				Thread.sleep(20);
			}
			// END means the player was released.
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
			// The target is the row's own class, so the screen restarts itself.
			assertLeavesFor(gunScreen, screen[0]);
		}
	}

	@Test
	public void arrowsLeadToTheNeighbours() {
		for (Object[] screen : SCREENS) {
			Activity gunScreen = open(screen);
			gunScreen.findViewById((Integer) screen[2]).performClick();
			// Index 6 is the back target, so Gun2 leads back to MainActivity, and index 7 is the
			// next target, so Gun5 leads on to MainActivity.
			assertLeavesFor(gunScreen, screen[6]);

			gunScreen = open(screen);
			gunScreen.findViewById((Integer) screen[3]).performClick();
			assertLeavesFor(gunScreen, screen[7]);
		}
	}

	@Test
	public void backKeyAsksBeforeExit() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		for (Object[] screen : SCREENS) {
			Activity gunScreen = open(screen);

			// A true result means the back key was consumed.
			assertTrue(gunScreen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Please Confirm", shadowOf(dialog).getTitle().toString());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// Idling the main looper runs the click work the dialog has queued.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(gunScreen.isFinishing());

			gunScreen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(gunScreen.isFinishing());

			// Other keys are not consumed, so onKeyDown returns false.
			assertFalse(gunScreen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		}
	}
}
