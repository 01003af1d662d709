/*
 * Shows a screen of chapter buttons and opens the product rates screen for whichever chapter is
 * tapped. onCreate inflates the layout, looks up each button by its id, runs the inherited license
 * and ad steps, and then gives each button a listener that calls showProducts with that chapter's
 * code as text. showProducts launches DisplayProductRatesActivity. It passes the chapter and a
 * percentage marker through JVM system properties instead of Intent extras, so the two screens
 * share process-wide state. The options menu is inflated here, and its item clicks go to inherited
 * handlers along with the inherited database helper.
 */
package com.quaranor.gstrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * Uses members it never declares, namely context, psdDbHelper, validateLicenseDate, showAd,
 * menuDisplayControl and accessMenu. These come from BaseActivity or its ancestors, so changing
 * their signatures there breaks this class. The class keeps no state of its own beyond the button
 * references below, and it writes nothing back into them after onCreate.
 */
public class SelectChapterActivity extends BaseActivity {

	/**
	 * There are one hundred button fields: btnChapter0 through btnChapter98, plus btnChapterCSD.
	 * Each is assigned once in onCreate from the layout and used only there to attach a listener.
	 * No other method reads them, so they stay null until onCreate has run.
	 */
	private Button btnChapter0;
	private Button btnChapter1;
	private Button btnChapter2;
	private Button btnChapter3;
	private Button btnChapter4;
	private Button btnChapter5;
	private Button btnChapter6;
	private Button btnChapter7;
	private Button btnChapter8;
	private Button btnChapter9;
	private Button btnChapter10;
	private Button btnChapter11;
	private Button btnChapter12;
	private Button btnChapter13;
	private Button btnChapter14;
	private Button btnChapter15;
	private Button btnChapter16;
	private Button btnChapter17;
	private Button btnChapter18;
	private Button btnChapter19;
	private Button btnChapter20;
	private Button btnChapter21;
	private Button btnChapter22;
	private Button btnChapter23;
	private Button btnChapter24;
	private Button btnChapter25;
	private Button btnChapter26;
	private Button btnChapter27;
	private Button btnChapter28;
	private Button btnChapter29;
	private Button btnChapter30;
	private Button btnChapter31;
	private Button btnChapter32;
	private Button btnChapter33;
	private Button btnChapter34;
	private Button btnChapter35;
	private Button btnChapter36;
	private Button btnChapter37;
	private Button btnChapter38;
	private Button btnChapter39;
	private Button btnChapter40;
	private Button btnChapter41;
	private Button btnChapter42;
	private Button btnChapter43;
	private Button btnChapter44;
	private Button btnChapter45;
	private Button btnChapter46;
	private Button btnChapter47;
	private Button btnChapter48;
	private Button btnChapter49;
	private Button btnChapter50;
	private Button btnChapter51;
	private Button btnChapter52;
	private Button btnChapter53;
	private Button btnChapter54;
	private Button btnChapter55;
	private Button btnChapter56;
	private Button btnChapter57;
	private Button btnChapter58;
	private Button btnChapter59;
	private Button btnChapter60;
	private Button btnChapter61;
	private Button btnChapter62;
	private Button btnChapter63;
	private Button btnChapter64;
	private Button btnChapter65;
	private Button btnChapter66;
	private Button btnChapter67;
	private Button btnChapter68;
	private Button btnChapter69;
	private Button btnChapter70;
	private Button btnChapter71;
	private Button btnChapter72;
	private Button btnChapter73;
	private Button btnChapter74;
	private Button btnChapter75;
	private Button btnChapter76;
	private Button btnChapter77;
	private Button btnChapter78;
	private Button btnChapter79;
	private Button btnChapter80;
	private Button btnChapter81;
	private Button btnChapter82;
	private Button btnChapter83;
	private Button btnChapter84;
	private Button btnChapter85;
	private Button btnChapter86;
	private Button btnChapter87;
	private Button btnChapter88;
	private Button btnChapter89;
	private Button btnChapter90;
	private Button btnChapter91;
	private Button btnChapter92;
	private Button btnChapter93;
	private Button btnChapter94;
	private Button btnChapter95;
	private Button btnChapter96;
	private Button btnChapter97;
	private Button btnChapter98;
	/**
	 * This is the only button whose chapter code is not a plain number. Its listener passes a
	 * quoted string, unlike all the numeric buttons.
	 */
	private Button btnChapterCSD;

