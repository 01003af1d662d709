/*
 * Loads every row from fetchExemptedServices into a string adapter and shows it in the
 * search-products layout's list. The list is filtered by SearchProductsActivity.filterOnTyping
 * from that layout's search box. Its options menu works the same way as the other screens' menus.
 */
package com.quaranor.gstrates;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists every exempted (0%) service in one list that narrows as the user types.
 */
public class SearchExemptedServicesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_products);
		showAd();

		ArrayList<String> services = new ArrayList<String>();
		Cursor cursor = psdDbHelper.fetchExemptedServices();
		if (cursor != null) {
			// The first row is read before moveToNext, so the cursor must arrive already on a row.
			// A null cursor leaves the list empty. Column 0 is the service text.
			do {
				services.add(cursor.getString(0));
			} while (cursor.moveToNext());
			cursor.close();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.keyValue, services);
		((ListView) findViewById(R.id.listSearch)).setAdapter(adapter);

		// The adapter is handed over only after every row has been added, so the filter starts
		// from the full list.
		SearchProductsActivity.filterOnTyping((EditText) findViewById(R.id.inputSearch), adapter);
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
