/*
 * Lists services for either a rate percentage or an ITC value, both taken from system properties;
 * the string NULL marks whichever one is not in use. Each mode queries psdDbHelper, builds one
 * text block from the cursor rows and puts it in tvRate. The title gets the chosen value only when
 * the query returns a cursor. If neither property is NULL, the view stays empty.
 */
package com.quaranor.gstrates;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class DisplayServiceRateActivity extends BaseActivity {

	TextView tvRate = null;
	String percentage = null,ITC=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_service_rate);

		tvRate = (TextView) findViewById(R.id.tvRate);

		validateLicenseDate();
		showAd();

		// get the percentage,ITC
		percentage = System.getProperty("percentage");
		ITC=System.getProperty("ITC");
		
		System.out.println("percentage " + percentage);
		System.out.println("ITC "+ITC);
		tvRate.setText("");
		
		// if ITC was passed by - NULL 
		if(ITC.equals("NULL"))
		{

		// get rate from database

		Cursor c = psdDbHelper.fetchServicesByPercentage(percentage);
		String rates = "";
		if (c != null) {
			// The percent sign is added here, so a value of 18 appends " - 18%" to the title.
			setTitle(getTitle() + " - " + percentage + "%");
			rates += "Percentage - " + percentage + "\n\n";
			System.out.println("Count " + c.getCount());
			// The row is read before moveToNext, so the cursor has to arrive on its first row.
			do {

				rates += "Service Number - " + c.getString(0) + "\n";
				rates += "Service Name - " + c.getString(1) + "\n\n";
				// Column 2 is not printed in this mode, because the percentage is already in the
				// heading; column 3 supplies the ITC text.
				rates += "ITC - " + c.getString(3) + "\n\n\n";

			} while (c.moveToNext());
			c.close();

			// displaying
			tvRate.setText(rates);
		}
	}
	
	// percentage was passed by NULL
	if (percentage.equals("NULL")) {

		// get rate from database

		Cursor c = psdDbHelper.fetchServicesByITC(ITC);
		String rates = "";
		if (c != null) {
			setTitle(getTitle() + " - " + ITC);
			rates += "ITC - " + ITC + "\n\n";
			System.out.println("Count " + c.getCount());
			do {

				rates += "Service Number - " + c.getString(0) + "\n";
				rates += "Service Name - " + c.getString(1) + "\n";
				// In the ITC mode, column 2 supplies the percentage and column 3 is left out, the
				// reverse of the branch above.
				rates += "Percentage - " + c.getString(2) + "\n\n\n";

			} while (c.moveToNext());
			c.close();

			// displaying
			tvRate.setText(rates);
		}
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
