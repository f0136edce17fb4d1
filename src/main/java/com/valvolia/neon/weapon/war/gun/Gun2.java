/*
 * Shows one animated weapon screen: tapping the picture plays a frame animation with a short burst
 * sound, then the screen relaunches itself to reset. The arrow buttons lead back to the main
 * screen or forward to the next weapon screen. onCreate loads a banner and hands an interstitial
 * to AdsManager, whose listener reloads a fresh ad after each one closes, so the back-arrow path
 * can show it once it is loaded. The hardware back key is intercepted with an exit confirmation
 * dialog. onCreate must run before any click, since onClick and animation use the views and
 * manager it sets up.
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

public class Gun2 extends Activity implements View.OnClickListener{
	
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
		
		setContentView(R.layout.gun2);
		
		AdView mAdView = findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());

		// setInterstitialAd creates the manager's own interstitial and starts its first load, so
		// adsManager.mInterstitialAd is non-null from here on.
		adsManager = new AdsManager(this);
		adsManager.setInterstitialAd(new AdListener(){
			@Override
			public void onAdClosed() {
				// Reloading after each close lets the next isLoaded check in onClick pass again.
				adsManager.requestNewInterstitial();
		}

		});
		mImageViewFilling = findViewById(R.id.imageview_gun2_anim);
		mImageViewFilling.setOnClickListener(this);
		
	    nxt=findViewById(R.id.next2);
		nxt.setOnClickListener(this);
		
		back=findViewById(R.id.back2);
		back.setOnClickListener(this);
		
		
		
	}
		
		public void animation(){
			nxt.setVisibility(View.GONE);
			back.setVisibility(View.GONE);
			
			// Clearing the bitmap leaves only the animated background visible, and disabling
			// clicks stops a second tap from starting another timer thread before the relaunch.
			mImageViewFilling.setImageBitmap(null);
			mImageViewFilling.setClickable(false);
			// The cast on the next line only works if this drawable is an animation-list; any
			// other drawable type throws ClassCastException there.
			mImageViewFilling.setBackgroundResource(R.drawable.gun2_list_filling);
			((AnimationDrawable)mImageViewFilling.getBackground()).start();
				  
			asound = new AnimationSound(this,R.raw.ak_47_short_burst);
			asound.startsound();
			
				
		}
		
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imageview_gun2_anim:
			animation();//starting the audio
			// The wait runs on its own thread so the UI thread keeps drawing the animation; after
			// 700 ms the sound stops and the activity replaces itself with a fresh copy, which
			// brings back the buttons and the tappable image.
			new Thread(new Runnable(){
				public void run(){
					try {
						Thread.sleep(700);
						asound.stopsound();
						// If the screen is already closing by another path, the relaunch is
						// skipped so it is not reopened; the sound has been stopped in either
						// case.
						if (isFinishing()) return;
						finish();
						Intent refresh = new Intent(Gun2.this,Gun2.class);
						startActivity(refresh);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
					
				}
			}).start();
			
			break;
			
			
		case R.id.back2:
			this.finish();
			Intent back = new Intent(this,MainActivity.class);
			startActivity(back);
		
	        // The ad is shown only once the manager has finished loading it; otherwise the user
	        // moves to the main screen with no ad.
	        if (adsManager.mInterstitialAd.isLoaded()) {
	            adsManager.mInterstitialAd.show();
			}
	    break;
		
		case R.id.next2:
			this.finish();
			Intent nxt = new Intent(this,Gun3.class);
			startActivity(nxt);
			break;	
		}
	}
		

	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        // Returning true consumes the back key, so the activity stays open unless Yes is
	        // chosen in the dialog.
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
	                        	Gun2.this.finish();
	                        }
	                    })
	                    .setNegativeButton("Cancel",
	                    		new  DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            dialog.dismiss();
	                            show_ad();
	                            showInterstitial();
	                        }
	                    });

	            alertDialogBuilder.show();
	            return true;
	        } else {
	            return super.onKeyDown(keyCode, event);
	        }

	    }

	 private void show_ad() {
		    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
		        mInterstitialAd.show();
		     }
		 }
	 private void showInterstitial() {
		    if (mInterstitialAd == null) {
		        return;
		    }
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
