/*
 * Unlocks the paid features in return for watching a rewarded video ad. onCreate sets up Mobile
 * Ads, starts loading an ad and runs a 10-second countdown. When the countdown ends, a retry
 * button appears, plus a watch button if the ad is loaded; the watch button also appears as soon
 * as an ad loads. onRewarded only sets a flag, and activateApp's database write happens when
 * onRewardedVideoAdLeftApplication finds that flag set. Pause cancels the timer and resume
 * rebuilds it from the seconds last shown, and pause, resume and destroy are also forwarded to the
 * ad object.
 */
package com.quaranor.gstrates;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedAdActivity extends BaseActivity implements
		RewardedVideoAdListener {

	// Rewarded Video Ad ID
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
	private RewardedVideoAd mRewardedVideoAd;
	/**
	 * Countdown length in seconds; createTimer multiplies it by 1000.
	 */
	private static final long COUNTER_TIME = 10;
	/**
	 * Whole seconds left as last shown, rounded up; resumeCountdown restarts the timer from this
	 * value.
	 */
	private long mTimeRemaining;
	private Button mRetryButton, mShowVideoButton;
	/**
	 * Set by onFinish and cleared by startCountdown; onResume checks it together with
	 * mCountdownPaused.
	 */
	private boolean mCountdownOver;
	/**
	 * Set by pauseCountdown and cleared by resumeCountdown and startCountdown.
	 */
	private boolean mCountdownPaused;
	private CountDownTimer mCountDownTimer;
	/**
	 * Set to 1 by onRewarded and never cleared; activateApp runs only when
	 * onRewardedVideoAdLeftApplication finds it at 1.
	 */
	int rewarded = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewarded_ad);
		MobileAds.initialize(this, APP_ID);

		// Use an activity context to get the rewarded video instance.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		// The listener is set before the first load so that the load callbacks reach this
		// activity.
		mRewardedVideoAd.setRewardedVideoAdListener(this);

		loadRewardedVideoAd();

		mRetryButton = (Button) findViewById(R.id.retry_button);
		// Both buttons start hidden; onFinish reveals retry, and onFinish or
		// onRewardedVideoAdLoaded reveals watch.
		mRetryButton.setVisibility(View.INVISIBLE);
		mRetryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startCountdown(COUNTER_TIME);
			}
		});

		mShowVideoButton = (Button) findViewById(R.id.watch_video);
		mShowVideoButton.setVisibility(View.INVISIBLE);
		mShowVideoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showRewardedVideo();
			}
		});

		startCountdown(COUNTER_TIME);

	}

	@Override
	public void onPause() {
		super.onPause();
		pauseCountdown();
		mRewardedVideoAd.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate; mCountdownPaused is false then, so no second
		// timer starts.
		if (!mCountdownOver && mCountdownPaused) {
			resumeCountdown();
		}
		mRewardedVideoAd.resume(this);
	}

	@Override
	public void onDestroy() {
		// The timer is created in onCreate, so it is non-null here.
		mCountDownTimer.cancel();
		mRewardedVideoAd.destroy(this);
		super.onDestroy();
	}

	private void pauseCountdown() {
		// startCountdown in onCreate always creates the timer before the first onPause.
		mCountDownTimer.cancel();
		mCountdownPaused = true;
	}

	private void resumeCountdown() {
		createTimer(mTimeRemaining);
		mCountdownPaused = false;
	}

	private void loadRewardedVideoAd() {
		// Skips the request when an ad is already loaded, so repeated retries do not replace a
		// ready ad.
		if (!mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder()
					.build());
		}
	}

	private void activateApp() {

		// update setting in database
		int result = psdDbHelper.updateSetting(
				"free_version", "0");

		// Only a return of exactly 1 counts as success.
		if (result == 1) {
			// show success status
			Toast.makeText(context, getString(R.string.Msg_Free_Success),
					Toast.LENGTH_LONG).show();
			restartNotification();
		} else {
			Toast.makeText(context, getString(R.string.Msg_Something_Wrong),
					Toast.LENGTH_LONG).show();
		}
	}

	private void startCountdown(long time) {
		// Hide the retry button, load the ad, and start the timer.
		mRetryButton.setVisibility(View.INVISIBLE);
		mShowVideoButton.setVisibility(View.INVISIBLE);
		loadRewardedVideoAd();
		createTimer(time);
		mCountdownPaused = false;
		mCountdownOver = false;
	}

	private void createTimer(long time) {
		final TextView textView = (TextView) findViewById(R.id.timer);
		// Any running timer is cancelled first, so resume and retry never leave two timers writing
		// to the same text.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		// Ticks every 50 ms, so the displayed seconds change promptly.
		mCountDownTimer = new CountDownTimer(time * 1000, 50) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds up: 9,950 ms left gives 9 + 1 = 10 and 450 ms gives 1, so 0 is never
				// shown. Pausing at 3,200 ms stores 4, and the resumed timer then runs 4,000 ms.
				mTimeRemaining = ((millisUntilFinished / 1000) + 1);
				textView.setText("Video loading: " + mTimeRemaining + " sec");
			}

			@Override
			public void onFinish() {
				// The watch button appears only if the ad has loaded; retry always appears, and
				// mCountdownOver stops onResume from restarting the timer.
				if (mRewardedVideoAd.isLoaded()) {
					mShowVideoButton.setVisibility(View.VISIBLE);
				}
				mRetryButton.setVisibility(View.VISIBLE);
				mCountdownOver = true;
			}
		};
		mCountDownTimer.start();
	}

	private void showRewardedVideo() {
		// The button is hidden even when show is skipped; it comes back on the next
		// onRewardedVideoAdLoaded or onFinish.
		mShowVideoButton.setVisibility(View.INVISIBLE);

		if (mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		Toast.makeText(this, "Video Left Application",Toast.LENGTH_SHORT).show();
		// Activation happens only if the reward arrived before the app was left; closing the ad
		// never activates.
		if (rewarded == 1) {
			activateApp();
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		Toast.makeText(this, "Video Closed",Toast.LENGTH_SHORT).show();
		// Starts loading the next ad once this one is closed.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Toast.makeText(this, "Video Failed To Load",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Toast.makeText(this, "Video Loaded", Toast.LENGTH_SHORT).show();
		// Reveals the watch button as soon as an ad loads, even mid-countdown.
		mShowVideoButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRewardedVideoAdOpened() {
		Toast.makeText(this, "Video Opened",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewarded(RewardItem reward) {
		Toast.makeText(this, "Video Finished",Toast.LENGTH_SHORT).show();
		rewarded = 1;
	}

	@Override
	public void onRewardedVideoStarted() {
		Toast.makeText(this, "Video Started",Toast.LENGTH_SHORT).show();
	}
}
