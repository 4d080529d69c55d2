/*
 * Checks Parser against JSON answers built from shared fixtures. Each parse call must map fields
 * into the models; any error marker must make it return null; and a missing required field, null
 * input or text that is not JSON must also give null. Fixtures are field lists without outer
 * braces, so a marker can be prefixed, or a field renamed by string replacement, before json wraps
 * them.
 */
package com.zenlerio.zenrevia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlerio.zenrevia.model.Accounts;
import com.zenlerio.zenrevia.model.BaseSales;
import com.zenlerio.zenrevia.model.SaleEntry;
import com.zenlerio.zenrevia.model.SalesChooseMode;
import com.zenlerio.zenrevia.model.SalesCreateMode;
import com.zenlerio.zenrevia.model.SalesViewMode;
import com.zenlerio.zenrevia.model.UserInfo;

import java.util.List;

import org.junit.Test;

public class ParserTest {
	/**
	 * Fixtures use single quotes to avoid escaping; json turns every one into a double quote, so
	 * no fixture value may contain a literal apostrophe.
	 */
	private static final String ACTIVITY = "{'id':1,'name':'Summer','start_time':'June','offer_end_time':'Dec'}";
	private static final String CUSTOMER = "{'id':2,'full_name':'Ada L','email':'ada@mail.example','image':null}";
	private static final String OFFERS = "{'offer_details':'10% off','custom_offer':false,'custom_prize':true}";
	/**
	 * SALE is both a row inside HISTORY and a whole view-mode answer, so changing it alters both
	 * checks.
	 */
	private static final String SALE = "'sale_id':7,'issued_date':'2026-12-01','activity':" + ACTIVITY
			+ ",'customer':" + CUSTOMER + ",'offers':" + OFFERS;
	private static final String LOGIN = "'user':{'id':3,'email':'me@shop.example'},"
			+ "'live_account':{'id':9,'name':'Cafe','image_url':'http://logo'},'authentication_token':'tok',"
			+ "'total_active_accounts':2";
	private static final String ACCOUNTS = "'accounts':[{'id':9,'name':'Cafe','business_logo_url':'http://logo'}]";
	private static final String HISTORY = "'pagination':{'total_pages':1,'current_page':1},'sales':[{" + SALE + "}]";
	private static final String CHOOSE = "'sale_mode':'choose','promo_code':'CODE','entries':[{'entry_id':5,"
			+ "'participation_date':'2026-06-12','activity':" + ACTIVITY + ",'customer':" + CUSTOMER + "}]";
	private static final String CREATE = "'sale_mode':'create','entry_hash':'hash','activity':" + ACTIVITY
			+ ",'customer':" + CUSTOMER + ",'offers':" + OFFERS;

	private final Parser parser = new Parser();

	private static String json(String fields) {
		// Wraps the field list in braces and swaps the quotes; for example, 'message':'bye'
		// becomes an object with key message and value bye.
		return ("{" + fields + "}").replace('\'', '"');
	}

