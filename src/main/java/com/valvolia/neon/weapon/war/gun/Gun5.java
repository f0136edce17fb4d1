/*
 * Drives the last weapon screen, after Gun4, whose forward arrow returns to the main screen.
 * Tapping the picture hides both arrows, plays the frame animation and a burst sound, and after
 * 750 ms a worker thread stops the sound and restarts the activity to reset it. onCreate loads a
 * banner and an AdsManager interstitial that is reloaded after each close. That interstitial is
 * shown on the forward path to MainActivity when it is loaded. The back key opens a confirmation
 * dialog whose Cancel button only dismisses it.
 */
package com.valvolia.neon.weapon.war.gun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Gun5 extends Activity implements View.OnClickListener{
	
	ImageView mImageViewFilling;
	Button start;
	Context context;
	AnimationSound asound;
    AdsManager adsManager;
	ImageView nxt,back;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gun5);
		
		AdView mAdView = findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		
		adsManager = new AdsManager(this);
		// The manager's interstitial starts loading as soon as the screen opens, and this listener
		// fetches another after every close.
		adsManager.setInterstitialAd(new AdListener(){
			@Override
			public void onAdClosed() {
				adsManager.requestNewInterstitial();
		}

		});
		
		mImageViewFilling = findViewById(R.id.imageview_gun5_anim);
		mImageViewFilling.setOnClickListener(this);
		
	    nxt=findViewById(R.id.next5);
		nxt.setOnClickListener(this);
		
		back=findViewById(R.id.back5);
		back.setOnClickListener(this);
		
	}
		
		public void animation(){
			nxt.setVisibility(View.GONE);
			back.setVisibility(View.GONE);
			
			// Removing the bitmap and click handling for the duration keeps the animation visible
			// on its own and blocks a second timer thread.
			mImageViewFilling.setImageBitmap(null);
			mImageViewFilling.setClickable(false);
			// A drawable that is not an animation-list would make the AnimationDrawable cast below
			// throw.
			mImageViewFilling.setBackgroundResource(R.drawable.gun5_list_filling);
			((AnimationDrawable)mImageViewFilling.getBackground()).start();
				  
			asound = new AnimationSound(this,R.raw.gunshots_machine_gun_burst_002);
			asound.startsound();
			
				
		}
		
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imageview_gun5_anim:
			animation();//starting the audio
			// The 750 ms wait happens on its own thread so the UI keeps animating; afterwards the
			// sound stops and a new Gun5 replaces this one with its arrows visible again.
			new Thread(new Runnable(){
				public void run(){
					try {
						Thread.sleep(750);
						asound.stopsound();
						// Returning early when already finishing prevents the timer from reopening
						// a screen the user has navigated away from.
						if (isFinishing()) return;
						finish();
						Intent refresh = new Intent(Gun5.this,Gun5.class);
						startActivity(refresh);
						
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
					
				}
			}).start();
			
			break;
			
			
		case R.id.back5:
			this.finish();
			Intent back = new Intent(this,Gun4.class);
			startActivity(back);
			break;	
		
		case R.id.next5:
			this.finish();
			Intent nxt = new Intent(this,MainActivity.class);
			startActivity(nxt);
			
	        // The ad shows only if it has loaded by now; otherwise the user returns to the main
	        // screen without one.
	        if (adsManager.mInterstitialAd.isLoaded()) {
	            adsManager.mInterstitialAd.show();
			}
			
			break;
		}
	}
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        // The back key is consumed so the dialog alone decides whether the screen closes.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	            // set title
	            alertDialogBuilder.setTitle("Please Confirm");

	            // set dialog message
	            alertDialogBuilder
	                    .setMessage("Thank you for using our app. "
	                            + "Are you sure you want to exit now?")
	                    .setPositiveButton("Yes",
	                    		new  DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                        	Gun5.this.finish();
	                        }
	                    })
	                    .setNegativeButton("Cancel",
	                    		new  DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            // Unlike the other weapon screens, Cancel here only closes the
	                            // dialog and requests no ad.
	                            dialog.dismiss();
	                        }
	                    });

	            alertDialogBuilder.show();
	            return true;
	        } else {
	            return super.onKeyDown(keyCode, event);
	        }

	    }

	 private void show_ad() {
		    if (mInterstitialAd.isLoaded()) {
		        mInterstitialAd.show();
		     }
		 }
	 private void showInterstitial() {
		    mInterstitialAd.setAdListener(new AdListener() {
		            public void onAdClosed() {
		            	
		            }
		            @Override
		            public void onAdLoaded(){
		            	 if (mInterstitialAd.isLoaded()) {
		           	            mInterstitialAd.show();
		            	
		            }
		            	 mInterstitialAd.loadAd(new AdRequest.Builder().build());
		            }
		        });
		    // Begin loading your interstitial.
		    mInterstitialAd.loadAd(new AdRequest.Builder().build());
		 }
		


}
