/*
 * Shows the start layout and waits for its start button; a tap on it closes this screen and opens
 * the Gun2 screen.
 */
package com.valvolia.neon.weapon.war.gun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen. Its one button leads to the first gun screen.
 */
public class MainActivity extends Activity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.start).setOnClickListener(this);
	}

	public void onClick(View v) {
		// Only the start button is handled, and clicks from any other view do nothing.
		switch(v.getId()){
		case R.id.start:
			// Finishing first means this screen is not left under Gun2.
			this.finish();
			Intent gun = new Intent(this,Gun2.class);
			startActivity(gun);
			break;
		}
	}
}
