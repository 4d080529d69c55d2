/*
 * Robolectric tests of the coupon sale flow after login: looking a coupon up by typed code or by
 * scan, choosing among several matching entries, approving or declining a sale, and browsing past
 * purchases. Private helpers drive the coupon dialog, the confirmation dialog and list rows, and
 * assertSaleShown checks the fields that the sale screen shows. The assertions rely on the fixed
 * data the test server answers with, so codes, names and dates must match it. Approving a sale
 * changes that data, and a later lookup in the same test sees the change.
 */
package com.zenrevia.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleFlowTest extends AppTestSupport {

	/** Taps Search Coupon, types the code into the dialog and taps Search. */
	private void searchCoupon(Activity home, String code) {
		click(home, R.id.btn_search_coupon);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The code field is taken as the first child of the dialog's custom view, so reordering
		// that view breaks this helper.
		assertEquals("Enter coupon code", shadowOf(dialog).getMessage().toString());
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(code);
		clickView(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** Checks the message of the dialog on top, then taps its Ok. */
	private void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's view is a TextView whose text wraps the message in a newline on each side,
		// so the expected string is wrapped the same way.
		assertEquals("\n" + message + "\n", ((TextView) shadowOf(dialog).getView()).getText().toString());
		clickView(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static View row(ListView list, int position) {
		// Asks the adapter for a fresh row view with no convertView, so a row's contents can be
		// read without the ListView laying it out.
		return list.getAdapter().getView(position, null, list);
	}

	private void assertSaleShown(Activity sale, String offer, String customer, String activity, int buttons) {
		View screen = sale.getWindow().getDecorView();
		assertEquals(offer, text(screen, R.id.tvOfferDetail));
		assertEquals(customer, text(screen, R.id.tvFullName));
		assertEquals(activity, text(screen, R.id.tvActivity));
		// buttons is a View visibility constant. Here, VISIBLE is used for a sale that can still
		// be approved and INVISIBLE for one already recorded or opened from purchases.
		assertEquals(buttons, sale.findViewById(R.id.btnHolder).getVisibility());
	}

	@Test
	public void searchCouponRoutesByTheLookupAnswer() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		// A code made only of spaces counts as empty, so the typed text is trimmed before the
		// check.
		searchCoupon(home, "  ");
		assertEquals("Please enter coupon code", ShadowToast.getTextOfLatestToast());

		searchCoupon(home, "NOPE");
		assertEquals("No entry was found for this coupon.", ShadowToast.getTextOfLatestToast());
		// A missing entry starts no activity; only the toast reports it.
		assertNull(shadowOf(app).getNextStartedActivity());
		searchCoupon(home, "SPRING5");
		assertEquals("The Spring Raffle offer is no longer active.", ShadowToast.getTextOfLatestToast());
		// An inactive offer is likewise reported by toast alone, and no sale screen opens.
		assertNull(shadowOf(app).getNextStartedActivity());

		// A code that matches two entries opens the chooser listing both, not a sale screen.
		searchCoupon(home, "SHARED10");
		Activity choose = open(nextStarted());
		assertTrue(choose instanceof ChooseCustomerActivity);
		assertEquals(2, ((ListView) choose.findViewById(R.id.listView)).getAdapter().getCount());

		// A code matching a single unredeemed entry goes straight to the sale screen with the
		// approve buttons shown.
		searchCoupon(home, "SOLO20");
		Activity sale = open(nextStarted());
		assertSaleShown(sale, "10% off any coffee", "Alan Turing", "Summer Giveaway", View.VISIBLE);
		assertEquals("alan@mail.example", text(sale.getWindow().getDecorView(), R.id.tvEmail));
		// The activity's start and end dates are shown joined by " - ".
		assertEquals("2026-06-01 - 2026-08-31", text(sale.getWindow().getDecorView(), R.id.tvTimeDuration));
		assertEquals("Valid until 2026-12-31", text(sale.getWindow().getDecorView(), R.id.tvValidTime));

		searchCoupon(home, "USED40");
		// An already redeemed coupon first shows a dialog with the redemption time; the sale
		// screen opens only after Ok, with its buttons hidden.
		assertNull(shadowOf(app).getNextStartedActivity());
		confirm("This coupon was redeemed on 2026-12-01 16:40. Click ok to view sale details.");
		assertSaleShown(open(nextStarted()), "Free pastry with any drink", "Ada Lovelace", "Loyalty Week",
				View.INVISIBLE);
	}

	@Test
	public void scannedCodeIsLookedUpAsScanHash() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		// With checkActivities(true), Robolectric throws when no activity resolves the scan
		// intent, which the app turns into the install toast. Turning it off lets the next tap
		// record the intent instead.
		shadowOf(app).checkActivities(true);
		click(home, R.id.btn_scan_coupon);
		assertEquals("Please install a barcode scanner app to scan coupons", ShadowToast.getTextOfLatestToast());
		shadowOf(app).checkActivities(false);
		click(home, R.id.btn_scan_coupon);
		ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());

		// The dialog on top is captured before the result is delivered, so awaitCall is given the
		// one that existed before the lookup started.
		Dialog before = ShadowDialog.getLatestDialog();
		// The scanned text travels in the SCAN_RESULT extra, the key the scanner app's result
		// uses.
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "scan-alan-summer"));
		awaitCall(before);
		assertSaleShown(open(nextStarted()), "10% off any coffee", "Alan Turing", "Summer Giveaway", View.VISIBLE);
	}

	@Test
	public void chooseCustomerFiltersByEmailAndOpensTheTappedEntry() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		searchCoupon(home, "SHARED10");
		Activity choose = open(nextStarted());
		ListView list = (ListView) choose.findViewById(R.id.listView);
		View first = row(list, 0);
		assertEquals("Ada Lovelace", text(first, R.id.tvName));
		assertEquals("ada@mail.example", text(first, R.id.tvEmail));
		assertEquals("Summer Giveaway", text(first, R.id.tvActivityName));
		// Only the date part of the participation date is shown in the row.
		assertEquals("2026-06-12", text(first, R.id.txtViewDate));

		AutoCompleteTextView search = (AutoCompleteTextView) choose.findViewById(R.id.autoCompleteTextView1);
		// The filter matches part of the email, so the domain alone leaves one of the two rows.
		search.setText("post.example");
		clickView(viewWithText(choose, "Search"));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("grace@post.example", text(row(list, 0), R.id.tvEmail));
		// An empty search restores the full list.
		search.setText("");
		clickView(viewWithText(choose, "Search"));
		assertEquals(2, list.getAdapter().getCount());

		// Picking a suggestion puts its email in the field and calls the field's item listener.
		assertEquals(2, search.getAdapter().getCount());
		search.setText((CharSequence) search.getAdapter().getItem(0));
		// The listener is called with null views, so it has to work without the clicked view.
		search.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("ada@mail.example", text(row(list, 0), R.id.tvEmail));

		search.setText("");
		clickView(viewWithText(choose, "Search"));
		// After the list is reset, row 1 is the second entry, which opens that customer's sale.
		tapRow(list, 1);
		assertSaleShown(open(nextStarted()), "Free pastry with any drink", "Grace Hopper", "Loyalty Week",
				View.VISIBLE);
	}

	@Test
	public void approveRecordsTheSaleAndDeclineRecordsNothing() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		searchCoupon(home, "SOLO20");
		// button2 declines: it returns to home without recording a sale, which the next lookup of
		// the same code confirms by offering the sale again.
		click(open(nextStarted()), R.id.button2);
		assertStarted(HomeActivity.class);

		searchCoupon(home, "SOLO20");
		Activity sale = open(nextStarted());
		// button1 approves and shows a confirmation that names the customer's email.
		click(sale, R.id.button1);
		confirm("Sale approved for alan@mail.example.");
		assertStarted(HomeActivity.class);

		// The same code now finds the recorded sale, so the redeemed dialog appears in place of a
		// new sale screen.
		searchCoupon(home, "SOLO20");
		AlertDialog existing = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((TextView) shadowOf(existing).getView()).getText().toString().contains("redeemed"));
	}

	@Test
	public void purchasesListNewestFirstAndOpenTheTappedSale() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		click(home, R.id.rlPurchase);
		Activity purchases = open(nextStarted());
		ListView list = (ListView) purchases.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		View newest = row(list, 0);
		assertEquals("Ada Lovelace", text(newest, R.id.tvCustomerName));
		assertEquals("2026-12-01 16:40", text(newest, R.id.tvDate));
		assertEquals("Loyalty Week", text(newest, R.id.tvActivity));
		// The second row shows an email in the customer-name field.
		assertEquals("anon@mail.example", text(row(list, 1), R.id.tvCustomerName));

		tapRow(list, 0);
		Intent opened = nextStarted();
		// The tapped row passes its sale id as the saleId extra; row 0 is the newest sale, which
		// here has id 2.
		assertEquals(2, opened.getIntExtra("saleId", -1));
		assertSaleShown(open(opened), "Free pastry with any drink", "Ada Lovelace", "Loyalty Week", View.INVISIBLE);
	}
}