	/**
	 * Opens the rates screen for one chapter. The chapter arrives only as text and is not checked,
	 * so any string, including an empty one, is forwarded unchanged. Because system properties are
	 * global to the process, each call overwrites the chapter and percentage left by an earlier
	 * call. The rates screen therefore always sees the values from the most recent tap, not those
	 * of the tap that launched it.
	 */
	public void showProducts(String chapter) {
		// The target screen is named by its class literal. The inherited context supplies the
		// package, and the intent carries no extras or flags, so it holds no chapter data itself.
		Intent intent = new Intent(context, DisplayProductRatesActivity.class);
		// startActivity only queues the launch, and the new screen is created later on this same
		// main thread. So the two properties written just below are already set when that screen
		// starts, even though they are written after this call.
		startActivity(intent);
		// The chosen chapter reaches the rates screen through system properties
		System.setProperty("chapter", chapter);
		// A literal text marker is stored rather than a Java null, because System.setProperty
		// throws a NullPointerException when given a null value. Any reader that tests for "no
		// percentage" must compare against this exact string, since the property itself is never
		// absent after this line.
		System.setProperty("percentage", "NULL");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call. Otherwise every lookup below
		// returns null, and the first setOnClickListener call throws a NullPointerException that
		// aborts onCreate.
		setContentView(R.layout.activity_select_chapter);

		// Each lookup casts to Button. The layout must therefore contain every one of these ids as
		// a Button or a subclass: a missing id gives null, and a view of another type throws a
		// ClassCastException.
		btnChapter1 = (Button) findViewById(R.id.btnChapter1);
		btnChapter2 = (Button) findViewById(R.id.btnChapter2);
		btnChapter3 = (Button) findViewById(R.id.btnChapter3);
		btnChapter4 = (Button) findViewById(R.id.btnChapter4);
		btnChapter5 = (Button) findViewById(R.id.btnChapter5);
		btnChapter6 = (Button) findViewById(R.id.btnChapter6);
		btnChapter7 = (Button) findViewById(R.id.btnChapter7);
		btnChapter8 = (Button) findViewById(R.id.btnChapter8);
		btnChapter9 = (Button) findViewById(R.id.btnChapter9);
		btnChapter10 = (Button) findViewById(R.id.btnChapter10);
		btnChapter11 = (Button) findViewById(R.id.btnChapter11);
		btnChapter12 = (Button) findViewById(R.id.btnChapter12);
		btnChapter13 = (Button) findViewById(R.id.btnChapter13);
		btnChapter14 = (Button) findViewById(R.id.btnChapter14);
		btnChapter15 = (Button) findViewById(R.id.btnChapter15);
		btnChapter16 = (Button) findViewById(R.id.btnChapter16);
		btnChapter17 = (Button) findViewById(R.id.btnChapter17);
		btnChapter18 = (Button) findViewById(R.id.btnChapter18);
		btnChapter19 = (Button) findViewById(R.id.btnChapter19);
		btnChapter20 = (Button) findViewById(R.id.btnChapter20);
		btnChapter21 = (Button) findViewById(R.id.btnChapter21);
		btnChapter22 = (Button) findViewById(R.id.btnChapter22);
		btnChapter23 = (Button) findViewById(R.id.btnChapter23);
		btnChapter24 = (Button) findViewById(R.id.btnChapter24);
		btnChapter25 = (Button) findViewById(R.id.btnChapter25);
		btnChapter26 = (Button) findViewById(R.id.btnChapter26);
		btnChapter27 = (Button) findViewById(R.id.btnChapter27);
		btnChapter28 = (Button) findViewById(R.id.btnChapter28);
		btnChapter29 = (Button) findViewById(R.id.btnChapter29);
		btnChapter30 = (Button) findViewById(R.id.btnChapter30);
		btnChapter31 = (Button) findViewById(R.id.btnChapter31);
		btnChapter32 = (Button) findViewById(R.id.btnChapter32);
		btnChapter33 = (Button) findViewById(R.id.btnChapter33);
		btnChapter34 = (Button) findViewById(R.id.btnChapter34);
		btnChapter35 = (Button) findViewById(R.id.btnChapter35);
		btnChapter36 = (Button) findViewById(R.id.btnChapter36);
		btnChapter37 = (Button) findViewById(R.id.btnChapter37);
		btnChapter38 = (Button) findViewById(R.id.btnChapter38);
		btnChapter39 = (Button) findViewById(R.id.btnChapter39);
		btnChapter40 = (Button) findViewById(R.id.btnChapter40);
		btnChapter41 = (Button) findViewById(R.id.btnChapter41);
		btnChapter42 = (Button) findViewById(R.id.btnChapter42);
		btnChapter43 = (Button) findViewById(R.id.btnChapter43);
		btnChapter44 = (Button) findViewById(R.id.btnChapter44);
		btnChapter45 = (Button) findViewById(R.id.btnChapter45);
		btnChapter46 = (Button) findViewById(R.id.btnChapter46);
		btnChapter47 = (Button) findViewById(R.id.btnChapter47);
		btnChapter48 = (Button) findViewById(R.id.btnChapter48);
		btnChapter49 = (Button) findViewById(R.id.btnChapter49);
		btnChapter50 = (Button) findViewById(R.id.btnChapter50);
		btnChapter51 = (Button) findViewById(R.id.btnChapter51);
		btnChapter52 = (Button) findViewById(R.id.btnChapter52);
		btnChapter53 = (Button) findViewById(R.id.btnChapter53);
		btnChapter54 = (Button) findViewById(R.id.btnChapter54);
		btnChapter55 = (Button) findViewById(R.id.btnChapter55);
		btnChapter56 = (Button) findViewById(R.id.btnChapter56);
		btnChapter57 = (Button) findViewById(R.id.btnChapter57);
		btnChapter58 = (Button) findViewById(R.id.btnChapter58);
		btnChapter59 = (Button) findViewById(R.id.btnChapter59);
		btnChapter60 = (Button) findViewById(R.id.btnChapter60);
		btnChapter61 = (Button) findViewById(R.id.btnChapter61);
		btnChapter62 = (Button) findViewById(R.id.btnChapter62);
		btnChapter63 = (Button) findViewById(R.id.btnChapter63);
		btnChapter64 = (Button) findViewById(R.id.btnChapter64);
		btnChapter65 = (Button) findViewById(R.id.btnChapter65);
		btnChapter66 = (Button) findViewById(R.id.btnChapter66);
		btnChapter67 = (Button) findViewById(R.id.btnChapter67);
		btnChapter68 = (Button) findViewById(R.id.btnChapter68);
		btnChapter69 = (Button) findViewById(R.id.btnChapter69);
		btnChapter70 = (Button) findViewById(R.id.btnChapter70);
		btnChapter71 = (Button) findViewById(R.id.btnChapter71);
		btnChapter72 = (Button) findViewById(R.id.btnChapter72);
		btnChapter73 = (Button) findViewById(R.id.btnChapter73);
		btnChapter74 = (Button) findViewById(R.id.btnChapter74);
		btnChapter75 = (Button) findViewById(R.id.btnChapter75);
		btnChapter76 = (Button) findViewById(R.id.btnChapter76);
		btnChapter77 = (Button) findViewById(R.id.btnChapter77);
		btnChapter78 = (Button) findViewById(R.id.btnChapter78);
		btnChapter79 = (Button) findViewById(R.id.btnChapter79);
		btnChapter80 = (Button) findViewById(R.id.btnChapter80);
		btnChapter81 = (Button) findViewById(R.id.btnChapter81);
		btnChapter82 = (Button) findViewById(R.id.btnChapter82);
		btnChapter83 = (Button) findViewById(R.id.btnChapter83);
		btnChapter84 = (Button) findViewById(R.id.btnChapter84);
		btnChapter85 = (Button) findViewById(R.id.btnChapter85);
		btnChapter86 = (Button) findViewById(R.id.btnChapter86);
		btnChapter87 = (Button) findViewById(R.id.btnChapter87);
		btnChapter88 = (Button) findViewById(R.id.btnChapter88);
		btnChapter89 = (Button) findViewById(R.id.btnChapter89);
		btnChapter90 = (Button) findViewById(R.id.btnChapter90);
		btnChapter91 = (Button) findViewById(R.id.btnChapter91);
		btnChapter92 = (Button) findViewById(R.id.btnChapter92);
		btnChapter93 = (Button) findViewById(R.id.btnChapter93);
		btnChapter94 = (Button) findViewById(R.id.btnChapter94);
		btnChapter95 = (Button) findViewById(R.id.btnChapter95);
		btnChapter96 = (Button) findViewById(R.id.btnChapter96);
		btnChapter97 = (Button) findViewById(R.id.btnChapter97);
		btnChapter98 = (Button) findViewById(R.id.btnChapter98);
		// Chapter 0 and the CSD button are looked up after chapter 98. The order does not matter,
		// because no lookup depends on another; they only have to follow setContentView.
		btnChapter0 = (Button) findViewById(R.id.btnChapter0);
		btnChapterCSD = (Button) findViewById(R.id.btnChapterCSD);

		// Both inherited calls run after all buttons are found and before any listener is
		// attached. onCreate runs on the main thread, so no click can be delivered until it
		// returns, and every listener below is in place before the first tap.
		validateLicenseDate();
		showAd();

		// Each listener is an anonymous class that captures only a constant string and calls
		// showProducts on this activity. For example, tapping btnChapter1 runs showProducts("1"),
		// which sets the chapter property to "1" and the percentage property to "NULL". The
		// pattern repeats for every button, and only the string differs.
		btnChapter1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("1");
			}
		});
		btnChapter2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("2");
			}
		});
		btnChapter3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("3");
			}
		});
		btnChapter4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("4");
			}
		});
		btnChapter5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("5");
			}
		});
		btnChapter6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("6");
			}
		});
		btnChapter7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("7");
			}
		});
		btnChapter8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("8");
			}
		});
		btnChapter9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("9");
			}
		});
		// From chapter 10 on, the code has two digits. Codes are passed exactly as written, with
		// no zero padding on either side, so chapter 7 is "7", not "07", and chapter 10 is "10".
		btnChapter10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("10");
			}
		});
		btnChapter11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("11");
			}
		});
		btnChapter12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("12");
			}
		});
		btnChapter13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("13");
			}
		});
		btnChapter14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("14");
			}
		});
		btnChapter15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("15");
			}
		});
		btnChapter16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("16");
			}
		});
		btnChapter17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("17");
			}
		});
		// The literal in each listener must match the button it is attached to. Nothing checks
		// this pairing, so a copy-paste slip here would silently open the wrong chapter's rates
		// without any error.
		btnChapter18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("18");
			}
		});
		btnChapter19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("19");
			}
		});
		btnChapter20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("20");
			}
		});
		btnChapter21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("21");
			}
		});
		btnChapter22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("22");
			}
		});
		btnChapter23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("23");
			}
		});
		btnChapter24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("24");
			}
		});
		btnChapter25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("25");
			}
		});
		btnChapter26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("26");
			}
		});
		btnChapter27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("27");
			}
		});
		btnChapter28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("28");
			}
		});
		btnChapter29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("29");
			}
		});
		btnChapter30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("30");
			}
		});
		btnChapter31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("31");
			}
		});
		btnChapter32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("32");
			}
		});
		btnChapter33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("33");
			}
		});
		btnChapter34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("34");
			}
		});
		btnChapter35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("35");
			}
		});
		btnChapter36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("36");
			}
		});
		btnChapter37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("37");
			}
		});
		btnChapter38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("38");
			}
		});
		btnChapter39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("39");
			}
		});
		btnChapter40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("40");
			}
		});
		btnChapter41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("41");
			}
		});
		btnChapter42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("42");
			}
		});
		btnChapter43.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("43");
			}
		});
		btnChapter44.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("44");
			}
		});
		btnChapter45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("45");
			}
		});
		btnChapter46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("46");
			}
		});
		btnChapter47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("47");
			}
		});
		btnChapter48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("48");
			}
		});
		btnChapter49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("49");
			}
		});
		// No range or format check happens here or in showProducts. A new button with any literal
		// would be accepted, and the rates screen receives whatever text the listener supplies.
		btnChapter50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("50");
			}
		});
		btnChapter51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("51");
			}
		});
		btnChapter52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("52");
			}
		});
		btnChapter53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("53");
			}
		});
		btnChapter54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("54");
			}
		});
		btnChapter55.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("55");
			}
		});
		btnChapter56.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("56");
			}
		});
		btnChapter57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("57");
			}
		});
		btnChapter58.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("58");
			}
		});
		btnChapter59.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("59");
			}
		});
		btnChapter60.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("60");
			}
		});
		btnChapter61.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("61");
			}
		});
		btnChapter62.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("62");
			}
		});
		btnChapter63.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("63");
			}
		});
		btnChapter64.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("64");
			}
		});
		btnChapter65.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("65");
			}
		});
		btnChapter66.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("66");
			}
		});
		btnChapter67.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("67");
			}
		});
		btnChapter68.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("68");
			}
		});
		btnChapter69.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("69");
			}
		});
		btnChapter70.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("70");
			}
		});
		btnChapter71.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("71");
			}
		});
		btnChapter72.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("72");
			}
		});
		btnChapter73.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("73");
			}
		});
		btnChapter74.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("74");
			}
		});
		btnChapter75.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("75");
			}
		});
		btnChapter76.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("76");
			}
		});
		btnChapter77.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("77");
			}
		});
		btnChapter78.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("78");
			}
		});
		btnChapter79.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("79");
			}
		});
		btnChapter80.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("80");
			}
		});
		btnChapter81.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("81");
			}
		});
		btnChapter82.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("82");
			}
		});
		btnChapter83.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("83");
			}
		});
		btnChapter84.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("84");
			}
		});
		btnChapter85.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("85");
			}
		});
		btnChapter86.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("86");
			}
		});
		btnChapter87.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("87");
			}
		});
		btnChapter88.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("88");
			}
		});
		btnChapter89.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("89");
			}
		});
		btnChapter90.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("90");
			}
		});
		btnChapter91.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("91");
			}
		});
		btnChapter92.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("92");
			}
		});
		btnChapter93.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("93");
			}
		});
		btnChapter94.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("94");
			}
		});
		btnChapter95.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("95");
			}
		});
		btnChapter96.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("96");
			}
		});
		btnChapter97.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("97");
			}
		});
		// This is the highest numbered chapter bound in this run. Chapters 1 through 98 are
		// attached in ascending order, and chapter 0 follows separately below.
		btnChapter98.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("98");
			}
		});
		// Chapter 0 is wired after the 1 to 98 run, matching where it is looked up. It passes "0"
		// in the same plain form as the other numeric chapters.
		btnChapter0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProducts("0");
			}
		});
		btnChapterCSD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The single quotes are part of the string. The chapter property therefore becomes
				// the five characters 'CSD', quotes included, while the numeric chapters carry no
				// quotes. Any code that reads the property must handle both forms.
				showProducts("'CSD'");
			}
		});
	}

	/**
	 * Builds the action bar menu. The inherited menuDisplayControl receives the inflated menu, so
	 * it can only adjust items that already exist when it is called.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Must follow inflate. Called on an empty menu, it would find none of the items from
		// R.menu.menu to act on.
		menuDisplayControl(menu);
		// Returning true tells the framework to show the menu. A false result would hide it even
		// though it was inflated and adjusted.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// All item handling is delegated to the inherited accessMenu, along with the inherited
		// psdDbHelper. Its boolean goes straight back to the framework, where true marks the item
		// as handled and stops further dispatch.
		return accessMenu(item, psdDbHelper);
	}
}
