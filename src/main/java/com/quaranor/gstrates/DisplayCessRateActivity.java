/*
 * Lists every cess rate stored for one category. The category is read from the system property
 * "category" instead of the intent, so it has to be in place before onCreate runs. Each row's
 * description, tariff and rate are appended into one string, which is shown in tvRate.
 */
package com.quaranor.gstrates;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class DisplayCessRateActivity extends BaseActivity {

	TextView tvRate=null;
	String category=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_rates);
		
		tvRate=(TextView)findViewById(R.id.tvRate);
		
		validateLicenseDate();
		showAd();
		
		// get the category
		category = System.getProperty("category");
		// Cleared first so that the view stays blank when the query returns null.
		tvRate.setText("");
		
		setTitle(getTitle()+" - "+category);
		
		// get rate from database
		
		Cursor c=psdDbHelper.fetchCessRatesByCategory(category);
		String rates="";
		if (c != null) {
			rates += "Category - "+category+"\n\n";
			System.out.println("Count "+c.getCount());
			// The loop reads the current row before calling moveToNext, so the cursor has to
			// arrive already positioned on its first row.
			do {
				
				rates += "Description of supply - "+c.getString(0)+"\n";
				rates += "Tariff - "+c.getString(1)+"\n";
				rates += "Cess Rate - "+c.getString(2)+"\n\n\n";

			} while (c.moveToNext());
			c.close();
			
			//displaying
			tvRate.setText(rates);
		}
		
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
