/*
 * Robolectric tests of the login screen that drive the launched activity through inherited helpers
 * (launch, tapLogIn, logIn, click, saved) and check what each attempt leaves behind: a toast, a
 * dialog, the next started activity or the saved preferences. Which screen a successful login
 * opens depends on how many active accounts the test server reports for that email. Changing the
 * server's data therefore changes the expected outcome of these tests.
 */
package com.zenrevia.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

	@Test
	public void launcherOpensLoginScreen() throws Exception {
		Activity login = launch();
		assertTrue(login instanceof LoginActivity);
		assertEquals("Log in", ((android.widget.Button) login.findViewById(R.id.btnLogin)).getText().toString());
		assertNotNull(login.getActionBar());
		// RoboMenu lets onCreateOptionsMenu inflate into a menu without a real window, so the
		// settings item can then be found and selected directly; both calls must return true.
		RoboMenu menu = new RoboMenu(login);
		assertTrue(login.onCreateOptionsMenu(menu));
		assertTrue(login.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void badEmailShowsErrorAndSendsNothing() throws Exception {
		tapLogIn("not-an-email", "cafe-pass");
		assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
		// No progress dialog and no started activity show that the email check stopped the attempt
		// before any request went out.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void emptyPasswordOfflineOrNoAnswerStopsTheLogin() throws Exception {
		tapLogIn("solo@corner-cafe.example", "");
		assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		// Once the server is stopped, the request cannot get an answer, so the screen must show
		// the generic error and open nothing.
		server.stop();
		tapLogIn("solo@corner-cafe.example", "cafe-pass");
		assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The latest dialog is captured after the network is cleared but before the tap, so
		// assertSame below proves that this attempt showed no new progress dialog.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Dialog progress = ShadowDialog.getLatestDialog();
		tapLogIn("solo@corner-cafe.example", "cafe-pass");
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertSame(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void forgotPasswordOpensResetPage() throws Exception {
		click(launch(), R.id.tvForgotPassword);
		assertBrowserOpened("https://merchant.example/users/password/new");
	}

	@Test
	public void oneActiveAccountSavesItAndOpensHome() throws Exception {
		Activity home = logIn("solo@corner-cafe.example", "cafe-pass");
		assertTrue(home instanceof HomeActivity);
		// Only the token's length of 32 is fixed; its value is not asserted.
		assertEquals(32, saved().getString("com.zenlerio.zenrevia.authtoken", "").length());
		assertEquals(1, saved().getLong("com.zenlerio.zenrevia.accountid", 0));
		assertEquals("Corner Cafe", saved().getString("com.zenlerio.zenrevia.accountname", null));
		// The expected logo URL includes the running server's port, so the value saved must be the
		// full URL the login answer gave, not a fixed string.
		assertEquals("http://127.0.0.1:" + server.getPort() + "/logos/corner-cafe.png",
				saved().getString("com.zenlerio.zenrevia.accountbusinesslogo", null));
	}

	@Test
	public void severalActiveAccountsOpenSwitchAccount() throws Exception {
		assertTrue(logIn("owner@city-group.example", "group-pass") instanceof SwitchAccountActivity);
	}

	@Test
	public void noActiveAccountOpensFrozenAccount() throws Exception {
		assertTrue(logIn("frozen@old-shop.example", "frozen-pass") instanceof FrozenAccountActivity);
		// Opening the frozen-account screen must not store an auth token.
		assertEquals("", saved().getString("com.zenlerio.zenrevia.authtoken", ""));
	}

	@Test
	public void wrongPasswordShowsServerErrorAndStays() throws Exception {
		tapLogIn("solo@corner-cafe.example", "wrong");
		assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
		// After a rejected password, the login screen stays current and no token is saved; the
		// toast shows the server's message text.
		assertStarted(LoginActivity.class);
		assertEquals("", saved().getString("com.zenlerio.zenrevia.authtoken", ""));
	}
}
