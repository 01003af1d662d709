package com.quaranor.gstrates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordDbAdapter extends BaseActivity {

	private static final String TAG = "PasswordDbAdapter";
	public static final String PACKAGE_NAME = "com.quaranor.gstrates";
	public static final String APPLICATION_NAME = "GST Rates";

	private static SQLiteDatabase passwordDb; //to read values from database
	public static int FREE = 1;

	private DatabaseHelper passwordDbHelper;
	private final Context mCtx;


	//Database and tables
	public static final String KEY_ID = "_id";
	public static final String KEY_FREE_VERSION = "free_version";
	public static final String KEY_EXPIRY_DATE = "expiry_date";

	//Database constants
	private static final String DATABASE_NAME = "GST";
	private static final int DATABASE_VERSION = 14;

	private static final String TABLE_SETTINGS = "Settings";
	private static final String TABLE_CHAPTERS = "Chapters";
	private static final String TABLE_RATES = "Rates";
	private static final String TABLE_SERVICES = "Services";
	private static final String TABLE_EXEMPTED_SERVICES = "ExemptedServices";
	public static final String TABLE_CESS = "CESS";

	public static final String KEY_CHAPTER_NUMBER = "number";
	public static final String KEY_CHAPTER_NAME = "name";
	public static final String KEY_GOODS_NAME = "goods_name";
	public static final String KEY_PERCENTAGE = "percentage";

	/**
	 * The services table reuses the column names "goods_name" and "number" from the goods tables.
	 */
	public static final String KEY_SERVICE_NAME = "goods_name";
	public static final String KEY_SERVICE_NUMBER = "number";
	public static final String KEY_ITC = "ITC";
	public static final String KEY_SERVICE_DESC = "service_desc";

	public static final String KEY_CESS_DESCRIPTION = "DESCRIPTION";
	public static final String KEY_CESS_TARIFF = "TARIFF";
	public static final String KEY_CESS_CESS = "CESS";
	public static final String KEY_CESS_CATEGORY = "CATEGORY";

	private static final String TABLE_SETTINGS_CREATE =
			"create table " + TABLE_SETTINGS + "(_id integer primary key autoincrement, "
					+ KEY_EXPIRY_DATE + " text not null,"
					+ KEY_FREE_VERSION + " text not null" + ");";
	private static final String TABLE_SETTINGS_DROP = "DROP TABLE IF EXISTS " + TABLE_SETTINGS;

	private static final String TABLE_CHAPTERS_CREATE =
			"create table " + TABLE_CHAPTERS + "(_id integer primary key autoincrement, "
					+ KEY_CHAPTER_NUMBER + " text not null,"
					+ KEY_CHAPTER_NAME + " text not null" + ");";
	private static final String TABLE_CHAPTERS_DROP = "DROP TABLE IF EXISTS " + TABLE_CHAPTERS;

	private static final String TABLE_RATES_CREATE =
			"create table " + TABLE_RATES + "(_id integer primary key autoincrement, "
					+ KEY_CHAPTER_NUMBER + " text not null,"
					+ KEY_GOODS_NAME + " text not null, "
					+ KEY_PERCENTAGE + " text not null" + ");";
	private static final String TABLE_RATES_DROP = "DROP TABLE IF EXISTS " + TABLE_RATES;

	private static final String TABLE_SERVICES_CREATE =
			"create table " + TABLE_SERVICES + "(_id integer primary key autoincrement, "
					+ KEY_SERVICE_NUMBER + " text not null,"
					+ KEY_SERVICE_NAME + " text not null, "
					+ KEY_PERCENTAGE + " text not null, "
					+ KEY_ITC + " text not null" + ");";
	private static final String TABLE_SERVICES_DROP = "DROP TABLE IF EXISTS " + TABLE_SERVICES;

	private static final String TABLE_EXEMPTED_SERVICES_CREATE =
			"create table " + TABLE_EXEMPTED_SERVICES + "(_id integer primary key autoincrement, "
					+ KEY_SERVICE_DESC + " text not null" + ");";
	private static final String TABLE_EXEMPTED_SERVICES_DROP = "DROP TABLE IF EXISTS " + TABLE_EXEMPTED_SERVICES;

	private static final String TABLE_CESS_CREATE =
			"create table " + TABLE_CESS + "(_id integer primary key autoincrement, "
					+ KEY_CESS_DESCRIPTION + " text not null,"
					+ KEY_CESS_TARIFF + " text not null,"
					+ KEY_CESS_CESS + " text not null,"
					+ KEY_CESS_CATEGORY + " text not null" + ");";
	private static final String TABLE_CESS_DROP = "DROP TABLE IF EXISTS " + TABLE_CESS;


	public PasswordDbAdapter(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * The database handle is static and shared by every instance. The static readers getSetting
	 * and getChapterName only work after some instance has called open().
	 */
	public PasswordDbAdapter open() throws SQLException {
		if (passwordDbHelper == null) {
			passwordDbHelper = new DatabaseHelper(mCtx);
			passwordDb = passwordDbHelper.getWritableDatabase();
		}
		return this;
	}

	/**
	 * open() must have been called first, because the helper is created there.
	 */
	public void close() {
		passwordDbHelper.close();
	}

	/**
	 * Returns true only when today is strictly after the stored expiry date; on the expiry day
	 * itself compareTo is 0, so it stays false. A missing or unparsable setting also gives false.
	 */
	public boolean dateValidation() {
		boolean flag = false;
		String expiryDate = getSetting(KEY_EXPIRY_DATE);
		String todayDate = getDate();

		System.out.println("expiryDate " + expiryDate);
		System.out.println("todayDate " + todayDate);

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			Date expiryDate2 = dateFormat.parse(expiryDate);
			Date todayDate2 = dateFormat.parse(todayDate);

			System.out.println("flag " + todayDate2.compareTo(expiryDate2));

			if (todayDate2.compareTo(expiryDate2) > 0) {
				flag = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Uses the same dd/MM/yyyy pattern that dateValidation parses, so the stored expiry date must
	 * use it too.
	 */
	public static String getDate() {
		SimpleDateFormat dateFormatter;
		dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		String date = dateFormatter.format(Calendar.getInstance().getTime());

		return date;
	}

	public static String getCurrentDate() {
		SimpleDateFormat dateFormatter;
		// kk is the hour of day from 1 to 24, so midnight is written as 24, not 00.
		dateFormatter = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss");
		String date = dateFormatter.format(Calendar.getInstance().getTime());

		return date;
	}

	/**
	 * Like the other fetch methods, this returns null instead of an empty cursor, and otherwise a
	 * cursor already moved to the first row. Callers must check for null.
	 */
	public Cursor fetchRatesByChapterNumber(String rateNumber) {
		Cursor mCursor;

		String rateNumber2= String.valueOf(rateNumber);
		String rateNumber3="'"+rateNumber2+"'";

		mCursor = passwordDb.query(TABLE_RATES, new String[] {KEY_CHAPTER_NUMBER, KEY_GOODS_NAME, KEY_PERCENTAGE },
				KEY_CHAPTER_NUMBER + "=" + rateNumber, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Both this query and addRateSQL turn the double into text through Java's string conversion,
	 * so 18 is written as 18.0 on both sides and the stored text matches.
	 */
	public Cursor fetchRatesByPercentage(double rateNumber) {
		Cursor mCursor;

		String rateNumber2= String.valueOf(rateNumber);
		String rateNumber3="'"+rateNumber2+"'";

		mCursor =
				passwordDb.query(TABLE_RATES, new String[] {KEY_CHAPTER_NUMBER, KEY_GOODS_NAME,
						KEY_PERCENTAGE }, KEY_PERCENTAGE + "=" + rateNumber, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchCessRatesByCategory(String rateCategory) {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_CESS, new String[] { KEY_CESS_DESCRIPTION, KEY_CESS_TARIFF,
						KEY_CESS_CESS, KEY_CESS_CATEGORY }, KEY_CESS_CATEGORY + "=?",
						new String[] { String.valueOf(rateCategory) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchAllCessRates() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_CESS, new String[] { KEY_CESS_DESCRIPTION, KEY_CESS_TARIFF,
						KEY_CESS_CESS, KEY_CESS_CATEGORY }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}


	/**
	 * The value is bound as text and must equal the stored string exactly, so "18" does not match
	 * a row stored as "18.0".
	 */
	public Cursor fetchServicesByPercentage(String rateNumber) {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] {KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC}, KEY_PERCENTAGE + "=?",
						new String[] { String.valueOf(rateNumber) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchExemptedServices() {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_EXEMPTED_SERVICES, new String[] { KEY_SERVICE_DESC }, null,
						null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchServicesByITC(String rateNumber) {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] {KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC }, KEY_ITC + "=?",
						new String[] { String.valueOf(rateNumber) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchAllRates() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_RATES, new String[] { KEY_CHAPTER_NUMBER, KEY_GOODS_NAME,
						KEY_PERCENTAGE }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	public Cursor fetchAllServices() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] { KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * The chapter number must exist. With no matching row, moveToFirst leaves no current row and
	 * getString throws.
	 */
	public static String getChapterName(String arg) throws SQLException {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_CHAPTERS, new String[] { KEY_CHAPTER_NAME },
						KEY_CHAPTER_NUMBER + "=?", new String[] { String.valueOf(arg) }, null, null, null);
		mCursor.moveToFirst();
		String name = mCursor.getString(0);
		mCursor.close();

		return name;
	}

	/**
	 * Only builds the statement; the caller executes it. The chapter number goes in unquoted, so
	 * it must already be a valid SQL literal.
	 */
	public static String addRateSQL (String VALUE_CHAPTER_NUMBER,String VALUE_GOODS_NAME,double VALUE_PERCENTAGE) {
		String sqla =
				"insert into "+ TABLE_RATES + " (" + KEY_CHAPTER_NUMBER + "," +KEY_GOODS_NAME+"," +KEY_PERCENTAGE
						+ ") " +"VALUES(" + VALUE_CHAPTER_NUMBER + ","
						+ "'"+VALUE_GOODS_NAME + "'" + ","
						+ "'"+VALUE_PERCENTAGE + "'"+ ");";
		return sqla;
	}

	public static String addServiceSQL (String VALUE_SERVICE_NUMBER,String VALUE_SERVICE_NAME,String VALUE_PERCENTAGE,String VALUE_ITC) {
		String sqla =
				"insert into "+ TABLE_SERVICES + " (" + KEY_SERVICE_NUMBER + "," +KEY_SERVICE_NAME+"," +KEY_PERCENTAGE+","+KEY_ITC
						+ ") " +"VALUES(" + VALUE_SERVICE_NUMBER + ","
						+ "'"+VALUE_SERVICE_NAME + "'" + ","
						+ "'"+VALUE_PERCENTAGE + "'"+","
						+ "'"+VALUE_ITC + "'"+ ");";
		return sqla;
	}

	/**
	 * This overload writes to ExemptedServices, not Services.
	 */
	public static String addServiceSQL (String VALUE_SERVICE_NAME) {
		String sqla =
				"insert into "+ TABLE_EXEMPTED_SERVICES + " (" + KEY_SERVICE_DESC
						+ ") " +"VALUES("
						+ "'"+VALUE_SERVICE_NAME + "'" + ");";
		return sqla;
	}

	public static String addCessSQL (String VALUE_CESS_DESCRIPTION,String VALUE_CESS_TARIFF,String VALUE_CESS,String VALUE_CATEGORY) {
		String sqla =
				"insert into "+ TABLE_CESS + " (" + KEY_CESS_DESCRIPTION + "," +KEY_CESS_TARIFF+"," +KEY_CESS_CESS+","+KEY_CESS_CATEGORY
						+ ") " +"VALUES("
						+ "'"+VALUE_CESS_DESCRIPTION + "'" + ","
						+ "'"+VALUE_CESS_TARIFF + "'"+","
						+ "'"+VALUE_CESS + "'"+","
						+ "'"+VALUE_CATEGORY + "'"+ ");";
		return sqla;
	}

	/**
	 * Reads only the first row of Settings and returns null when the table is empty. propertyName
	 * is used as the column to read, so it must be a Settings column.
	 */
	public static String getSetting(String propertyName) throws SQLException {
		String name = null;
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SETTINGS, new String[] {propertyName},
						null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
			name = mCursor.getString(0);

			mCursor.close();
		}

		return name;
	}

	public int updateSetting(String column, String column_value) {
		ContentValues args = new ContentValues();
		args.put(column, column_value);
		// With no where clause, every row in Settings is updated. Returns the number of rows
		// changed.
		int i =passwordDb.update(TABLE_SETTINGS, args, null,null);
		return i;
	}

	public static boolean emailValidator(String email)
	{
		Pattern pattern;
		Matcher matcher;

		final String EMAIL_PATTERN =
				"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();

	}

	/**
	 * Accepts a leading sign, as in "-5" or "+5". Values outside the int range, and null, give
	 * false.
	 */
	public static boolean integerValidator(String age) {

		boolean valid = false;

		try {
			Integer.parseInt(age);
			valid = true;
		} catch (Exception e) {

		}

		return valid;
	}

	public static boolean mobileNumberValidator(String number)
	{
		// Exactly ten digits with no prefix or spaces, so "+911234567890" fails. number must not
		// be null.
		String PATTERN = "\\d{10}";
		Matcher matcher;
		boolean valid;

		if (!number.equals("")) {

			Pattern pattern = Pattern.compile(PATTERN);
			matcher = pattern.matcher(number);
			valid = matcher.matches();

		} else {
			valid = false;
		}

		return valid;
	}

	/**
	 * Both min and max are inclusive. A non-empty value that is not an int throws
	 * NumberFormatException.
	 */
	public static boolean ageValidator(String age,int min,int max) {
		boolean valid = false;

		if (!age.equals("")) {
			int intAge = Integer.parseInt(age);
			if (intAge >= min && intAge <= max)
				valid = true;
		}

		return valid;
	}


	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs only when the database file does not exist yet.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			createDB(db);

		}


	}

}