	@Test
	public void everyParseCallTurnsAnAnswerIntoModels() {
		assertEquals("bye", parser.parseLogoutResponse(json("'message':'bye'")));

		UserInfo user = parser.parseLoginResponse(json(LOGIN));
		assertEquals("tok", user.getAuthenticationToken());
		assertEquals(9, user.getIdLive());
		assertEquals("Cafe", user.getNameLive());
		assertEquals("http://logo", user.getImageUrlLive());
		assertEquals(2, user.getTotalActiveAccounts());

		List<Accounts> accounts = parser.parseAllAccountsResponse(json(ACCOUNTS));
		assertEquals(9, accounts.get(0).getId());
		assertEquals("http://logo", accounts.get(0).getBusinessLogoURL());
		// This succeeds with total_active_accounts alone, while the missing-field test shows that
		// an answer without that field gives null.
		assertEquals(4, parser.parseUserInfoResponse(json("'total_active_accounts':4")).getTotalActiveAccounts());
		assertEquals("Cafe", parser.parseAccountInfo(json("'id':9,'name':'Cafe'")).getName());

		BaseSales sale = parser.parseSalesHistory(json(HISTORY)).getSalesArray().get(0);
		assertEquals(7, sale.getSaleId());
		assertEquals("Summer", sale.getActivity().getName());
		// The JSON null image from CUSTOMER comes out as an empty string.
		assertEquals("", sale.getCustomer().getImage());
		// custom_offer false and custom_prize true are read as two separate flags; swapping them
		// in OFFERS would flip both checks.
		assertFalse(sale.getOffers().getCustomOffer());
		assertTrue(sale.getOffers().getCustomPrize());

		SalesViewMode view = parser.parseSalesViewMode(json(SALE));
		assertEquals("10% off", view.getOffers().getOfferDetails());
		assertEquals("June", view.getActivity().getStartTime());

		SalesChooseMode choose = parser.parseSalesChooseMode(json(CHOOSE));
		SaleEntry entry = choose.getEntriesList().get(0);
		assertEquals("CODE", choose.getPromoCode());
		// CHOOSE has no scan hash field, so the expected value is the empty default.
		assertEquals("", choose.getScanHash());
		// entry_id is the JSON number 5 but is expected as the string 5.
		assertEquals("5", entry.getEntryId());
		assertEquals("ada@mail.example", entry.getCustomer().getEmail());

		SalesCreateMode create = parser.parseSalesCreateMode(json(CREATE));
		assertEquals("hash", create.getEntryHash());
		assertEquals("Ada L", create.getCustomer().getFullName());
	}

	@Test
	public void errorMarkerGivesNull() {
		// Either marker alone must make every parse method return null, even when all other fields
		// are valid.
		for (String marker : new String[] { "'error_message':'no'", "'not_active_message':'frozen'" }) {
			assertNull(parser.parseLogoutResponse(json(marker + ",'message':'bye'")));
			assertNull(parser.parseLoginResponse(json(marker + "," + LOGIN)));
			assertNull(parser.parseAllAccountsResponse(json(marker + "," + ACCOUNTS)));
			assertNull(parser.parseUserInfoResponse(json(marker + ",'total_active_accounts':4")));
			assertNull(parser.parseAccountInfo(json(marker + ",'id':9")));
			assertNull(parser.parseSalesHistory(json(marker + "," + HISTORY)));
			assertNull(parser.parseSalesViewMode(json(marker + "," + SALE)));
			assertNull(parser.parseSalesChooseMode(json(marker + "," + CHOOSE)));
			assertNull(parser.parseSalesCreateMode(json(marker + "," + CREATE)));
		}
	}

	@Test
	public void missingRequiredFieldOrNoAnswerGivesNull() {
		assertNull(parser.parseLogoutResponse(json("")));
		// Each line removes or renames one field the parser treats as required, such as
		// live_account here, and leaves the rest of the answer valid.
		assertNull(parser.parseLoginResponse(json(LOGIN.replace("'live_account'", "'other'"))));
		assertNull(parser.parseAllAccountsResponse(json(ACCOUNTS.replace("'id':9,", ""))));
		assertNull(parser.parseUserInfoResponse(json("'email':'me@shop.example'")));
		assertNull(parser.parseAccountInfo(json("'name':'Cafe'")));
		assertNull(parser.parseSalesHistory(json(HISTORY.replace("'pagination'", "'pages'"))));
		// Dropping only custom_offer is enough to give null.
		assertNull(parser.parseSalesViewMode(json(SALE.replace("'custom_offer':false,", ""))));
		assertNull(parser.parseSalesChooseMode(json(CHOOSE.replace("'customer'", "'client'"))));
		assertNull(parser.parseSalesCreateMode(json(CREATE.replace("'activity'", "'event'"))));
		// A null response must give null rather than throw.
		assertNull(parser.parseSalesHistory(null));
		assertNull(parser.parseLoginResponse("not json"));
	}
}
