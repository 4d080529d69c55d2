/*
 * Drives the side menu and the screens around it as a user would: logging in as merchants from the
 * server fixture, opening the drawer, switching accounts, logging out and exiting. Each test
 * starts from logIn, which returns the screen the login opened. Later screens are opened with
 * open(nextStarted()), because Robolectric only records started intents.
 */
package com.zenrevia.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends AppTestSupport {
	/**
	 * Preference key under which Utils saves the session token.
	 */
	private static final String TOKEN = "com.zenlerio.zenrevia.authtoken";

	/** Taps the header's Menu button and runs the drawer's slide to its end, frame by frame. */
	private void toggleMenu(Activity screen) {
		// The Menu button is taken as the first child of the header title's parent, so reordering
		// that layout breaks this helper.
		View header = (View) screen.findViewById(R.id.tvHeader).getParent();
		clickView(((ViewGroup) header).getChildAt(0));
		DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
		// Sixty 16 ms frames, about one second, let the drawer's slide finish; computeScroll
		// advances it on each frame.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		idle();
	}

	private boolean menuOpen(Activity screen) {
		return ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START);
	}

	/**
	 * Assumes each menu row's background is a ColorDrawable; any other drawable throws a
	 * ClassCastException.
	 */
	private int color(Activity screen, int row) {
		return ((ColorDrawable) screen.findViewById(row).getBackground()).getColor();
	}

	private String rowText(ListView list, int position) {
		// Builds the row from the adapter with no recycled view, so the text can be read even if
		// the list has not laid out its rows.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.textViewName)).getText().toString();
	}

	@Test
	public void sideMenuShowsAccountHighlightsScreenAndOpensScreens() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		assertFalse(menuOpen(home));
		toggleMenu(home);
		assertTrue(menuOpen(home));
		assertEquals("Corner Cafe", ((TextView) home.findViewById(R.id.tvAccountName)).getText().toString());
		// The 32-pixel logo that the server holds replaces the 48-pixel launcher icon.
		ImageView logo = (ImageView) home.findViewById(R.id.ivAccountBusinessLogo);
		// Image loading finishes off the main thread, so the width is polled until it changes or
		// the ten seconds of waitUntil pass; the next line fails if it never changed.
		waitUntil(() -> logo.getDrawable().getIntrinsicWidth() == 32);
		assertEquals(32, logo.getDrawable().getIntrinsicWidth());
		// The current screen's row is dark gray and the others are white; here the home screen's
		// sale row is the highlighted one.
		assertEquals(0xFFA9A9A9, color(home, R.id.rlMakeSale));
		assertEquals(0xFFFFFFFF, color(home, R.id.rlPurchase));
		toggleMenu(home);
		assertFalse(menuOpen(home));

		// These clicks only start intents, and assertStarted checks their targets without opening
		// them; purchases is the exception, opened to check its own highlight.
		click(home, R.id.rlSwitchAccount);
		assertStarted(SwitchAccountActivity.class);
		click(home, R.id.rlMakeSale);
		assertStarted(HomeActivity.class);
		click(home, R.id.rlPurchase);
		Activity purchases = open(nextStarted());
		assertTrue(purchases instanceof PurchasesActivity);
		assertEquals(0xFFA9A9A9, color(purchases, R.id.rlPurchase));
		assertEquals(0xFFFFFFFF, color(purchases, R.id.rlMakeSale));
		assertEquals(0xFFFFFFFF, color(purchases, R.id.rlSwitchAccount));

		toggleMenu(purchases);
		clickView(viewWithText(purchases, "About"));
		assertBrowserOpened("http://www.merchant-portal.example/about");
	}

	@Test
	public void switchAccountListsAccountsAndSavesTheTappedOne() throws Exception {
		Activity switcher = logIn("owner@city-group.example", "group-pass");
		ListView list = (ListView) switcher.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("City Bakery", rowText(list, 0));
		assertEquals("City Books", rowText(list, 1));

		tapRow(list, 1);
		// The tapped second row's account id, 3 in the fixture, is saved as a long together with
		// its logo URL on the test server.
		assertEquals(3, saved().getLong("com.zenlerio.zenrevia.accountid", 0));
		assertEquals("http://127.0.0.1:" + server.getPort() + "/logos/city-books.png",
				saved().getString("com.zenlerio.zenrevia.accountbusinesslogo", null));
		Activity home = open(nextStarted());
		assertTrue(home instanceof HomeActivity);
		toggleMenu(home);
		assertEquals("City Books", ((TextView) home.findViewById(R.id.tvAccountName)).getText().toString());
	}

	@Test
	public void logOutAsksThenEndsTheSessionOnTheServer() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		String token = saved().getString(TOKEN, "");
		toggleMenu(home);
		clickView(viewWithText(home, "Log out"));
		// No keeps the token and starts no screen.
		answer("Are you sure?", DialogInterface.BUTTON_NEGATIVE);
		assertEquals(token, saved().getString(TOKEN, ""));
		assertTrue(shadowOf(app).getNextStartedActivity() == null);

		clickView(viewWithText(home, "Log out"));
		answer("Are you sure?", DialogInterface.BUTTON_POSITIVE);
		assertStarted(LoginActivity.class);
		assertTrue(home.isFinishing());
		assertFalse(saved().contains(TOKEN));
		assertFalse(saved().contains("com.zenlerio.zenrevia.accountid"));
		// Calls the accounts URL directly with GET (1) and the old token, to prove the server no
		// longer accepts it.
		new ServiceHandler().makeServiceCall(MakeURL.makeSwitchAccountURL() + "?auth_token=" + token, 1, null);
		assertEquals(401, ServiceHandler.statusCode);
	}

	@Test
	public void backOnTopScreensAsksBeforeExiting() throws Exception {
		Activity home = logIn("owner@city-group.example", "group-pass");
		click(home, R.id.rlPurchase);
		Activity purchases = open(nextStarted());
		click(home, R.id.rlMakeSale);
		// The third screen is the new home screen that tapping Make sale starts.
		Activity[] screens = { home, purchases, open(nextStarted()) };
		for (Activity screen : screens) {
			// Each top screen must ask first, stay open on No and finish on Yes.
			screen.onBackPressed();
			answer("Do you want to exit?", DialogInterface.BUTTON_NEGATIVE);
			assertFalse(screen.isFinishing());
			screen.onBackPressed();
			answer("Do you want to exit?", DialogInterface.BUTTON_POSITIVE);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void frozenAccountOffersContactAndSideMenu() throws Exception {
		// The frozen merchant's login opens a screen that still offers Contact us and the side
		// menu.
		Activity frozen = logIn("frozen@old-shop.example", "frozen-pass");
		clickView(viewWithText(frozen, "Contact us"));
		assertBrowserOpened("http://www.merchant-portal.example/about");
		toggleMenu(frozen);
		assertTrue(menuOpen(frozen));
	}

	@Test
	public void endedSessionReturnsToLogin() throws Exception {
		Activity switcher = logIn("owner@city-group.example", "group-pass");
		// Ends the session on the server with DELETE (3) outside the app, so the app's next server
		// call finds the token no longer valid.
		new ServiceHandler().makeServiceCall(MakeURL.makeLogOutURL(saved().getString(TOKEN, "")), 3, null);
		click(switcher, R.id.rlSwitchAccount);
		open(nextStarted());
		// The app shows the server's message, clears the token and returns to the login screen.
		assertEquals("You need to sign in before continuing.", ShadowToast.getTextOfLatestToast());
		assertFalse(saved().contains(TOKEN));
		assertStarted(LoginActivity.class);
	}
}
