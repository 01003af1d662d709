/*
 * Walks each lookup as a user would. Screens.click presses a button and starts the screen that
 * press launched, and the test then reads that screen's tvRate text or its search list. The
 * assertions pin the seeded rows: goods by chapter and by rate, the goods and exempted-service
 * searches, services by rate and by ITC option, and the cess rows of every category. Searches go
 * through the type helper, which waits until the list's count changes.
 */
package com.quaranor.gstrates;

import static com.quaranor.gstrates.Screens.click;
import static com.quaranor.gstrates.Screens.start;
import static com.quaranor.gstrates.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	@Test
	public void chapterShowsItsGoodsAndName() throws Exception {
		Activity chapters = start(SelectChapterActivity.class);

		// Chapter 71's text holds the chapter name and that chapter's goods only; Cheese is in
		// another chapter, so its absence shows the rows are not mixed.
		String gold = text(click(chapters, R.id.btnChapter71), R.id.tvRate);
		assertTrue(gold.contains("Chapter Name - Natural or cultured pearls"));
		assertTrue(gold.contains("Gold, unwrought"));
		assertFalse(gold.contains("Cheese"));

		// CSD has a button of its own without a chapter number, yet its name and rows arrive
		// through the same tvRate text.
		String csd = text(click(chapters, R.id.btnChapterCSD), R.id.tvRate);
		assertTrue(csd.contains("Chapter Name - Canteen Stores Department"));
		assertTrue(csd.contains("to authorised customers"));

		// a name with an apostrophe is stored and shown as it is
		assertTrue(text(click(chapters, R.id.btnChapter4), R.id.tvRate).contains("0407 - Birds' eggs, in shell"));

		// A chapter with no goods rows leaves tvRate empty; PasswordDbAdapterTest shows
		// fetchRatesByChapterNumber("1") returning null.
		assertEquals("", text(click(chapters, R.id.btnChapter1), R.id.tvRate));
	}

	@Test
	public void rateShowsItsGoodsWithTheirChapters() throws Exception {
		// btnPercentage25 leads to the 0.25 rate, which heads the text, and each good is shown
		// with its chapter's name.
		String rates = text(click(start(SelectPercentageActivity.class), R.id.btnPercentage25), R.id.tvRate);

		assertTrue(rates.startsWith("Percentage - 0.25"));
		assertTrue(rates.contains("Diamonds, non-industrial"));
		assertTrue(rates.contains("Precious stones"));
		assertTrue(rates.contains("Chapter Name - Natural or cultured pearls"));
		assertFalse(rates.contains("Gold"));
	}

	@Test
	public void goodsSearchNarrowsAsYouType() throws Exception {
		Activity search = start(SearchProductsActivity.class);
		ListView list = search.findViewById(R.id.listSearch);

		// Before typing, the list holds every good, with fresh milk first.
		assertTrue(list.getAdapter().getItem(0).toString().contains("Fresh milk"));
		type(search, "gold");
		// Typing gold leaves one row, and that row begins with its chapter number and name before
		// the goods text.
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(0).toString().startsWith("Chapter - 71 (Natural"));
	}

	@Test
	public void serviceRateAndSameRateShowTheirServices() throws Exception {
		Activity rates = start(SelectServicePercentageActivity.class);

		String eighteen = text(click(rates, R.id.btnPercentage18), R.id.tvRate);
		assertTrue(eighteen.contains("Financial and related services"));
		assertTrue(eighteen.contains("Telecommunications"));
		// radio taxi is missing from the 18% list; it appears under No ITC below.
		assertFalse(eighteen.contains("radio taxi"));

		// Same rate is a separate button on the service rates screen and lists its own services.
		String sameRate = text(click(rates, R.id.btnSameRate), R.id.tvRate);
		assertTrue(sameRate.contains("Leasing or rental services"));
		assertTrue(sameRate.contains("Transfer of the right to use any goods"));
	}

	@Test
	public void zeroPercentListsTheExemptedServicesAndNarrows() throws Exception {
		// On the service rates screen, 0% opens the searchable exempted list instead of a tvRate
		// text.
		Activity exempted = click(start(SelectServicePercentageActivity.class), R.id.btnPercentage0);
		ListView list = exempted.findViewById(R.id.listSearch);

		assertTrue(exempted instanceof SearchExemptedServicesActivity);
		// Six exempted rows are seeded, and typing rice narrows them to one.
		assertEquals(6, list.getAdapter().getCount());
		type(exempted, "rice");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Loading, unloading, packing, storage or warehousing of rice", list.getAdapter().getItem(0));
	}

	@Test
	public void itcOptionShowsItsServices() throws Exception {
		String noItc = text(click(start(SelectITCActivity.class), R.id.btnNoITC), R.id.tvRate);

		assertTrue(noItc.startsWith("ITC - No ITC"));
		assertTrue(noItc.contains("goods transport agency"));
		assertTrue(noItc.contains("radio taxi"));
		// economy class is missing from the No ITC text, so that service sits under another ITC
		// option.
		assertFalse(noItc.contains("economy class"));
	}

	@Test
	public void everyCessCategoryShowsItsRows() throws Exception {
		Activity categories = start(SelectProductCategoryActivity.class);
		int[] buttons = { R.id.btnPanMasala, R.id.btnAeratedWaters, R.id.btnTobaccoProducts,
				R.id.btnCigarettesNonFilter, R.id.btnCigarettesFilter, R.id.btnOtherTobaccoProducts,
				R.id.btnMotorVehicles, R.id.btnOthers };
		// Each category button's own label is the name that its result text must start with,
		// followed by the description field.
		for (int button : buttons) {
			String category = text(categories, button);
			String cess = text(click(categories, button), R.id.tvRate);
			assertTrue(category, cess.startsWith("Category - " + category + "\n\nDescription of supply - "));
		}
		// Pan masala's rows include a 60% cess rate.
		assertTrue(text(click(categories, R.id.btnPanMasala), R.id.tvRate).contains("Cess Rate - 60%"));
	}

	private static void type(Activity screen, String text) throws InterruptedException {
		ListView list = screen.findViewById(R.id.listSearch);
		// The wait ends when the count changes, so a text that matches as many rows as before
		// waits all 100 rounds of 50 ms, about 5 seconds.
		int before = list.getAdapter().getCount();
		((EditText) screen.findViewById(R.id.inputSearch)).setText(text);
		// the filter runs on its own thread and posts its result to the main thread
		for (int wait = 0; wait < 100 && list.getAdapter().getCount() == before; wait++) {
			Thread.sleep(50);
			// Idling the main looper delivers the posted filter result to the adapter.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
