package com.zenrevia.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import merchantapi.MerchantApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as a user would, from the launcher, against the stand-in merchant API server.
 */
public abstract class AppTestSupport {
	protected MerchantApiServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		server = new MerchantApiServer(new InetSocketAddress("127.0.0.1", 0), "stubs/server/merchants.json");
		System.setProperty("zenrevia.api.url", "http://127.0.0.1:" + server.getPort());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the activity that the manifest's launcher intent names. */
	protected Activity launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(intent);
	}

	/** Opens the screen that the intent names and waits for the server call it starts, if any. */
	protected Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Dialog before = ShadowDialog.getLatestDialog();
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		awaitCall(before);
		return activity;
	}

	/** The one visible view in the screen's window that shows just this text. */
	protected View viewWithText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
		assertEquals(text, 1, found.size());
		return found.get(0);
	}

	/** Taps a button of the alert dialog on top, checking its message first. */
	protected void answer(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		clickView(dialog.getButton(button));
	}

	/** Starts the app, enters the email and password and taps Log in. */
	protected Activity tapLogIn(String email, String password) throws Exception {
		Activity login = launch();
		((EditText) login.findViewById(R.id.etEmail)).setText(email);
		((EditText) login.findViewById(R.id.etPassword)).setText(password);
		click(login, R.id.btnLogin);
		return login;
	}

	/** Logs in from the launcher and opens the screen that the login started. */
	protected Activity logIn(String email, String password) throws Exception {
		tapLogIn(email, password);
		return open(nextStarted());
	}

	/** Clicks the view and, when that started a server call, waits until its answer is handled. */
	protected void click(Activity activity, int id) {
		clickView(activity.findViewById(id));
	}

	protected void clickView(View view) {
		Dialog before = ShadowDialog.getLatestDialog();
		view.performClick();
		awaitCall(before);
	}

	/** Taps a list row and waits for the server call it starts, if any. */
	protected void tapRow(ListView list, int position) {
		Dialog before = ShadowDialog.getLatestDialog();
		list.performItemClick(null, position, position);
		awaitCall(before);
	}

	/** Waits until a progress dialog shown after before is dismissed, then runs the main looper. */
	protected void awaitCall(Dialog before) {
		idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		if (progress instanceof android.app.ProgressDialog && progress != before) {
			waitUntil(() -> !progress.isShowing());
			assertFalse("the server call did not finish", progress.isShowing());
		}
		idle();
	}

	/** Runs the main looper until the condition holds, for 10 seconds at most. */
	protected void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Intent nextStarted() {
		Intent next = shadowOf(app).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		return next;
	}

	protected void assertBrowserOpened(String url) {
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(url, browser.getDataString());
	}

	protected void assertStarted(Class<?> screen) {
		assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
	}

	protected SharedPreferences saved() {
		return app.getSharedPreferences("com.zenlerio.zenrevia", 0);
	}
}
