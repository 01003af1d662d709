/*
 * Drives the licence paths through Robolectric. The tests cover activation form checks, a premium
 * copy sent from ActivateItActivity to the home screen, and the rewarded-video route that makes
 * the copy premium and restarts from the splash screen. They also cover the video-loading
 * countdown with its retry button and the trial-expiry check that lookup screens run as they
 * start. A test changes free_version or the expiry date through updateSetting before it starts the
 * screens that read them, because BaseActivity reads the setting once in onCreate.
 */
package com.quaranor.gstrates;

import static com.quaranor.gstrates.Screens.click;
import static com.quaranor.gstrates.Screens.db;
import static com.quaranor.gstrates.Screens.start;
import static com.quaranor.gstrates.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

	@Test
	public void activationChecksEmailThenCodeFormThenCode() {
		Activity activate = start(ActivateItActivity.class);

		// An incomplete email is rejected before the code is checked, even though "123" is a valid
		// integer.
		assertEquals(activate.getString(R.string.Msg_Enter_Valid_Email), activateWith(activate, "someone@", "123"));
		// With a valid email, "12a" fails the integer check and gets Msg_Wrong_code rather than
		// Msg_Invalid_Code.
		assertEquals(activate.getString(R.string.Msg_Wrong_code), activateWith(activate, "someone@example.com", "12a"));
		// activation codes are below 1000000
		assertEquals(activate.getString(R.string.Msg_Invalid_Code),
				activateWith(activate, "someone@example.com", "1000000"));
		// None of the three failed attempts changes the copy: free_version is still "1".
		assertEquals("1", PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
	}

	@Test
	public void premiumCopyIsSentFromActivateToTheHomeScreen() {
		// The setting is written before the screen starts, so its onCreate already sees a premium
		// copy.
		db().updateSetting(PasswordDbAdapter.KEY_FREE_VERSION, "0");
		Activity activate = start(ActivateItActivity.class);

		assertEquals(MainActivity.class.getName(),
				shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rewardThenLeavingTheAppActivatesAndRestarts() throws Exception {
		// The cast holds only because btnAutoActivate starts RewardedAdActivity, whose intent
		// click follows.
		RewardedAdActivity rewarded = (RewardedAdActivity) click(start(ActivateItActivity.class), R.id.btnAutoActivate);

		// the ad network calls back through the listener that the ad instance holds
		adListener(rewarded).onRewarded(new RewardItem() {
		});
		// The reward followed by leaving the app is what stores premium here; the next test leaves
		// the app without the reward.
		adListener(rewarded).onRewardedVideoAdLeftApplication();

		assertEquals("0", PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
		assertEquals(rewarded.getString(R.string.Msg_Free_Success), ShadowToast.getTextOfLatestToast());
		AlertDialog restart = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// AlertDialog delivers a button click through a posted message, so the main looper is
		// idled before the started intent is read.
		restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent splash = shadowOf(rewarded).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
		// Only the CLEAR_TASK bit is checked; restartNotification also sets NEW_TASK.
		assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}

	@Test
	public void leavingTheAppWithoutTheRewardStoresNothing() {
		// Without onRewarded first, leaving the app neither writes the setting nor shows the
		// restart dialog.
		start(RewardedAdActivity.class).onRewardedVideoAdLeftApplication();

		assertEquals("1", PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void countdownEndsWithRetryWhileNoVideoLoaded() {
		Activity rewarded = start(RewardedAdActivity.class);
		View retry = rewarded.findViewById(R.id.retry_button);
		View watch = rewarded.findViewById(R.id.watch_video);

		// The video ad's loadAd posts onRewardedVideoAdFailedToLoad to the main looper, and
		// isLoaded stays false. After 5 simulated seconds the failure toast has shown, the timer
		// still reads 5 sec and retry is hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Video Failed To Load", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, retry.getVisibility());
		assertEquals("Video loading: 5 sec", text(rewarded, R.id.timer));

		// Six more seconds, 11 in all, run the countdown out: retry appears, and the watch button
		// stays hidden because no video loaded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals(View.INVISIBLE, watch.getVisibility());

		// Pressing retry hides its own button straight away.
		retry.performClick();
		assertEquals(View.INVISIBLE, retry.getVisibility());
	}

	@Test
	public void freeCopyPastItsExpiryIsSentToActivate() {
		PasswordDbAdapter db = db();
		// Yesterday's date, in the dd/MM/yyyy form the expiry setting holds.
		db.updateSetting(PasswordDbAdapter.KEY_EXPIRY_DATE, dayFromToday(-1));
		Activity lookup = start(SelectChapterActivity.class);

		// The lookup screen checks the trial as it starts, so by the time start returns it is
		// finishing and has queued ActivateItActivity.
		assertTrue(lookup.isFinishing());
		assertEquals(ActivateItActivity.class.getName(),
				shadowOf(lookup).getNextStartedActivity().getComponent().getClassName());
		assertEquals(lookup.getString(R.string.Msg_Trial_Expired), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trialHoldsOnItsExpiryDayAndNeverEndsForPremium() {
		PasswordDbAdapter db = db();
		// Today's date is still inside the trial: expiry counts only after that day, so the screen
		// stays open.
		db.updateSetting(PasswordDbAdapter.KEY_EXPIRY_DATE, dayFromToday(0));
		assertFalse(start(SelectITCActivity.class).isFinishing());

		db.updateSetting(PasswordDbAdapter.KEY_EXPIRY_DATE, dayFromToday(-1));
		// A past date with premium set: the free-copy check comes first in validateLicenseDate, so
		// no screen is started.
		db.updateSetting(PasswordDbAdapter.KEY_FREE_VERSION, "0");
		Activity lookup = start(SelectPercentageActivity.class);
		assertFalse(lookup.isFinishing());
		assertNull(shadowOf(lookup).getNextStartedActivity());
	}

	/**
	 * Fills both fields, presses the button and returns the message the screen wrote to tvStatus.
	 */
	private static String activateWith(Activity activate, String email, String code) {
		((EditText) activate.findViewById(R.id.txtEmailId)).setText(email);
		((EditText) activate.findViewById(R.id.txtActivationCode)).setText(code);
		activate.findViewById(R.id.btnActivateIt).performClick();
		return text(activate, R.id.tvStatus);
	}

	private static RewardedVideoAdListener adListener(RewardedAdActivity rewarded) {
		// Reads the listener held by the private mRewardedVideoAd field, so the test can fire the
		// same callbacks the ad would.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(rewarded, "mRewardedVideoAd"), "listener");
	}

	private static String dayFromToday(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		// Formats in the default locale and time zone, giving the dd/MM/yyyy text that
		// KEY_EXPIRY_DATE holds; days shifts it from today, for example -1 gives yesterday.
		return new SimpleDateFormat("dd/MM/yyyy").format(day.getTime());
	}
}
