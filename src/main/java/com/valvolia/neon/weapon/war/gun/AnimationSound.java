package com.valvolia.neon.weapon.war.gun;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound for a gun's burst.
 */
public class AnimationSound {
	MediaPlayer player;

	/**
	 * The player is made once per object, so after stopsound this object cannot play again.
	 */
	public AnimationSound(Context context, int rawResId){
		player = MediaPlayer.create(context, rawResId);
	}

	public void startsound(){
		player.start();
	}

	/** Stops the sound and releases the player. */
	public void stopsound(){
		player.stop();
		// A released MediaPlayer cannot be started again; a new burst needs a new AnimationSound.
		player.release();
	}
}
