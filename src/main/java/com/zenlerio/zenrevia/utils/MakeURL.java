package com.zenlerio.zenrevia.utils;

import android.net.Uri;

/**
 * Builds the merchant API's URLs. The base URL is the system property zenrevia.api.url, with the
 * production address as its default.
 */
public class MakeURL {

	private static String base() {
		return System.getProperty("zenrevia.api.url", "https://merchant.example/api/v1");
	}

	public static String makeLogInURL() {
		return base() + "/users/sign_in";
	}

	public static String makeLogOutURL(String authToken) {
		return base() + "/users/sign_out?auth_token=" + Uri.encode(authToken);
	}

	public static String makeSwitchAccountURL() {
		return base() + "/accounts";
	}

	public static String makeSaleLookupURL(int accountId) {
		return makeSalesHistoryURL(accountId) + "/lookup";
	}

	public static String makeSalesHistoryURL(int accountId) {
		return base() + "/accounts/" + accountId + "/sales";
	}

	public static String makeSaleInfoURL(int accountId, int saleId) {
		return makeSalesHistoryURL(accountId) + "/" + saleId;
	}

	public static String makeApproveSaleURL(int accountId) {
		return makeSalesHistoryURL(accountId);
	}
}
