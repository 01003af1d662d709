/*
 * Stores a GST rate reference in a local SQLite database and answers lookups on it, next to date
 * and input-check helpers. open() builds a DatabaseHelper, whose onCreate and onUpgrade both call
 * createDB to make six tables and fill them through the add*SQL inserters. The writable handle
 * goes into a static field that every fetch method and the static readers getChapterName and
 * getSetting share, so open() must run on some instance before any query. Fetch methods return a
 * Cursor already on its first row, or null when nothing matches. The single Settings row holds a
 * trial expiry date, which dateValidation compares with today's date, both as dd/MM/yyyy text.
 */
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

	/**
	 * Static, so every instance and every static reader uses the same handle; it stays null until
	 * the first open() on any instance.
	 */
	private static SQLiteDatabase passwordDb; //to read values from database
	/**
	 * Written into the Settings free_version column as the text "1" when the database is created.
	 */
	public static int FREE = 1;

	/**
	 * Set by open(). close() dereferences it, so close() before open() fails.
	 */
	private DatabaseHelper passwordDbHelper;
	private final Context mCtx;


	//Database and tables
	public static final String KEY_ID = "_id";
	public static final String KEY_FREE_VERSION = "free_version";
	public static final String KEY_EXPIRY_DATE = "expiry_date";

	//Database constants
	private static final String DATABASE_NAME = "GST";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
	 * onUpgrade drop and rebuild every table on the next open.
	 */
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
	 * Holds the same column name as KEY_GOODS_NAME, so Services and Rates share the column name
	 * goods_name.
	 */
	public static final String KEY_SERVICE_NAME = "goods_name";
	/**
	 * Holds the same column name as KEY_CHAPTER_NUMBER; in Services it carries the service code,
	 * e.g. "9964".
	 */
	public static final String KEY_SERVICE_NUMBER = "number";
	public static final String KEY_ITC = "ITC";
	public static final String KEY_SERVICE_DESC = "service_desc";

	public static final String KEY_CESS_DESCRIPTION = "DESCRIPTION";
	public static final String KEY_CESS_TARIFF = "TARIFF";
	/**
	 * The column name is the same text as TABLE_CESS; SQLite keeps table and column names apart,
	 * so both can be used.
	 */
	public static final String KEY_CESS_CESS = "CESS";
	public static final String KEY_CESS_CATEGORY = "CATEGORY";

	/**
	 * Every column, dates and numbers included, is declared text, so values are compared and
	 * sorted as strings unless SQLite converts them.
	 */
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

	/**
	 * Links to Chapters only by the shared number text; no foreign key is declared, so a rate can
	 * name a chapter that has no row.
	 */
	private static final String TABLE_RATES_CREATE =
			"create table " + TABLE_RATES + "(_id integer primary key autoincrement, "
					+ KEY_CHAPTER_NUMBER + " text not null,"
					+ KEY_GOODS_NAME + " text not null, "
					+ KEY_PERCENTAGE + " text not null" + ");";
	private static final String TABLE_RATES_DROP = "DROP TABLE IF EXISTS " + TABLE_RATES;

	/**
	 * percentage is text here too, stored as written by addServiceSQL, e.g. "5" rather than "5.0",
	 * or a whole sentence for goods-linked services.
	 */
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
	 * Returns this so that new PasswordDbAdapter(ctx).open() can be chained.
	 */
	public PasswordDbAdapter open() throws SQLException {
		// The guard is per instance, so each new adapter builds its own helper and overwrites the
		// shared static handle with a fresh one.
		if (passwordDbHelper == null) {
			passwordDbHelper = new DatabaseHelper(mCtx);
			// The first getWritableDatabase call on a new or older file is what runs onCreate or
			// onUpgrade.
			passwordDb = passwordDbHelper.getWritableDatabase();
		}
		return this;
	}

	public void close() {
		passwordDbHelper.close();
	}

	/**
	 * Returns true only when today is strictly after the stored expiry date. Both strings are
	 * parsed with the same day-only pattern, so both are midnight of their day: on the expiry day
	 * itself compareTo gives 0 and the result stays false.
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

			// compareTo is negative before expiry, 0 on the day and positive after, so only the
			// days after expiry set the flag.
			if (todayDate2.compareTo(expiryDate2) > 0) {
				flag = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Day precision in dd/MM/yyyy, in the default time zone, matching the format createDB uses for
	 * the expiry date, so dateValidation can parse both with one pattern.
	 */
	public static String getDate() {
		SimpleDateFormat dateFormatter;
		dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		String date = dateFormatter.format(Calendar.getInstance().getTime());

		return date;
	}

	/**
	 * "kk" is the hour of the day from 1 to 24, so times in the hour after midnight read as 24
	 * rather than 00.
	 */
	public static String getCurrentDate() {
		SimpleDateFormat dateFormatter;
		dateFormatter = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss");
		String date = dateFormatter.format(Calendar.getInstance().getTime());

		return date;
	}

	/**
	 * Returns the Rates rows of one chapter, positioned on the first row, or null if none. The
	 * caller must check for null and close the cursor.
	 */
	public Cursor fetchRatesByChapterNumber(String chapterNumber) {
		Cursor mCursor;

		// The chapter number goes into the selection text itself with no bind arguments: "4" gives
		// the selection number=4. With no ORDER BY, row order is left to SQLite.
		mCursor = passwordDb.query(TABLE_RATES, new String[] {KEY_CHAPTER_NUMBER, KEY_GOODS_NAME, KEY_PERCENTAGE },
				KEY_CHAPTER_NUMBER + "=" + chapterNumber, null, null, null, null, null);
		// Closing an empty cursor here and returning null is the contract shared by every fetch
		// method below.
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Matches rates by their stored text. addRateSQL writes String.valueOf(double), so 5.0 is
	 * stored as "5.0" and 0.25 as "0.25".
	 */
	public Cursor fetchRatesByPercentage(double percentage) {
		Cursor mCursor;

		// The double is appended as Java prints it: 12.0 gives the selection percentage=12.0.
		mCursor =
				passwordDb.query(TABLE_RATES, new String[] {KEY_CHAPTER_NUMBER, KEY_GOODS_NAME,
						KEY_PERCENTAGE }, KEY_PERCENTAGE + "=" + percentage, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Returns the CESS rows whose category equals rateCategory exactly, e.g. "Motor Vehicles"
	 * returns the two vehicle entries.
	 */
	public Cursor fetchCessRatesByCategory(String rateCategory) {
		Cursor mCursor;

		// The category is a bind argument, so it is compared as given. String.valueOf on a null
		// String yields the text "null", which matches no seeded category.
		mCursor =
				passwordDb.query(TABLE_CESS, new String[] { KEY_CESS_DESCRIPTION, KEY_CESS_TARIFF,
						KEY_CESS_CESS, KEY_CESS_CATEGORY }, KEY_CESS_CATEGORY + "=?",
						new String[] { String.valueOf(rateCategory) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Returns every CESS row in all four columns, or null if the table is empty.
	 */
	public Cursor fetchAllCessRates() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_CESS, new String[] { KEY_CESS_DESCRIPTION, KEY_CESS_TARIFF,
						KEY_CESS_CESS, KEY_CESS_CATEGORY }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}


	/**
	 * Compares against the stored text, so "5" matches the seeded 5% services but "5.0" matches
	 * none.
	 */
	public Cursor fetchServicesByPercentage(String percentage) {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] {KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC}, KEY_PERCENTAGE + "=?",
						new String[] { String.valueOf(percentage) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Only the description column exists besides _id, so the cursor has one column at index 0.
	 */
	public Cursor fetchExemptedServices() {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_EXEMPTED_SERVICES, new String[] { KEY_SERVICE_DESC }, null,
						null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * ITC values are free text, so the caller must pass one exactly as stored, e.g. "No ITC"
	 * returns the two seeded services with that text.
	 */
	public Cursor fetchServicesByITC(String itc) {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] {KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC }, KEY_ITC + "=?",
						new String[] { String.valueOf(itc) }, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Same columns as fetchRatesByChapterNumber but no selection, so every seeded rate row is
	 * returned.
	 */
	public Cursor fetchAllRates() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_RATES, new String[] { KEY_CHAPTER_NUMBER, KEY_GOODS_NAME,
						KEY_PERCENTAGE }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Returns all Services rows, including the two whose percentage and ITC hold the goods-linked
	 * sentence rather than a number.
	 */
	public Cursor fetchAllServices() {

		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_SERVICES, new String[] { KEY_SERVICE_NUMBER, KEY_SERVICE_NAME,
						KEY_PERCENTAGE, KEY_ITC }, null, null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
		} else {
			mCursor.close();
			mCursor = null;
		}

		return mCursor;
	}

	/**
	 * Static and reads through the shared handle, so open() must have run first. Only the first
	 * matching name is read, and the number is expected to exist in Chapters: no empty result is
	 * handled.
	 */
	public static String getChapterName(String chapterNumber) throws SQLException {
		Cursor mCursor;

		mCursor =
				passwordDb.query(TABLE_CHAPTERS, new String[] { KEY_CHAPTER_NAME },
						KEY_CHAPTER_NUMBER + "=?", new String[] { String.valueOf(chapterNumber) }, null, null, null);
		// Moves from before the first row onto the first match so that getString(0) reads its
		// name.
		mCursor.moveToFirst();
		String name = mCursor.getString(0);
		mCursor.close();

		return name;
	}

	/**
	 * Inserts one rate into db; the values go in as parameters, so a name may hold quotes.
	 */
	public static void addRateSQL (SQLiteDatabase db,String VALUE_CHAPTER_NUMBER,String VALUE_GOODS_NAME,double VALUE_PERCENTAGE) {
		String sqla =
				"insert into "+ TABLE_RATES + " (" + KEY_CHAPTER_NUMBER + "," +KEY_GOODS_NAME+"," +KEY_PERCENTAGE
						+ ") " +"VALUES(?,?,?);";
		db.execSQL(sqla, new Object[] { VALUE_CHAPTER_NUMBER, VALUE_GOODS_NAME, String.valueOf(VALUE_PERCENTAGE) });
	}

	/**
	 * All four values are bound as given, with no conversion, so the percentage text stored is
	 * exactly what the caller passed.
	 */
	public static void addServiceSQL (SQLiteDatabase db,String VALUE_SERVICE_NUMBER,String VALUE_SERVICE_NAME,String VALUE_PERCENTAGE,String VALUE_ITC) {
		String sqla =
				"insert into "+ TABLE_SERVICES + " (" + KEY_SERVICE_NUMBER + "," +KEY_SERVICE_NAME+"," +KEY_PERCENTAGE+","+KEY_ITC
						+ ") " +"VALUES(?,?,?,?);";
		db.execSQL(sqla, new Object[] { VALUE_SERVICE_NUMBER, VALUE_SERVICE_NAME, VALUE_PERCENTAGE, VALUE_ITC });
	}

	/**
	 * This overload differs only by argument count and writes to ExemptedServices, not Services.
	 */
	public static void addServiceSQL (SQLiteDatabase db,String VALUE_SERVICE_NAME) {
		String sqla =
				"insert into "+ TABLE_EXEMPTED_SERVICES + " (" + KEY_SERVICE_DESC
						+ ") " +"VALUES(?);";
		db.execSQL(sqla, new Object[] { VALUE_SERVICE_NAME });
	}

	/**
	 * The rate and tariff are stored as display text, e.g. "5% + Rs.1591 per thousand", and are
	 * not meant for arithmetic.
	 */
	public static void addCessSQL (SQLiteDatabase db,String VALUE_CESS_DESCRIPTION,String VALUE_CESS_TARIFF,String VALUE_CESS,String VALUE_CATEGORY) {
		String sqla =
				"insert into "+ TABLE_CESS + " (" + KEY_CESS_DESCRIPTION + "," +KEY_CESS_TARIFF+"," +KEY_CESS_CESS+","+KEY_CESS_CATEGORY
						+ ") " +"VALUES(?,?,?,?);";
		db.execSQL(sqla, new Object[] { VALUE_CESS_DESCRIPTION, VALUE_CESS_TARIFF, VALUE_CESS, VALUE_CATEGORY });
	}

	/**
	 * Reads one named column from the first Settings row and returns null if the table is empty.
	 */
	public static String getSetting(String propertyName) throws SQLException {
		String name = null;
		Cursor mCursor;

		// propertyName is used as a column name, so it must be KEY_EXPIRY_DATE or
		// KEY_FREE_VERSION; any other name makes the query fail with an SQLException.
		mCursor =
				passwordDb.query(TABLE_SETTINGS, new String[] {propertyName},
						null, null, null, null, null);
		if (mCursor.getCount() >= 1) {
			mCursor.moveToFirst();
			name = mCursor.getString(0);
		}
		mCursor.close();

		return name;
	}

	/**
	 * Returns the number of rows changed, 1 while createDB's single Settings row is the only one.
	 */
	public int updateSetting(String column, String column_value) {
		ContentValues args = new ContentValues();
		args.put(column, column_value);
		// A null where clause updates every row of Settings, so this relies on the table holding
		// one row.
		int i =passwordDb.update(TABLE_SETTINGS, args, null,null);
		return i;
	}

	public static boolean emailValidator(String email)
	{
		Pattern pattern;
		Matcher matcher;

		// The local part allows _, letters, digits, - and +, plus dot-separated groups. The domain
		// labels after the first allow only letters and digits, so a hyphen there fails.
		final String EMAIL_PATTERN =
				"^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();

	}

	/**
	 * Returns false for anything Integer.parseInt rejects: empty text, decimals such as "1.5", or
	 * values beyond the int range such as "3000000000".
	 */
	public static boolean integerValidator(String age) {

		boolean valid = false;

		try {
			// Only the success or failure of parsing is used; the parsed value is thrown away.
			Integer.parseInt(age);
			valid = true;
		} catch (Exception e) {

		}

		return valid;
	}

	/**
	 * True only for exactly ten digits with nothing else: "9876543210" passes, while a leading +
	 * or a space fails.
	 */
	public static boolean mobileNumberValidator(String number)
	{
		String PATTERN = "\\d{10}";
		Matcher matcher;
		boolean valid;

		// An empty string is rejected before matching. A null number throws here instead of
		// returning false.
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
	 * Both bounds are inclusive: with min 18 and max 60, "18" and "60" pass and "61" fails. Empty
	 * text returns false.
	 */
	public static boolean ageValidator(String age,int min,int max) {
		boolean valid = false;

		if (!age.equals("")) {
			// Non-numeric text that is not empty makes parseInt throw NumberFormatException out of
			// this method.
			int intAge = Integer.parseInt(age);
			if (intAge >= min && intAge <= max)
				valid = true;
		}

		return valid;
	}


	/**
	 * Creates the tables, the one Settings row (the free copy, whose trial ends 30 days after the
	 * first run) and a sample of the GST schedule.
	 */
	public static void createDB(SQLiteDatabase db) {
		// Tables are created before any insert below, and onUpgrade drops them first, so this runs
		// only on a database without these tables.
		db.execSQL(TABLE_SETTINGS_CREATE);
		db.execSQL(TABLE_CHAPTERS_CREATE);
		db.execSQL(TABLE_RATES_CREATE);
		db.execSQL(TABLE_SERVICES_CREATE);
		db.execSQL(TABLE_EXEMPTED_SERVICES_CREATE);
		db.execSQL(TABLE_CESS_CREATE);

		// Calendar.add rolls over month and year ends, so 30 days from the 15th of a 31-day month
		// lands on the 14th of the next month.
		Calendar expiry = Calendar.getInstance();
		expiry.add(Calendar.DAY_OF_MONTH, 30);
		// Inserts the single Settings row, which getSetting, updateSetting and dateValidation all
		// rely on.
		db.execSQL("insert into " + TABLE_SETTINGS + " (" + KEY_EXPIRY_DATE + "," + KEY_FREE_VERSION
				+ ") VALUES(?,?)", new Object[] { new SimpleDateFormat("dd/MM/yyyy").format(expiry.getTime()),
				String.valueOf(FREE) });

		// Each pair is chapter number then name, in the column order of the insert below, and is
		// passed whole as the bind arguments.
		String[][] chapters = {
				{ "4", "Dairy produce; birds' eggs; natural honey; edible products of animal origin, not elsewhere specified or included" },
				{ "7", "Edible vegetables and certain roots and tubers" },
				{ "9", "Coffee, tea, mate and spices" },
				{ "10", "Cereals" },
				{ "17", "Sugars and sugar confectionery" },
				{ "19", "Preparations of cereals, flour, starch or milk; pastrycooks' products" },
				{ "21", "Miscellaneous edible preparations" },
				{ "22", "Beverages, spirits and vinegar" },
				{ "30", "Pharmaceutical products" },
				{ "34", "Soap, organic surface-active agents, washing preparations, lubricating preparations, candles and similar articles" },
				{ "49", "Printed books, newspapers, pictures and other products of the printing industry" },
				{ "71", "Natural or cultured pearls, precious or semi-precious stones, precious metals and articles thereof; imitation jewellery; coin" },
				{ "84", "Nuclear reactors, boilers, machinery and mechanical appliances; parts thereof" },
				{ "85", "Electrical machinery and equipment and parts thereof" },
				{ "87", "Vehicles other than railway or tramway rolling-stock, and parts and accessories thereof" },
				{ "CSD", "Canteen Stores Department" } };
		// A String[] is accepted where execSQL expects Object[], so each pair binds straight into
		// the two placeholders.
		for (String[] chapter : chapters) {
			db.execSQL("insert into " + TABLE_CHAPTERS + " (" + KEY_CHAPTER_NUMBER + "," + KEY_CHAPTER_NAME
					+ ") VALUES(?,?)", chapter);
		}

		// Rates are grouped by rate, not by chapter, and each chapter number used here has a row
		// in chapters above, so getChapterName can resolve it.
		addRateSQL(db, "4", "0401 - Fresh milk and pasteurised milk, including separated milk, not concentrated nor containing added sugar or other sweetening matter", 0.0);
		addRateSQL(db, "4", "0407 - Birds' eggs, in shell, fresh, preserved or cooked", 0.0);
		addRateSQL(db, "7", "0701 - Potatoes, fresh or chilled", 0.0);
		addRateSQL(db, "10", "1006 - Rice, other than put up in unit container and bearing a registered brand name", 0.0);
		addRateSQL(db, "49", "4901 - Printed books, including Braille books", 0.0);
		addRateSQL(db, "CSD", "Supply of goods by the Canteen Stores Department to the Unit Run Canteens", 0.0);
		addRateSQL(db, "CSD", "Supply of goods by the Canteen Stores Department or the Unit Run Canteens to authorised customers", 0.0);
		addRateSQL(db, "71", "7102 - Diamonds, non-industrial, unworked or simply sawn, cleaved or bruted", 0.25);
		addRateSQL(db, "71", "7103 - Precious stones (other than diamonds) and semi-precious stones, unworked or simply sawn or roughly shaped", 0.25);
		addRateSQL(db, "71", "7106 - Silver, unwrought or in semi-manufactured forms, or in powder form", 3.0);
		addRateSQL(db, "71", "7108 - Gold, unwrought or in semi-manufactured forms, or in powder form", 3.0);
		addRateSQL(db, "71", "7113 - Articles of jewellery and parts thereof, of precious metal or of metal clad with precious metal", 3.0);
		addRateSQL(db, "9", "0901 - Coffee, whether or not roasted or decaffeinated, other than coffee beans not roasted", 5.0);
		addRateSQL(db, "9", "0902 - Tea, whether or not flavoured", 5.0);
		addRateSQL(db, "10", "1006 - Rice, put up in unit container and bearing a registered brand name", 5.0);
		addRateSQL(db, "17", "1701 - Cane or beet sugar and chemically pure sucrose, in solid form", 5.0);
		addRateSQL(db, "4", "0405 - Butter and other fats and oils derived from milk; dairy spreads", 12.0);
		addRateSQL(db, "4", "0406 - Cheese", 12.0);
		addRateSQL(db, "30", "3004 - Medicaments put up in measured doses or in forms or packings for retail sale", 12.0);
		addRateSQL(db, "85", "8517 - Telephones for cellular networks or for other wireless networks", 12.0);
		addRateSQL(db, "19", "1902 - Pasta, whether or not cooked or stuffed", 18.0);
		addRateSQL(db, "19", "1904 - Corn flakes and other prepared foods obtained by the swelling or roasting of cereals", 18.0);
		addRateSQL(db, "21", "2105 - Ice cream and other edible ice, whether or not containing cocoa", 18.0);
		addRateSQL(db, "34", "3401 - Soap; organic surface-active products and preparations for use as soap", 18.0);
		addRateSQL(db, "84", "8471 - Automatic data processing machines and units thereof", 18.0);
		addRateSQL(db, "22", "2202 - Waters, including mineral waters and aerated waters, containing added sugar or other sweetening matter or flavoured", 28.0);
		addRateSQL(db, "84", "8415 - Air-conditioning machines", 28.0);
		addRateSQL(db, "84", "8422 - Dish washing machines", 28.0);
		addRateSQL(db, "87", "8703 - Motor cars and other motor vehicles principally designed for the transport of persons", 28.0);

		// Shared text for services taxed like the goods they involve; it fills both the percentage
		// and the ITC columns.
		String sameRate = "Same rate of GST and compensation cess as on supply of similar goods";
		// Percentages are whole-number strings here, unlike Rates, so "5" is the value to query
		// with.
		addServiceSQL(db, "9964", "Transport of passengers by air in economy class", "5", "ITC of input services");
		addServiceSQL(db, "9965", "Transport of goods by rail, other than in containers", "5", "ITC of input services");
		addServiceSQL(db, "9965", "Transport of goods in a goods carriage by a goods transport agency", "5", "No ITC");
		addServiceSQL(db, "9964", "Transport of passengers by radio taxi or motor cab", "5", "No ITC");
		addServiceSQL(db, "9963", "Accommodation in hotels with a room tariff of Rs.1000 or more but less than Rs.2500 per day", "12", "Full ITC");
		addServiceSQL(db, "9964", "Transport of passengers by air in other than economy class", "12", "Full ITC");
		addServiceSQL(db, "9963", "Accommodation in hotels with a room tariff of Rs.2500 or more but less than Rs.7500 per day", "18", "Full ITC");
		addServiceSQL(db, "9971", "Financial and related services", "18", "Full ITC");
		addServiceSQL(db, "9984", "Telecommunications, broadcasting and information supply services", "18", "Full ITC");
		addServiceSQL(db, "9963", "Accommodation in hotels with a room tariff of Rs.7500 or more per day", "28", "Full ITC");
		addServiceSQL(db, "9996", "Admission to entertainment events, casinos, race clubs and sporting events", "28", "Full ITC");
		addServiceSQL(db, "9971", "Transfer of the right to use any goods for any purpose for cash, deferred payment or other valuable consideration", sameRate, sameRate);
		addServiceSQL(db, "9973", "Leasing or rental services, with or without operator", sameRate, sameRate);

		// The one-argument overload, so these descriptions go to ExemptedServices.
		addServiceSQL(db, "Health care services by a clinical establishment, an authorised medical practitioner or para-medics");
		addServiceSQL(db, "Services provided by an educational institution to its students, faculty and staff");
		addServiceSQL(db, "Transport of passengers by metro, monorail or tramway");
		addServiceSQL(db, "Renting of residential dwelling for use as residence");
		addServiceSQL(db, "Loading, unloading, packing, storage or warehousing of rice");
		addServiceSQL(db, "Services by a veterinary clinic in relation to health care of animals or birds");

		// The last argument is the category that fetchCessRatesByCategory filters on; several rows
		// share one category.
		addCessSQL(db, "Pan masala", "2106 90 20", "60%", "Pan Masala");
		addCessSQL(db, "Aerated waters", "2202 10 10", "12%", "Aerated Waters");
		addCessSQL(db, "Lemonade", "2202 10 20", "12%", "Aerated Waters");
		addCessSQL(db, "Unmanufactured tobacco (without lime tube), bearing a brand name", "2401", "71%", "Tobacco Products");
		addCessSQL(db, "Tobacco refuse, bearing a brand name", "2401 30 00", "61%", "Tobacco Products");
		addCessSQL(db, "Non-filter cigarettes of length not exceeding 65 mm", "2402 20 10", "5% + Rs.1591 per thousand", "Cigarettes (Non-filter)");
		addCessSQL(db, "Non-filter cigarettes of length exceeding 65 mm but not exceeding 70 mm", "2402 20 20", "5% + Rs.2876 per thousand", "Cigarettes (Non-filter)");
		addCessSQL(db, "Filter cigarettes of length not exceeding 65 mm", "2402 20 30", "5% + Rs.2126 per thousand", "Cigarettes (Filter)");
		addCessSQL(db, "Filter cigarettes of length exceeding 65 mm but not exceeding 70 mm", "2402 20 40", "5% + Rs.2876 per thousand", "Cigarettes (Filter)");
		addCessSQL(db, "Chewing tobacco (without lime tube)", "2403 99 10", "160%", "Other Tobacco Products");
		addCessSQL(db, "Pan masala containing tobacco (gutkha)", "2403 99 90", "204%", "Other Tobacco Products");
		addCessSQL(db, "Motor vehicles of engine capacity not exceeding 1200 cc and length not exceeding 4000 mm, petrol", "8703", "1%", "Motor Vehicles");
		addCessSQL(db, "Motorcycles of engine capacity exceeding 350 cc", "8711", "3%", "Motor Vehicles");
		addCessSQL(db, "Coal; briquettes, ovoids and similar solid fuels manufactured from coal", "2701", "Rs.400 per tonne", "Others");
		addCessSQL(db, "Lignite, whether or not agglomerated, excluding jet", "2702", "Rs.400 per tonne", "Others");
	}


	/**
	 * Static nested class, so it reaches the outer class's static createDB and table constants but
	 * no instance state.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// A null cursor factory makes SQLite use its default cursors.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Called only when the database file has no stored version yet, i.e. on the first open.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			createDB(db);

		}

		/**
		 * Rebuilds every table, so a copy installed with an older DATABASE_VERSION gets the current
		 * schema and data.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops run in the order of creation; DROP TABLE IF EXISTS lets an upgrade succeed
			// even if a table was never created. Settings goes too, so the expiry date is
			// recomputed as 30 days from the upgrade.
			db.execSQL(TABLE_SETTINGS_DROP);
			db.execSQL(TABLE_CHAPTERS_DROP);
			db.execSQL(TABLE_RATES_DROP);
			db.execSQL(TABLE_SERVICES_DROP);
			db.execSQL(TABLE_EXEMPTED_SERVICES_DROP);
			db.execSQL(TABLE_CESS_DROP);
			// Recreates the schema and all seed rows, so any rows added or changed after creation
			// are replaced by the defaults.
			createDB(db);
		}

	}

}
