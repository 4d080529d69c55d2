/*
 * Turns JSON response strings into model objects for login, accounts, device registration and
 * three kinds of sale views. Each public method does the same three steps: parse the string,
 * reject it through checkError, then copy fields into new model objects. Text fields go through
 * checkNull and fall back to an empty string. Integer, boolean, nested-object and array fields are
 * read with the strict org.json getters, so one missing or mistyped field makes the whole method
 * return null after printing the stack trace. The class has no fields, so one instance can serve
 * any number of calls in any order.
 */
package com.zenlerio.zenrevia.utils;

import com.zenlerio.zenrevia.model.Accounts;
import com.zenlerio.zenrevia.model.Activity;
import com.zenlerio.zenrevia.model.BaseSales;
import com.zenlerio.zenrevia.model.Customer;
import com.zenlerio.zenrevia.model.Offers;
import com.zenlerio.zenrevia.model.SaleEntry;
import com.zenlerio.zenrevia.model.SalesChooseMode;
import com.zenlerio.zenrevia.model.SalesCreateMode;
import com.zenlerio.zenrevia.model.SalesHistory;
import com.zenlerio.zenrevia.model.SalesViewMode;
import com.zenlerio.zenrevia.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser {

	/**
	 * Treats the payload as an error if either key is present, whatever its value; an
	 * "error_message" of null or "" still counts. Every parse method calls this before reading
	 * fields and returns null when it is true.
	 */
	public boolean checkError(JSONObject jsonObj) {

		if (jsonObj.has("error_message") || jsonObj.has("not_active_message")) {
			return true;
		}
		return false;

	}

	/**
	 * Lenient string read: a missing key or a JSON null gives "", and so does a getString that
	 * throws, after its stack trace is printed. Callers therefore never get null from this, so
	 * model text fields are empty rather than null.
	 */
	private String checkNull(JSONObject jsonObj, String fieldName) {

		String returnStr = "";

		if (!jsonObj.isNull(fieldName)) {

			try {

				returnStr = jsonObj.getString(fieldName);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return returnStr;
	}

	/**
	 * Returns the server's "message" text, or null for null input, an error payload, unparseable
	 * JSON or a missing "message" key.
	 */
	public String parseLogoutResponse(String response) {

		if (response != null) {

			try {
				JSONObject jsonObj = new JSONObject(response);

				if (!checkError(jsonObj)) {

					return jsonObj.getString("message");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Builds one UserInfo from three sources: the nested "user" object, the nested "live_account"
	 * object and top-level fields. Null input, an error payload or a missing required part all
	 * give null, never a half-filled object.
	 */
	public UserInfo parseLoginResponse(String response) {

		if (response != null) {

			try {
				JSONObject jsonObj = new JSONObject(response);

				if (!checkError(jsonObj)) {
					UserInfo info = new UserInfo();

					// getJSONObject throws when "user" is absent or not an object, which lands in
					// the catch and yields null.
					JSONObject userJsonObj = jsonObj.getJSONObject("user");

					info.setName(checkNull(userJsonObj, "name"));
					info.setFirstName(checkNull(userJsonObj, "first_name"));
					info.setLastName(checkNull(userJsonObj, "last_name"));
					info.setEmail(checkNull(userJsonObj, "email"));
					// Strict int read: unlike the name fields above, a missing or non-numeric "id"
					// fails the whole login parse.
					info.setId(userJsonObj.getInt("id"));

					// The live account's name, id, email and image go into the *Live setters, kept
					// apart from the user's own fields.
					JSONObject liveAccountJsonObj = jsonObj
							.getJSONObject("live_account");

					info.setNameLive(checkNull(liveAccountJsonObj, "name"));
					info.setIdLive(liveAccountJsonObj.getInt("id"));
					info.setEmailLive(checkNull(liveAccountJsonObj, "email"));
					info.setImageUrlLive(checkNull(liveAccountJsonObj, "image_url"));

					// The token and the active-account count sit at the top level, not inside
					// "user". Only the count is required.
					info.setAuthenticationToken(checkNull(jsonObj,
							"authentication_token"));
					info.setTotalActiveAccounts(jsonObj
							.getInt("total_active_accounts"));

					return info;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Maps the top-level "accounts" array to Accounts objects in array order. Returns null for
	 * null input, an error payload or any parse failure.
	 */
	public List<Accounts> parseAllAccountsResponse(String response) {

		// The null check sits inside the try, unlike the other methods; the result is the same
		// null either way.
		try {
			if (response != null) {
				JSONObject jsonObj = new JSONObject(response);
				if (!checkError(jsonObj)) {

					JSONArray arrayAccounts = jsonObj.getJSONArray("accounts");

					List<Accounts> list = new ArrayList<Accounts>();

					// Each account needs an integer "id"; if one element lacks it, the exception
					// discards the whole list, not just that element.
					for (int ind = 0; ind < arrayAccounts.length(); ind++) {

						JSONObject eachAccountObj = arrayAccounts
								.getJSONObject(ind);

						Accounts accountObj = new Accounts();
						accountObj.setId(eachAccountObj.getInt("id"));
						accountObj.setName(checkNull(eachAccountObj, "name"));
						accountObj.setEmail(checkNull(eachAccountObj, "email"));
						accountObj.setBusinessAddress(checkNull(eachAccountObj, "business_address"));
						accountObj.setBusinessLogoURL(checkNull(eachAccountObj, "business_logo_url"));
						list.add(accountObj);

					}

					// An empty "accounts" array gives an empty list, not null, so callers can tell
					// "no accounts" from a failed parse.
					return list;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Reads a flat user object, not wrapped in "user". It sets no id and no live-account fields,
	 * so those keep whatever defaults UserInfo gives them.
	 */
	public UserInfo parseUserInfoResponse(String response) {

		if (response != null) {

			try {
				JSONObject jsonObj = new JSONObject(response);

				if (!checkError(jsonObj)) {
					UserInfo info = new UserInfo();

					info.setFirstName(checkNull(jsonObj, "first_name"));
					info.setLastName(checkNull(jsonObj, "last_name"));
					info.setName(checkNull(jsonObj, "name"));
					info.setAuthenticationToken(checkNull(jsonObj,
							"authentication_token"));
					info.setEmail(checkNull(jsonObj, "email"));
					info.setTotalActiveAccounts(jsonObj
							.getInt("total_active_accounts"));
					return info;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return null;
	}

	/**
	 * Produces no result for the caller. A parse failure, an error payload and a missing or
	 * non-boolean "success" all end the method the same way.
	 */
	public void parseRegisterDevice(String response) {

		if (response != null) {

			try {
				JSONObject jsonObj = new JSONObject(response);

				if (!checkError(jsonObj)) {

					// The value is read and dropped; its only effect is that a missing or
					// non-boolean "success" throws, and the empty catch below swallows that
					// without printing.
					jsonObj.getBoolean("success");
				}

			} catch (JSONException e) {

			}

		}

	}

	/**
	 * Same field mapping as one element of parseAllAccountsResponse, but the account is the
	 * top-level object itself.
	 */
	public Accounts parseAccountInfo(String response) {

		if (response != null) {

			try {
				JSONObject jsonObj = new JSONObject(response);

				if (!checkError(jsonObj)) {

					Accounts accounts = new Accounts();

					accounts.setId(jsonObj.getInt("id"));
					accounts.setName(checkNull(jsonObj, "name"));
					accounts.setEmail(checkNull(jsonObj, "email"));
					accounts.setBusinessAddress(checkNull(jsonObj, "business_address"));
					accounts.setBusinessLogoURL(checkNull(jsonObj, "business_logo_url"));
					return accounts;

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return null;
	}

	/**
	 * Builds a SalesHistory from a "pagination" object and a "sales" array. Each sale gets its own
	 * Activity, Customer and Offers. Any missing required field in any sale makes the whole page
	 * return null.
	 */
	public SalesHistory parseSalesHistory(String response) {

		try {
			if (response != null) {

				JSONObject jsonObject = new JSONObject(response);

				if (!checkError(jsonObject)) {

					SalesHistory history = new SalesHistory();

					// Both page numbers are strict ints; a response without pagination fails
					// entirely, even if "sales" is present.
					JSONObject paginationJsonObj = jsonObject
							.getJSONObject("pagination");

					history.setTotalPages(paginationJsonObj
							.getInt("total_pages"));
					history.setCurrentPage(paginationJsonObj
							.getInt("current_page"));

					JSONArray salesJsonArray = jsonObject
							.getJSONArray("sales");

					List<BaseSales> salesArray = new ArrayList<BaseSales>();

					// Sales stay in the server's order. An empty array gives a history with an
					// empty list.
					for (int ind = 0; ind < salesJsonArray.length(); ind++) {

						JSONObject salesJsonObject = salesJsonArray
								.getJSONObject(ind);

						BaseSales baseSalesObj = new BaseSales();

						baseSalesObj.setSaleId(salesJsonObject.getInt("sale_id"));
						baseSalesObj.setIssuedDate(checkNull(salesJsonObject,
								"issued_date"));

						// The history's Activity sets no app name or start time, unlike the three
						// mode parsers below, so those fields keep the Activity defaults here.
						JSONObject activityJsonObj = salesJsonObject
								.getJSONObject("activity");

						Activity activityObj = new Activity();
						activityObj.setId(activityJsonObj.getInt("id"));
						activityObj.setName(checkNull(activityJsonObj, "name"));
						activityObj.setEndTime(checkNull(activityJsonObj,
								"end_time"));
						activityObj.setDescription(checkNull(activityJsonObj,
								"description"));
						activityObj.setHeaderText(checkNull(activityJsonObj,
								"header_text"));
						activityObj.setOfferDetails(checkNull(activityJsonObj,
								"offer_details"));
						activityObj.setOfferEndTime(checkNull(activityJsonObj,
								"offer_end_time"));
						activityObj.setPrizeDetails(checkNull(activityJsonObj,
								"prize_details"));
						activityObj.setAppHeaderText(checkNull(
								activityJsonObj, "app_header_text"));
						// The JSON key is "offer_secondary_text" but it goes into the
						// app-secondary-text setter; the mode parsers use the same pairing.
						activityObj.setAppSecondaryText(checkNull(
								activityJsonObj, "offer_secondary_text"));

						activityObj.setOfferEndTime(checkNull(activityJsonObj,
								"offer_end_time"));

						baseSalesObj.setActivity(activityObj);

						JSONObject customerJsonObj = salesJsonObject
								.getJSONObject("customer");

						Customer customerObj = new Customer();
						customerObj.setId(customerJsonObj.getInt("id"));
						customerObj.setFirstName(checkNull(customerJsonObj,
								"first_name"));
						customerObj.setLastName(checkNull(customerJsonObj,
								"last_name"));
						customerObj.setFullName(checkNull(customerJsonObj,
								"full_name"));
						customerObj.setImage(checkNull(customerJsonObj, "image"));
						customerObj.setEmail(checkNull(customerJsonObj, "email"));

						baseSalesObj.setCustomer(customerObj);

						// The key is the plural "offers" but holds a single object, not an array.
						JSONObject offerJsonObject = salesJsonObject
								.getJSONObject("offers");

						Offers offersObj = new Offers();

						offersObj.setOfferDetails(checkNull(offerJsonObject,
								"offer_details"));
						offersObj.setOfferEndTime(checkNull(offerJsonObject,
								"offer_end_time"));
						offersObj.setOfferProductURL(checkNull(offerJsonObject,
								"offer_product_url"));
						offersObj.setCustomOfferCode(checkNull(offerJsonObject,
								"custom_offer_code"));
						// org.json getBoolean accepts a JSON boolean or the strings "true"/"false"
						// in any case; anything else, or a missing key, fails the whole parse.
						offersObj.setCustomOffer(offerJsonObject
								.getBoolean("custom_offer"));
						offersObj.setOfferTerms(checkNull(offerJsonObject,
								"offer_terms"));
						offersObj.setPrizeDetails(checkNull(offerJsonObject,
								"prize_details"));
						offersObj.setCustomPrize(offerJsonObject
								.getBoolean("custom_prize"));
						offersObj.setCustomPrizeCode(checkNull(offerJsonObject,
								"custom_prize_code"));
						offersObj.setPrizeEndTime(checkNull(offerJsonObject,
								"prize_end_time"));
						offersObj.setPrizeProductURL(checkNull(offerJsonObject,
								"prize_product_url"));
						offersObj.setPrizeTerms(checkNull(offerJsonObject,
								"prize_terms"));
						
						baseSalesObj.setOffers(offersObj);
						
						salesArray.add(baseSalesObj);
					}

					// The list is attached only after every sale parsed, so a returned history
					// always carries all sales of the page.
					history.setSalesArray(salesArray);

					return history;

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Parses one sale shown in view mode into a SalesViewMode. The top level carries the mode, id
	 * and issue date alongside "activity", "customer" and "offers" objects; all three are
	 * required.
	 */
	public SalesViewMode parseSalesViewMode(String response) {

		if (response != null) {

			// Besides JSONException, the second catch turns any other exception in this block,
			// such as a runtime error from a model setter, into a null return.
			try {

				JSONObject salesJsonObject = new JSONObject(response);

				if (!checkError(salesJsonObject)) {

					SalesViewMode mode = new SalesViewMode();

					mode.setSaleMode(checkNull(salesJsonObject, "sale_mode"));
					// Strict int: a missing or non-numeric "sale_id" fails the parse, while
					// "sale_mode" and "issued_date" default to "".
					mode.setSaleId(salesJsonObject.getInt("sale_id"));
					mode.setIssuedDate(checkNull(salesJsonObject, "issued_date"));

					JSONObject activityJsonObj = salesJsonObject.getJSONObject("activity");
					Activity activityObj = new Activity();
					activityObj.setId(activityJsonObj.getInt("id"));
					activityObj.setName(checkNull(activityJsonObj, "name"));
					activityObj.setAppName(checkNull(activityJsonObj, "app_name"));
					activityObj.setStartTime(checkNull(activityJsonObj, "start_time"));
					activityObj.setEndTime(checkNull(activityJsonObj,
							"end_time"));
					activityObj.setDescription(checkNull(activityJsonObj,
							"description"));
					activityObj.setHeaderText(checkNull(activityJsonObj,
							"header_text"));
					activityObj.setOfferDetails(checkNull(activityJsonObj,
							"offer_details"));
					activityObj.setOfferEndTime(checkNull(activityJsonObj,
							"offer_end_time"));
					activityObj.setPrizeDetails(checkNull(activityJsonObj,
							"prize_details"));
					activityObj.setAppHeaderText(checkNull(
							activityJsonObj, "app_header_text"));
					activityObj.setAppSecondaryText(checkNull(
							activityJsonObj, "offer_secondary_text"));

					mode.setActivity(activityObj);

					JSONObject customerJsonObj = salesJsonObject
							.getJSONObject("customer");

					Customer customerObj = new Customer();
					customerObj.setId(customerJsonObj.getInt("id"));
					customerObj.setFirstName(checkNull(customerJsonObj,
							"first_name"));
					customerObj.setLastName(checkNull(customerJsonObj,
							"last_name"));
					customerObj.setFullName(checkNull(customerJsonObj,
							"full_name"));
					customerObj.setImage(checkNull(customerJsonObj, "image"));
					customerObj.setEmail(checkNull(customerJsonObj, "email"));

					mode.setCustomer(customerObj);

					JSONObject offerJsonObject = salesJsonObject
							.getJSONObject("offers");

					Offers offersObj = new Offers();

					offersObj.setOfferDetails(checkNull(offerJsonObject,
							"offer_details"));
					offersObj.setOfferEndTime(checkNull(offerJsonObject,
							"offer_end_time"));
					offersObj.setOfferProductURL(checkNull(offerJsonObject,
							"offer_product_url"));
					offersObj.setCustomOfferCode(checkNull(offerJsonObject,
							"custom_offer_code"));
					offersObj.setCustomOffer(offerJsonObject
							.getBoolean("custom_offer"));
					offersObj.setOfferTerms(checkNull(offerJsonObject,
							"offer_terms"));
					offersObj.setPrizeDetails(checkNull(offerJsonObject,
							"prize_details"));
					offersObj.setCustomPrize(offerJsonObject
							.getBoolean("custom_prize"));
					offersObj.setCustomPrizeCode(checkNull(offerJsonObject,
							"custom_prize_code"));
					offersObj.setPrizeEndTime(checkNull(offerJsonObject,
							"prize_end_time"));
					offersObj.setPrizeProductURL(checkNull(offerJsonObject,
							"prize_product_url"));
					offersObj.setPrizeTerms(checkNull(offerJsonObject,
							"prize_terms"));

					mode.setOffers(offersObj);

					return mode;

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * Parses a choose-mode response: mode, promo code and scan hash at the top level, plus an
	 * "entries" array. Each entry carries its own Activity and Customer; there is no Offers object
	 * in this mode.
	 */
	public SalesChooseMode parseSalesChooseMode(String response) {

		if (response != null) {
			
			try {

				JSONObject salesJsonObject = new JSONObject(response);

				if (!checkError(salesJsonObject)) {

					SalesChooseMode mode = new SalesChooseMode();

					mode.setSaleMode(checkNull(salesJsonObject, "sale_mode"));
					mode.setPromoCode(checkNull(salesJsonObject, "promo_code"));
					mode.setScanHash(checkNull(salesJsonObject, "scan_hash"));

					// "entries" is required; an empty array yields a mode with an empty entry
					// list.
					JSONArray entriesJsonArray = salesJsonObject
							.getJSONArray("entries");

					List<SaleEntry> salesArray = new ArrayList<SaleEntry>();

					for (int ind = 0; ind < entriesJsonArray.length(); ind++) {

						JSONObject entryJsonObject = entriesJsonArray
								.getJSONObject(ind);

						SaleEntry entryObj = new SaleEntry();

						entryObj.setParticipationDate(checkNull(
								entryJsonObject, "participation_date"));
						// "entry_id" is read as text through checkNull, so a missing id becomes ""
						// rather than failing the parse as the customer's integer id would.
						entryObj.setEntryId(checkNull(entryJsonObject,
								"entry_id"));

						JSONObject activityJsonObj = entryJsonObject
								.getJSONObject("activity");

						Activity activityObj = new Activity();
						activityObj.setId(activityJsonObj.getInt("id"));
						activityObj.setName(checkNull(activityJsonObj, "name"));
						activityObj.setAppName(checkNull(activityJsonObj,
								"app_name"));
						activityObj.setStartTime(checkNull(activityJsonObj,
								"start_time"));
						activityObj.setEndTime(checkNull(activityJsonObj,
								"end_time"));
						activityObj.setDescription(checkNull(activityJsonObj,
								"description"));
						activityObj.setHeaderText(checkNull(activityJsonObj,
								"header_text"));
						activityObj.setOfferDetails(checkNull(activityJsonObj,
								"offer_details"));
						activityObj.setOfferEndTime(checkNull(activityJsonObj,
								"offer_end_time"));
						activityObj.setPrizeDetails(checkNull(activityJsonObj,
								"prize_details"));
						activityObj.setAppHeaderText(checkNull(
								activityJsonObj, "app_header_text"));
						activityObj.setAppSecondaryText(checkNull(
								activityJsonObj, "offer_secondary_text"));
				
						entryObj.setActivity(activityObj);

						JSONObject customerJsonObj = entryJsonObject
								.getJSONObject("customer");

						Customer customerObj = new Customer();
						customerObj.setId(customerJsonObj.getInt("id"));
						customerObj.setFirstName(checkNull(customerJsonObj,
								"first_name"));
						customerObj.setLastName(checkNull(customerJsonObj,
								"last_name"));
						customerObj.setFullName(checkNull(customerJsonObj,
								"full_name"));
						customerObj.setImage(checkNull(customerJsonObj, "image"));
						customerObj.setEmail(checkNull(customerJsonObj, "email"));

						entryObj.setCustomer(customerObj);

						salesArray.add(entryObj);
					}

					mode.setEntriesList(salesArray);

					return mode;

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * Parses a create-mode response: one sale built from mode strings plus required "activity",
	 * "customer" and "offers" objects. Any failure, including non-JSON exceptions caught below,
	 * gives null.
	 */
	public SalesCreateMode parseSalesCreateMode(String response) {

		if (response != null) {
			
			try {

				JSONObject salesJsonObject = new JSONObject(response);

				if (!checkError(salesJsonObject)) {

					SalesCreateMode mode = new SalesCreateMode();

					mode.setSaleMode(checkNull(salesJsonObject, "sale_mode"));
					// Create mode alone carries "entry_hash"; like the other mode strings it
					// defaults to "" when absent.
					mode.setEntryHash(checkNull(salesJsonObject, "entry_hash"));
					mode.setPromoCode(checkNull(salesJsonObject, "promo_code"));
					mode.setScanHash(checkNull(salesJsonObject, "scan_hash"));

					JSONObject activityJsonObj = salesJsonObject
							.getJSONObject("activity");

					Activity activityObj = new Activity();
					activityObj.setId(activityJsonObj.getInt("id"));
					activityObj.setName(checkNull(activityJsonObj, "name"));
					activityObj.setAppName(checkNull(activityJsonObj,
							"app_name"));
					activityObj.setStartTime(checkNull(activityJsonObj,
							"start_time"));
					activityObj.setEndTime(checkNull(activityJsonObj,
							"end_time"));
					activityObj.setDescription(checkNull(activityJsonObj,
							"description"));
					activityObj.setHeaderText(checkNull(activityJsonObj,
							"header_text"));
					activityObj.setOfferDetails(checkNull(activityJsonObj,
							"offer_details"));
					activityObj.setOfferEndTime(checkNull(activityJsonObj,
							"offer_end_time"));
					activityObj.setPrizeDetails(checkNull(activityJsonObj,
							"prize_details"));
					activityObj.setAppHeaderText(checkNull(
							activityJsonObj, "app_header_text"));
					activityObj.setAppSecondaryText(checkNull(
							activityJsonObj, "offer_secondary_text"));

					mode.setActivity(activityObj);

					
					JSONObject customerJsonObj = salesJsonObject
							.getJSONObject("customer");
					
					
					Customer customerObj = new Customer();
					customerObj.setId(customerJsonObj.getInt("id"));
					customerObj.setFirstName(checkNull(customerJsonObj,
							"first_name"));
					customerObj.setLastName(checkNull(customerJsonObj,
							"last_name"));
					customerObj.setFullName(checkNull(customerJsonObj,
							"full_name"));
					customerObj.setImage(checkNull(customerJsonObj, "image"));
					customerObj.setEmail(checkNull(customerJsonObj, "email"));

					mode.setCustomer(customerObj);
					
					
					
					JSONObject offerJsonObject = salesJsonObject
							.getJSONObject("offers");

					Offers offersObj = new Offers();

					offersObj.setOfferDetails(checkNull(offerJsonObject,
							"offer_details"));
					offersObj.setOfferEndTime(checkNull(offerJsonObject,
							"offer_end_time"));
					offersObj.setOfferProductURL(checkNull(offerJsonObject,
							"offer_product_url"));
					offersObj.setCustomOfferCode(checkNull(offerJsonObject,
							"custom_offer_code"));
					offersObj.setCustomOffer(offerJsonObject
							.getBoolean("custom_offer"));
					offersObj.setOfferTerms(checkNull(offerJsonObject,
							"offer_terms"));
					offersObj.setPrizeDetails(checkNull(offerJsonObject,
							"prize_details"));
					offersObj.setCustomPrize(offerJsonObject
							.getBoolean("custom_prize"));
					offersObj.setCustomPrizeCode(checkNull(offerJsonObject,
							"custom_prize_code"));
					offersObj.setPrizeEndTime(checkNull(offerJsonObject,
							"prize_end_time"));
					offersObj.setPrizeProductURL(checkNull(offerJsonObject,
							"prize_product_url"));
					offersObj.setPrizeTerms(checkNull(offerJsonObject,
							"prize_terms"));

					mode.setOffers(offersObj);

					return mode;

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

}
