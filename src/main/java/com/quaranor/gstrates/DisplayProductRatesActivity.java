/*
 * Shows goods rates in one of two modes, chosen by the system properties "chapter" and
 * "percentage"; the literal string NULL marks whichever one is not in use. By chapter, it lists
 * each rate in that chapter with its goods. By percentage, it lists each chapter and its goods at
 * that rate. Cursors come from psdDbHelper, and chapter names are looked up by chapter number. The
 * "~" separators in stored goods text become line breaks, and the whole result is built into one
 * string for tvRate.
 */
package com.quaranor.gstrates;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class DisplayProductRatesActivity extends BaseActivity {

	TextView tvRate=null;
	String chapter=null,percentage=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_rates);
		
		tvRate=(TextView)findViewById(R.id.tvRate);
		
		validateLicenseDate();
		showAd();
		
		// get the chapter
		chapter = System.getProperty("chapter");
		percentage=System.getProperty("percentage");
		
		System.out.println("chapter "+chapter);
		System.out.println("percentage "+percentage);
		tvRate.setText("");
		
		// percentage was passed by
		if (percentage.equals("NULL")) {
			setTitle(getTitle() + " - " + chapter);

			// get rate from database

			Cursor c = psdDbHelper.fetchRatesByChapterNumber(chapter);
			String rates = "";
			if (c != null) {
				rates += "Chapter Number - " + chapter + "\n";
				// The chapter name is looked up once, from column 0 of the first row only.
				rates += "Chapter Name - "+ psdDbHelper.getChapterName(c.getString(0)) +"\n\n";
				System.out.println("Count " + c.getCount());
				
				// iterating over cursor
				do {
					rates += "Percentage - " + c.getString(2) + "\n";
					// "~" marks line breaks in stored goods text, so "a~b" prints as a on one line
					// and b on the next.
					rates += c.getString(1).replace("~", "\n") + "\n\n";

				} while (c.moveToNext());
				c.close();

				// display result
				tvRate.setText(rates);
			}
		}
		
	// chapter was passed by 
	if (chapter.equals("NULL")) {
		setTitle(getTitle() + " - " + percentage );

		// get rate from database

		Cursor c = psdDbHelper.fetchRatesByPercentage(Double.parseDouble(percentage));
		String rates = "";
		if (c != null) {
			rates += "Percentage - " + percentage + "\n\n";
			System.out.println("Count " + c.getCount());
			
			// iterating over cursor
			do {
				rates += "Chapter Number - " + c.getString(0) + "\n";
				// In this mode the chapter name is looked up for every row, from that row's own
				// chapter number.
				rates += "Chapter Name - "+ psdDbHelper.getChapterName(c.getString(0)) +"\n";
				rates += "Goods - \n"+c.getString(1).replace("~", "\n") + "\n\n\n";
			} while (c.moveToNext());
			c.close();

			// display result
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
