package com.quaranor.gstrates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens the way the app joins them: a click, then the activity that the click started.
 */
final class Screens {

	private Screens() {
	}

	/** The app's database, created on first use as the app creates it. */
	static PasswordDbAdapter db() {
		return new PasswordDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Clicks the view and starts the screen that the click asked for. */
	static Activity click(Activity screen, int viewId) throws Exception {
		screen.findViewById(viewId).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		Class<? extends Activity> target =
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(target, next).setup().get();
	}

	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}
}
