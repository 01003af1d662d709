/*
 * Lists every goods rate as text and narrows the list as the user types. onCreate fills a fixed
 * 1335-slot array with one entry per row from fetchAllRates. Each entry joins the chapter number,
 * chapter name, percentage and goods text. The array is bound to the ListView through an
 * ArrayAdapter, and filterOnTyping hooks the search box to the adapter's filter.
 */
package com.quaranor.gstrates;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

public class SearchProductsActivity extends BaseActivity {
	private ListView lv;
	ArrayAdapter<String> adapter;
	EditText inputSearch;
	/**
	 * Index of the next free slot in goods, advanced once per cursor row.
	 */
	int i = 0;
	/**
	 * Fixed at 1335 slots, so fetchAllRates can contribute at most 1335 rows.
	 */
	String[] goods = new String[1335];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_products);
		showAd();
		
		// Slots past the last row hold empty strings rather than null, so they show as blank list
		// items.
		for (int j = 0; j < goods.length; j++)
			goods[j] = "";

		Cursor cursor = psdDbHelper.fetchAllRates();
		if (cursor != null) {
			// The row is read before moveToNext, so the cursor has to arrive on its first row.
			do {
				String goodsText = cursor.getString(1).replace("~", "\n");
				String percentage = cursor.getString(2);
				String chapterNumber = cursor
						.getString(0);
				String chapter = "Chapter - " + chapterNumber + " ("
						+ psdDbHelper.getChapterName(chapterNumber)
						+ ")";
				// Builds entries such as "Chapter - 01 (name)\nPercentage - 5\n goods".
				String rates = chapter + "\nPercentage - " + percentage + "\n "+ goodsText;
				goods[i++] = rates;

			} while (cursor.moveToNext());
			cursor.close();
		}
		lv = (ListView) findViewById(R.id.listSearch);
		inputSearch = (EditText) findViewById(R.id.inputSearch);

		adapter = new ArrayAdapter<String>(this, R.layout.list_item,
				R.id.keyValue, goods);
		lv.setAdapter(adapter);
		showAd();

		filterOnTyping(inputSearch, adapter);

	}

	/**
	 * Narrows the adapter's list to what is typed in input.
	 */
	static void filterOnTyping(EditText input, final ArrayAdapter<String> adapter) {
		input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// The adapter's own filter runs asynchronously and updates the list when it
				// finishes, once per text change.
				adapter.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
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
