/*
 * Static helpers for the screens: input and network checks that return a boolean, reading a
 * response's error text, a saved session under four preference keys that saveUserInfo writes and
 * clearSavedInfo removes together, image loading, and the exit prompt.
 */
package com.zenlerio.zenrevia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenlerio.zenrevia.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks and helpers shared by the screens. Every failed check shows its message as a Toast.
 */
public class Utils {

	public static final String GENERAL_ERROR = "Something went wrong. Please try again.";

	/**
	 * Order matters, because saveUserInfo writes by index: token, account id, name, logo.
	 * clearSavedInfo removes every key listed here, so any new saved session value must be added
	 * to this array to be removed with the rest.
	 */
	private static final String[] SAVED_KEYS = { "com.zenlerio.zenrevia.authtoken",
			"com.zenlerio.zenrevia.accountid", "com.zenlerio.zenrevia.accountname",
			"com.zenlerio.zenrevia.accountbusinesslogo" };

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and that counts as not
		// connected.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		showErrorMessage("No internet connection", context);
		return false;
	}

	public static boolean isEmailValid(String email, Context context) {
		if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			return true;
		}
		showErrorMessage("Please enter a valid email address", context);
		return false;
	}

	public static boolean isPasswordValid(String password, Context context) {
		// Only emptiness is checked; any non-empty password passes here and the server decides the
		// rest.
		if (password.length() > 0) {
			return true;
		}
		showErrorMessage("Please enter your password", context);
		return false;
	}

	/**
	 * True for a 2xx status with a body. Otherwise shows the response's error text, or a general
	 * one, and returns false.
	 */
	public static boolean isSuccessResponse(int statusCode, String response, Context context) {
		// Both a 2xx status and a body are needed; for example, 204 with a null body, or status 0
		// with a null body, both fail.
		if (statusCode >= 200 && statusCode < 300 && response != null) {
			return true;
		}
		String message = null;
		if (response != null) {
			try {
				// A body that is not JSON throws here and falls back to the general message; a
				// JSON body with neither marker yields null and the same fallback.
				message = getErrorMessage(new JSONObject(response));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		showErrorMessage(message != null ? message : GENERAL_ERROR, context);
		return false;
	}

	/**
	 * The error_message or not_active_message text that Parser.checkError looks for, or null.
	 */
	public static String getErrorMessage(JSONObject jsonObj) {
		// error_message is checked first, so when both keys are present its text wins.
		if (jsonObj.has("error_message"))
			return jsonObj.optString("error_message");
		if (jsonObj.has("not_active_message"))
			return jsonObj.optString("not_active_message");
		return null;
	}

	public static void showErrorMessage(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Saves the login's token and its live account as the current account.
	 */
	public static void saveUserInfo(UserInfo userInfo, Context context) {
		SharedPrefHandler.writeSharedPref(context, SAVED_KEYS[0], userInfo.getAuthenticationToken());
		// The int account id is stored as a long, so readers must use getLong for this key, as
		// DrawerScreensTest does.
		SharedPrefHandler.writeSharedPrefLong(context, SAVED_KEYS[1], userInfo.getIdLive());
		SharedPrefHandler.writeSharedPref(context, SAVED_KEYS[2], userInfo.getNameLive());
		SharedPrefHandler.writeSharedPref(context, SAVED_KEYS[3], userInfo.getImageUrlLive());
	}

	public static void clearSavedInfo(Context context) {
		SharedPreferences.Editor editor = context
				.getSharedPreferences("com.zenlerio.zenrevia", Context.MODE_PRIVATE).edit();
		for (String key : SAVED_KEYS) {
			editor.remove(key);
		}
		// commit writes synchronously, so the keys are already gone when the next screen reads
		// them.
		editor.commit();
	}

	public static void loadImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	/**
	 * Back on a top screen: asks whether to exit, and Yes finishes the screen.
	 */
	public static void exitPressed(final android.app.Activity activity) {
		// Non-cancelable: Back or a tap outside cannot dismiss it, so only Yes or No closes it.
		AlertDialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("")
				.setMessage("Do you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						activity.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).create();
		alertDialog.show();
		// The message view exists only once the dialog is shown, so centering has to come after
		// show.
		TextView tv = (TextView) alertDialog.findViewById(android.R.id.message);
		tv.setGravity(Gravity.CENTER);
	}
}
