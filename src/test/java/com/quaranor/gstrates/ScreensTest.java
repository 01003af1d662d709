/*
 * Checks navigation and the free or premium differences that the screens share. The tests cover
 * splash to home, each home button to its lookup, the share and rate intents, the options menu
 * items and the banner. Screens.click follows the intent a view started, so a test can assert the
 * type of the screen it reached. Premium cases write free_version "0" before starting a screen,
 * because BaseActivity reads it only in onCreate.
 */
package com.quaranor.gstrates;

import static com.quaranor.gstrates.Screens.click;
import static com.quaranor.gstrates.Screens.db;
import static com.quaranor.gstrates.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashOkOpensTheHomeScreen() throws Exception {
		assertTrue(click(start(SplashScreenActivity.class), R.id.btnOK) instanceof MainActivity);
	}

	@Test
	public void homeButtonsOpenEveryLookup() throws Exception {
		Activity home = start(MainActivity.class);

		// One home screen serves all six clicks; each click starts a new screen from the intent it
		// queued.
		assertTrue(click(home, R.id.btnChapters) instanceof SelectChapterActivity);
		assertTrue(click(home, R.id.btnPercentages) instanceof SelectPercentageActivity);
		assertTrue(click(home, R.id.btnSearchProducts) instanceof SearchProductsActivity);
		assertTrue(click(home, R.id.btnServicePercentages) instanceof SelectServicePercentageActivity);
		assertTrue(click(home, R.id.btnITC) instanceof SelectITCActivity);
		assertTrue(click(home, R.id.btnCess) instanceof SelectProductCategoryActivity);
	}

	@Test
	public void aboutAndHelpShareAndRate() {
		for (Class<? extends Activity> screen : java.util.Arrays.asList(AboutApplicationActivity.class,
				ApplicationHelpActivity.class)) {
			Activity activity = start(screen);

			activity.findViewById(R.id.btnShareIt).performClick();
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			// createChooser puts the send intent in EXTRA_INTENT of an ACTION_CHOOSER intent, so
			// the subject and text are read from inside it.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(Intent.ACTION_SEND, share.getAction());
			// The shared text ends with the store link built from PACKAGE_NAME.
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.quaranor.gstrates"));

			activity.findViewById(R.id.btnRateIt).performClick();
			Intent rate = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, rate.getAction());
			// Rating opens the market URI built from the same package name.
			assertEquals("market://details?id=com.quaranor.gstrates", rate.getDataString());
		}
	}

	@Test
	public void menuOpensAboutHelpAndActivate() {
		Activity home = start(MainActivity.class);

		// clickMenuItem returns the result of onOptionsItemSelected, so true means accessMenu
		// handled the id.
		assertTrue(shadowOf(home).clickMenuItem(R.id.menuAbout));
		assertEquals(AboutApplicationActivity.class.getName(), nextScreen(home));
		assertTrue(shadowOf(home).clickMenuItem(R.id.menuHelp));
		assertEquals(ApplicationHelpActivity.class.getName(), nextScreen(home));
		assertTrue(shadowOf(home).clickMenuItem(R.id.menuActivate));
		assertEquals(ActivateItActivity.class.getName(), nextScreen(home));
	}

	@Test
	public void activateIsInTheMenuOfTheFreeCopyOnly() {
		// The free copy keeps Activate visible. For premium only Activate is hidden, and About
		// stays.
		assertTrue(optionsMenu(start(SelectITCActivity.class)).findItem(R.id.menuActivate).isVisible());

		db().updateSetting(PasswordDbAdapter.KEY_FREE_VERSION, "0");
		Menu premium = optionsMenu(start(SelectITCActivity.class));
		assertFalse(premium.findItem(R.id.menuActivate).isVisible());
		assertTrue(premium.findItem(R.id.menuAbout).isVisible());
	}

	@Test
	public void bannerShowsInTheFreeCopyOnly() {
		// For the free copy showAd loads a request and leaves the banner visible; for premium it
		// sets the banner to GONE.
		assertEquals(View.VISIBLE, start(MainActivity.class).findViewById(R.id.adView).getVisibility());

		db().updateSetting(PasswordDbAdapter.KEY_FREE_VERSION, "0");
		assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.adView).getVisibility());
	}

	private static String nextScreen(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * onCreateOptionsMenu is called directly on a RoboMenu, so the returned menu already reflects
	 * menuDisplayControl.
	 */
	private static Menu optionsMenu(Activity screen) {
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		return menu;
	}
}
