/*
 * Splash screen that shows its layout for about one second and then opens GameMainActivity. A
 * worker thread started in onCreate sleeps, then calls goBack, which starts the main screen and
 * finishes the splash; onDestroy interrupts that thread. animate loads eight suit images and
 * drives them with translate and fade animations sized from the screen height.
 */
package com.altafen.iitb.judgement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.app.NavUtils;

public class SplashActivity extends Activity {

	private ImageView iv,iv2,iv3,iv4,iv5,iv6,iv7,iv8;
	/**
	 * Kept as a field so onDestroy can interrupt the pending wait.
	 */
	private Thread closeSplash;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Runs off the UI thread so the wait does not block drawing. Closing the splash interrupts
		// the sleep; the exception is swallowed and the main screen is not opened.
		closeSplash = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000); 
                    goBack();
                } catch (Exception e) {
                }
            }
        };
        closeSplash.start();
 
	}

	@Override
	protected void onDestroy() {
		// Interrupting a thread that has already finished has no effect, so this call also runs
		// after the normal hand-off.
		closeSplash.interrupt();
		super.onDestroy();
	}

	/**
	 * finish removes the splash from the back stack, so pressing back on the main screen does not
	 * return here.
	 */
	private void goBack(){
		Intent i = new Intent(getBaseContext(),GameMainActivity.class);
		startActivity(i);
		finish();
	}
	private void animate(){
		iv=(ImageView) findViewById(R.id.iv_splash_11);
		iv2=(ImageView) findViewById(R.id.iv_splash_12);
		iv3=(ImageView) findViewById(R.id.iv_splash_13);
		iv4=(ImageView) findViewById(R.id.iv_splash_14);
		iv5=(ImageView) findViewById(R.id.iv_splash_15);
		iv6=(ImageView) findViewById(R.id.iv_splash_16);
		iv7=(ImageView) findViewById(R.id.iv_splash_17);
		iv8=(ImageView) findViewById(R.id.iv_splash_18);
		iv.setImageResource(R.drawable.c_t);
		iv2.setImageResource(R.drawable.d_t);
		iv3.setImageResource(R.drawable.h_t);
		iv4.setImageResource(R.drawable.s_t);
		iv5.setImageResource(R.drawable.s_t);
		iv6.setImageResource(R.drawable.h_t);
		iv7.setImageResource(R.drawable.d_t);
		iv8.setImageResource(R.drawable.c_t);
		// Animation deltas are in pixels. On a 1920-pixel-high screen, toYDelta is 1920/2 = 960,
		// and integer division drops any odd pixel.
		int heightPixels = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
		float fromXDelta  =0;
		float toXDelta = 0;
		
		float  fromYDelta = 0;
		
		float toYDelta = heightPixels/2;
		final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		// Three identical half-screen drops that differ only by start offset (0, 1000 and 2000
		// ms), each lasting 3000 ms.
		TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta,fromYDelta, toYDelta);
		animation.setDuration(3000);
		animation.setStartOffset(0);
		
		TranslateAnimation animation1 = new TranslateAnimation(fromXDelta, toXDelta,fromYDelta, toYDelta);
		animation1.setDuration(3000);
		animation1.setStartOffset(1000);
		
		
		TranslateAnimation animation2 = new TranslateAnimation(fromXDelta, toXDelta,fromYDelta, toYDelta);
		animation2.setDuration(3000);
		animation2.setStartOffset(2000);
		// Passing true makes the children share the set's interpolator. fadeIn is added both here
		// and to set1, so the two sets use one instance.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(fadeIn);
		set.addAnimation(animation);
		set.addAnimation(animation1);
		set.addAnimation(animation2);
		
		// Starts a full screen height below and rises to the half-height line, for example from
		// 1920 to 960, restarting every 300 ms without end.
		final TranslateAnimation animation2_1 = new TranslateAnimation(0, 0,heightPixels, toYDelta);
		animation2_1.setRepeatMode(Animation.RESTART);
		animation2_1.setRepeatCount(Animation.INFINITE);
		animation2_1.setDuration(300);
		
		AnimationSet set1 = new AnimationSet(true);
				set1.addAnimation(animation2_1);
		set1.addAnimation(fadeIn);
		// This runs after fadeIn has joined both sets; they hold the same object, so the 3000 ms
		// duration and fill-after apply in both.
		fadeIn.setDuration(3000);
		fadeIn.setFillAfter(true);
		
		// Each startAnimation call replaces the view's current animation, so iv ends up running
		// animation2.
		iv.startAnimation(animation);
		iv.startAnimation(animation1);
		iv.startAnimation(animation2);
		iv2.startAnimation(set1);
		
		// The views alternate between set (the fading drops) and set1 (the repeating rise).
		iv3.startAnimation(set);
		iv4.startAnimation(set1);
		iv5.startAnimation(set);
		iv6.startAnimation(set1);
		iv7.startAnimation(set);
		iv8.startAnimation(set1);
		
		
	}
	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			// This ID represents the Home or Up button. Use NavUtils to allow
			// users to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
