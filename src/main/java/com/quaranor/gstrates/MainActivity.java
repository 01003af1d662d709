/*
 * Builds the home screen: once BaseActivity.onCreate has opened the database and read the free or
 * premium setting, it lays out the view and shows or hides the banner. It then binds six buttons,
 * each to start one lookup screen. The options menu hides Activate for a premium copy and sends
 * About, Help and Activate through accessMenu.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * The home screen: one button for each lookup.
 */
public class MainActivity extends BaseActivity {

	/**
	 * Binds the button with this id to open the given screen.
	 */
	private void openOnClick(int buttonId, final Class<?> screen) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// screen is read inside the anonymous listener, which is why the parameter is
				// final; context is the activity itself, set in BaseActivity.onCreate.
				startActivity(new Intent(context, screen));
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before showAd and openOnClick, because both look up their views
		// in it with findViewById.
		setContentView(R.layout.activity_main);
		showAd();

		openOnClick(R.id.btnChapters, SelectChapterActivity.class);
		openOnClick(R.id.btnPercentages, SelectPercentageActivity.class);
		openOnClick(R.id.btnSearchProducts, SearchProductsActivity.class);
		openOnClick(R.id.btnServicePercentages, SelectServicePercentageActivity.class);
		openOnClick(R.id.btnITC, SelectITCActivity.class);
		openOnClick(R.id.btnCess, SelectProductCategoryActivity.class);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		menuDisplayControl(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return accessMenu(item, psdDbHelper);
	}
}
