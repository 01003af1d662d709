package com.quaranor.gstrates;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

/**
 * Shared by every screen: the database helper, the free or premium setting, the banner, the trial
 * check, the options menu, and the share, rate and activation helpers.
 */
public class BaseActivity extends Activity {

	Context context;
	PasswordDbAdapter psdDbHelper;
	// PasswordDbAdapter.FREE for the free copy, 0 for premium
	int freeVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		psdDbHelper = new PasswordDbAdapter(this).open();
		freeVersion = Integer.parseInt(PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
	}

	public void showAd() {
		AdView adView = (AdView) findViewById(R.id.adView);
		if (freeVersion == PasswordDbAdapter.FREE) {
			adView.loadAd(new AdRequest.Builder().build());
		} else {
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends a free copy whose trial has ended to ActivateItActivity and closes this screen.
	 */
	public void validateLicenseDate() {
		if (freeVersion == PasswordDbAdapter.FREE && psdDbHelper.dateValidation()) {
			Toast.makeText(context, getString(R.string.Msg_Trial_Expired), Toast.LENGTH_LONG).show();
			startActivity(new Intent(context, ActivateItActivity.class));
			finish();
		}
	}

	public void menuDisplayControl(Menu menu) {
		if (freeVersion != PasswordDbAdapter.FREE) {
			menu.findItem(R.id.menuActivate).setVisible(false);
		}
	}

	public boolean accessMenu(MenuItem item, PasswordDbAdapter psdDbHelper) {
		switch (item.getItemId()) {
			case R.id.menuAbout:
				startActivity(new Intent(context, AboutApplicationActivity.class));
				return true;
			case R.id.menuHelp:
				startActivity(new Intent(context, ApplicationHelpActivity.class));
				return true;
			case R.id.menuActivate:
				startActivity(new Intent(context, ActivateItActivity.class));
				return true;
			default:
				return false;
		}
	}

	public void shareIt() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, PasswordDbAdapter.APPLICATION_NAME);
		share.putExtra(Intent.EXTRA_TEXT, PasswordDbAdapter.APPLICATION_NAME
				+ " - https://play.google.com/store/apps/details?id=" + PasswordDbAdapter.PACKAGE_NAME);
		startActivity(Intent.createChooser(share, getString(R.string.Share_It)));
	}

	public void rateIt() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + PasswordDbAdapter.PACKAGE_NAME)));
	}

	/**
	 * The offline licence rule: the code is the lower-cased email's hash, sign bit cleared,
	 * modulo 1000000. activationCode has already passed integerValidator.
	 */
	public boolean activateIt(String email, String activationCode) {
		int expected = (email.toLowerCase(Locale.ROOT).hashCode() & Integer.MAX_VALUE) % 1000000;
		return Integer.parseInt(activationCode) == expected;
	}

	/**
	 * Restarts the app from the splash screen, so every screen reads the new setting.
	 */
	public void restartNotification() {
		new AlertDialog.Builder(context)
				.setMessage(R.string.Msg_Restart)
				.setCancelable(false)
				.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, SplashScreenActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					}
				})
				.show();
	}

	public void showAutoActivation() {
		startActivity(new Intent(context, RewardedAdActivity.class));
	}
}
