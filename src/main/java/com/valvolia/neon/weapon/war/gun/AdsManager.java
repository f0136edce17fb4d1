/*
 * Wraps one interstitial ad: setInterstitialAd builds it from the ad_unit_id string resource,
 * attaches the caller's listener and starts loading, after which requestNewInterstitial can load
 * it again.
 */
package com.valvolia.neon.weapon.war.gun;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
	Context context;
    public InterstitialAd mInterstitialAd;
	
	public AdsManager(Context context){
		this.context=context;
	}
	
	public void setInterstitialAd(AdListener ad) {
		mInterstitialAd = new InterstitialAd(context);
		String adUnitId = context.getString(R.string.ad_unit_id);
	    mInterstitialAd.setAdUnitId(adUnitId);
	    mInterstitialAd.setAdListener(ad);
	    requestNewInterstitial();
	}
	
	/**
	 * Needs setInterstitialAd to have run first, or mInterstitialAd is still null here.
	 */
	public void requestNewInterstitial() {
	     AdRequest adRequest = new AdRequest.Builder().build();
	     mInterstitialAd.loadAd(adRequest);
	}

}
