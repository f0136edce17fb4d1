/*
 * Launches MainActivity, checks that its button reads Start, and taps it. Gun2 must then be the
 * started activity, and the start screen must be finishing. The test then builds Gun2 from the
 * captured intent and checks that its gun view is shown.
 */
package com.valvolia.neon.weapon.war.gun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app at its launcher, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startButtonOpensGun2() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button start = main.findViewById(R.id.start);
		assertEquals("Start", start.getText().toString());

		start.performClick();

		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Gun2.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
		// Building Gun2 from the exact intent that was started shows that the intent can open the
		// screen.
		Gun2 gun = Robolectric.buildActivity(Gun2.class, next).setup().get();
		assertTrue(gun.findViewById(R.id.imageview_gun2_anim).isShown());
		// Prints a line naming both screens as a visible trace of the run.
		System.out.println("Started " + main.getTitle() + ": Start opened " + gun.getLocalClassName());
	}
}
