/*
 * Drives the app's screens under Robolectric against the shipped category and message data, one
 * test per user task: listing and searching categories, searching messages, paging through a
 * category, sharing, and the rate prompt on back. Tests either begin at the category screen or
 * build a later screen straight from an intent. opened() follows the intent a screen actually
 * fired, so the next screen gets the extras the app sent. Searches go through type(), which runs
 * the main looper because filtering finishes after setText returns. Shared preferences written in
 * one start are still there for the next start in the same test.
 */
package com.soltevo.apps.smstemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test a job of the app, on the shipped data, from the launcher screen on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Category names in list order; COUNTS[i] is the count shown in the same row, so Birthday
	 * shows 5.
	 */
	private static final String[] NAMES = {"Birthday", "Friendship", "Good Morning", "Love", "Thank You"};
	private static final String[] COUNTS = {"5", "4", "6", "4", "3"};

	/**
	 * setup() runs create, start and resume, so the category list and ad holder exist when this
	 * returns.
	 */
	private CategoryListActivity start() {
		return Robolectric.buildActivity(CategoryListActivity.class).setup().get();
	}

	private static Intent messagesOf(String category) {
		return new Intent().putExtra(SMSListActivity.KEY_CATEGORY_NAME, category);
	}

	/** Types into a screen's search box and waits for the list to show count rows. */
	private static void type(Activity screen, String text, ListView list, int count) throws InterruptedException {
		((EditText) screen.findViewById(R.id.search)).setText(text);
		// Filter results are posted back to the main looper, so each pass sleeps 10 ms and idles
		// it, for up to 200 passes (about 2 s), stopping early once the count matches; the assert
		// below fails if it never does.
		for (int i = 0; i < 200 && list.getCount() != count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, list.getCount());
	}

	/** The activity that {@code from} started next, checked to be a {@code to}, started as the app started it. */
	private static <T extends Activity> T opened(Activity from, Class<T> to) {
		// getNextStartedActivity takes the oldest intent not yet taken, so each call sees a later
		// one; with none it is null and getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		// Building from the captured intent gives the new screen exactly the extras the app put
		// in, such as the category name and index.
		return Robolectric.buildActivity(to, intent).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsCategoriesInOrderWithCountsAndTint() {
		CategoryListActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.smscategories);
		assertEquals(NAMES.length, list.getCount());
		for (int i = 0; i < NAMES.length; i++) {
			// A fresh view for each position, without a recycled one, so every row shows only its
			// own data.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(NAMES[i], text(row, R.id.categoryname));
			assertEquals(COUNTS[i], text(row, R.id.categoryitemcount));
			// Rows alternate: positions 0, 2 and 4 get a ColorDrawable of this ARGB value, and odd
			// positions have no background at all.
			if (i % 2 == 0) {
				assertEquals(0xFFBCEEEE, ((ColorDrawable) row.getBackground()).getColor());
			} else {
				assertNull(row.getBackground());
			}
		}
		assertTrue(((ViewGroup) activity.findViewById(R.id.adholder)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void searchCategoriesMatchesWordStartsIgnoringCase() throws Exception {
		CategoryListActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.smscategories);
		// "MOR" matches the start of the word "Morning" whatever the case; "ning" finds nothing
		// because it sits inside a word; the empty query brings back all five.
		type(activity, "MOR", list, 1);
		assertEquals("Good Morning", list.getItemAtPosition(0));
		type(activity, "ning", list, 0);
		type(activity, "", list, NAMES.length);
	}

	@Test
	public void tappingFilteredRowOpensThatCategory() throws Exception {
		CategoryListActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.smscategories);
		type(activity, "lo", list, 1);
		// Position 0 refers to the filtered list, so the app must open Love, not Birthday, which
		// is first unfiltered.
		list.performItemClick(null, 0, 0);
		SMSListActivity messages = opened(activity, SMSListActivity.class);
		assertEquals("Love SMS", text(messages.getWindow().getDecorView(), R.id.cattitle));
		ListView previews = (ListView) messages.findViewById(R.id.smsnames);
		assertEquals(4, previews.getCount());
		assertEquals("You are the first thing I think of every morning.", previews.getItemAtPosition(0).toString());
	}

	@Test
	public void searchMessagesKeepsThoseThatContainTheQuery() throws Exception {
		SMSListActivity activity = Robolectric.buildActivity(SMSListActivity.class, messagesOf("Good Morning")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.smsnames);
		// The uppercase query matches 3 of the 6 Good Morning messages anywhere in their text;
		// "zebra" matches none; two spaces bring back all 6, so a blank query counts as empty.
		type(activity, "GOOD MORNING", list, 3);
		for (int i = 0; i < 3; i++) {
			assertTrue(list.getItemAtPosition(i).toString().toLowerCase().contains("good morning"));
		}
		type(activity, "zebra", list, 0);
		type(activity, "  ", list, 6);
	}

	@Test
	public void tappingFoundMessageOpensItsPlaceInTheFullList() throws Exception {
		SMSListActivity list = Robolectric.buildActivity(SMSListActivity.class, messagesOf("Good Morning")).setup().get();
		ListView previews = (ListView) list.findViewById(R.id.smsnames);
		// One row remains, at filtered position 0, but the message is third in the full list, so
		// the next screen must use its full-list index: pager item 2 and page "3/6".
		type(list, "sunshine", previews, 1);
		previews.performItemClick(null, 0, 0);
		SMSDisplayerActivity activity = opened(list, SMSDisplayerActivity.class);
		View screen = activity.getWindow().getDecorView();
		assertEquals("Good Morning SMS", text(screen, R.id.cattitle));
		assertEquals("3/6", text(screen, R.id.page));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.awesomepager);
		assertEquals(2, pager.getCurrentItem());
		Set<String> shown = new HashSet<String>();
		// ViewPager keeps only the current page and its neighbours as children, so the text is
		// looked for among those, not in one fixed child.
		for (int i = 0; i < pager.getChildCount(); i++) {
			shown.add(text(pager.getChildAt(i), R.id.quotetext));
		}
		assertTrue(shown.contains("Sending you a cup of sunshine to go with your coffee. Good morning!"));
	}

	private static SMSDisplayerActivity display(String category, int index) {
		Intent intent = new Intent().putExtra(SMSDisplayerActivity.KEY_CATEGORY_NAME, category)
				.putExtra(SMSDisplayerActivity.KEY_INDEX, index);
		return Robolectric.buildActivity(SMSDisplayerActivity.class, intent).setup().get();
	}

	@Test
	public void previousNextStopAtTheEndsAndRandomStaysInTheCategory() {
		SMSDisplayerActivity activity = display("Love", 0);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.awesomepager);
		TextView page = (TextView) activity.findViewById(R.id.page);
		// At index 0, previous stays put instead of wrapping round.
		activity.findViewById(R.id.previcon).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals("1/4", page.getText().toString());
		// Four nexts from 0 only reach 3, the last of Love's four messages, so next also stops at
		// the end.
		for (int i = 0; i < 4; i++) {
			activity.findViewById(R.id.nexticon).performClick();
		}
		assertEquals(3, pager.getCurrentItem());
		assertEquals("4/4", page.getText().toString());
		activity.findViewById(R.id.previcon).performClick();
		assertEquals("3/4", page.getText().toString());
		Set<Integer> visited = new HashSet<Integer>();
		// Each of 30 random taps must land in 0 to 3 with a matching "n/4" label; more than one
		// distinct index shows the choice really varies.
		for (int i = 0; i < 30; i++) {
			activity.findViewById(R.id.randicon).performClick();
			int current = pager.getCurrentItem();
			assertTrue(current >= 0 && current < 4);
			assertEquals((current + 1) + "/4", page.getText().toString());
			visited.add(current);
		}
		assertTrue(visited.size() > 1);
	}

	@Test
	public void shareSendsTheMessageOnScreenAsPlainText() {
		// Index 1 is the second Thank You message; sharing must wrap a plain-text SEND of exactly
		// that text in a chooser.
		SMSDisplayerActivity activity = display("Thank You", 1);
		activity.findViewById(R.id.shareicon).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Many thanks for the lovely gift!", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static AlertDialog rateDialog(CategoryListActivity activity) {
		// Back on the first screen shows the rating dialog instead of leaving.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate us!", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void backAsksToRateAndRemembersDontShowAgain() {
		CategoryListActivity activity = start();
		AlertDialog dialog = rateDialog(activity);
		assertFalse(activity.isFinishing());
		((CheckBox) dialog.findViewById(R.id.skip)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(activity.getSharedPreferences("smslist", 0).getBoolean("shownever", false));

		// Clearing the recorded dialog means a null latest dialog proves the second start showed
		// none.
		ShadowAlertDialog.reset();
		CategoryListActivity again = start();
		again.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(again.isFinishing());
	}

	@Test
	public void rateNowOpensTheStoreListingAndLeaves() {
		CategoryListActivity activity = start();
		AlertDialog dialog = rateDialog(activity);
		// The negative button is the rate-now choice: it opens a VIEW intent for this package's
		// store listing and finishes.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=com.soltevo.apps.smstemplates"));
		// The default here is true, so the assert passes only if shownever was stored as false.
		assertFalse(activity.getSharedPreferences("smslist", 0).getBoolean("shownever", true));
		assertTrue(activity.isFinishing());
		// The prompt must appear again on the next start.
		rateDialog(start());
	}
}
