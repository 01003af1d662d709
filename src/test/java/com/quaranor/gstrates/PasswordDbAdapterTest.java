/*
 * Checks PasswordDbAdapter against the database it creates. The tests cover the first-run settings
 * and tables, the rebuild of an older database, expiry dates that cannot be read, fetches that
 * find nothing, text matching of service rates, and the static validators at their edges. Most
 * tests open the database through Screens.db, which uses the same constructor and open call as
 * BaseActivity.onCreate.
 */
package com.quaranor.gstrates;

import static com.quaranor.gstrates.Screens.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PasswordDbAdapterTest {

	@Test
	public void firstRunCreatesAFreeCopyWithItsTrialAndEveryRatesChapter() {
		PasswordDbAdapter db = db();
		Calendar expiry = Calendar.getInstance();
		// A first run sets the trial to end 30 days from today, stored as dd/MM/yyyy.
		expiry.add(Calendar.DAY_OF_MONTH, 30);

		assertEquals("1", PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(expiry.getTime()),
				PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_EXPIRY_DATE));
		Cursor rates = db.fetchAllRates();
		// The first row is read without moveToFirst, so fetchAllRates must return a cursor already
		// on its first row. Column 0 of every row must be a chapter number that getChapterName
		// knows.
		do {
			assertNotNull(PasswordDbAdapter.getChapterName(rates.getString(0)));
		} while (rates.moveToNext());
		assertNotNull(db.fetchAllServices());
		assertNotNull(db.fetchAllCessRates());
	}

	@Test
	public void anOlderDatabaseIsRebuiltOnOpen() {
		Context context = RuntimeEnvironment.getApplication();
		// A version-13 database with premium set and a long-past expiry is written to the same GST
		// file before the adapter opens it.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("GST"), null);
		old.execSQL("create table Settings(_id integer primary key autoincrement, expiry_date text, free_version text)");
		old.execSQL("insert into Settings(expiry_date, free_version) values('01/01/2000', '0')");
		old.setVersion(13);
		old.close();

		PasswordDbAdapter db = db();

		// After the open the old row no longer counts: the copy is free again, the expiry is not
		// past, and the rates table is there.
		assertEquals("1", PasswordDbAdapter.getSetting(PasswordDbAdapter.KEY_FREE_VERSION));
		assertFalse(db.dateValidation());
		assertNotNull(db.fetchRatesByPercentage(28.0));
	}

	@Test
	public void aMissingOrUnparsableExpiryDateNeverExpires() {
		PasswordDbAdapter db = db();

		// An empty date and a text that is not dd/MM/yyyy both make dateValidation false, so the
		// trial does not end.
		db.updateSetting(PasswordDbAdapter.KEY_EXPIRY_DATE, "");
		assertFalse(db.dateValidation());
		db.updateSetting(PasswordDbAdapter.KEY_EXPIRY_DATE, "next month");
		assertFalse(db.dateValidation());
	}

	@Test
	public void fetchesReturnNullWhereNothingMatches() {
		PasswordDbAdapter db = db();

		// Each fetch returns null rather than an empty cursor when no row matches.
		assertNull(db.fetchRatesByChapterNumber("1"));
		assertNull(db.fetchRatesByPercentage(40.0));
		assertNull(db.fetchServicesByITC("Partial ITC"));
		assertNull(db.fetchCessRatesByCategory("Tea"));
	}

	@Test
	public void servicePercentageMatchesTheStoredTextExactly() {
		PasswordDbAdapter db = db();

		// Service percentages are matched as text, so "18" finds rows and "18.0" does not, while
		// fetchRatesByPercentage takes a double.
		assertEquals("18", db.fetchServicesByPercentage("18").getString(2));
		assertNull(db.fetchServicesByPercentage("18.0"));
	}

	@Test
	public void validatorsOnTheirEdges() {
		assertTrue(PasswordDbAdapter.emailValidator("first+tag.last@mail.example.in"));
		// A one-letter top-level domain and a space are rejected; plus signs and subdomains pass.
		assertFalse(PasswordDbAdapter.emailValidator("first@example.c"));
		assertFalse(PasswordDbAdapter.emailValidator("first last@example.com"));

		assertTrue(PasswordDbAdapter.integerValidator("-5"));
		assertTrue(PasswordDbAdapter.integerValidator("+5"));
		// One past Integer.MAX_VALUE fails, as do empty and null strings; a leading plus or minus
		// sign passes.
		assertFalse(PasswordDbAdapter.integerValidator("2147483648"));
		assertFalse(PasswordDbAdapter.integerValidator(""));
		assertFalse(PasswordDbAdapter.integerValidator(null));

		assertTrue(PasswordDbAdapter.mobileNumberValidator("9876543210"));
		// Exactly ten digits pass: a country code or nine digits fail.
		assertFalse(PasswordDbAdapter.mobileNumberValidator("+919876543210"));
		assertFalse(PasswordDbAdapter.mobileNumberValidator("987654321"));
		assertFalse(PasswordDbAdapter.mobileNumberValidator(""));

		// Both bounds are inclusive. An empty age returns false, but a non-numeric age throws
		// NumberFormatException.
		assertTrue(PasswordDbAdapter.ageValidator("18", 18, 60));
		assertTrue(PasswordDbAdapter.ageValidator("60", 18, 60));
		assertFalse(PasswordDbAdapter.ageValidator("61", 18, 60));
		assertFalse(PasswordDbAdapter.ageValidator("", 18, 60));
		assertThrows(NumberFormatException.class, () -> PasswordDbAdapter.ageValidator("ten", 18, 60));
	}
}
