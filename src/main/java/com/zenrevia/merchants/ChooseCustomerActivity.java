/*
 * Lets the merchant pick which customer entry a sale belongs to, using the SalesChooseMode passed
 * in the launching intent. onCreate builds the customer list and an email autocomplete from that
 * mode's entries. Picking a suggestion or pressing search rebuilds the list from a filtered copy.
 * Tapping an entry posts a sale lookup carrying the mode's promo code and scan hash plus the entry
 * id. The reply's sale_mode decides whether to open another choose screen, the sale creation page
 * or the existing sale view, and a 401 status clears saved info and opens login.
 */
package com.zenrevia.merchants;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlerio.zenrevia.adapters.CustomListAdapter;
import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
import com.zenlerio.zenrevia.model.Customer;
import com.zenlerio.zenrevia.model.SaleEntry;
import com.zenlerio.zenrevia.model.SalesChooseMode;
import com.zenlerio.zenrevia.model.SalesViewMode;
import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;
import com.zenlerio.zenrevia.utils.Parser;
import com.zenlerio.zenrevia.utils.SharedPrefHandler;
import com.zenlerio.zenrevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCustomerActivity extends
		BaseActivity {
	
	/**
	 * Holds the full entry list. Filters always start from it, so a new filter never narrows an
	 * already filtered list.
	 */
	private SalesChooseMode saleChooseMode;
	/**
	 * Distinct customer emails in order of first appearance, backing the autocomplete suggestions.
	 */
	private ArrayList<String> emailList;
	/**
	 * Taken from saleChooseMode in onCreate and sent unchanged with every lookup request, as is
	 * scanHash below.
	 */
	private String promoCode=null;
	private String scanHash = null;
	/**
	 * Last server error text shown after a lookup; it is set to null when sale_mode is
	 * unrecognised.
	 */
	private String errorMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_customer);
		
		// The intent must carry a SalesChooseMode under saleChooseMode, because the next line
		// dereferences it directly.
		saleChooseMode = (SalesChooseMode) getIntent().getSerializableExtra("saleChooseMode");
		promoCode=saleChooseMode.getPromoCode();
		scanHash=saleChooseMode.getScanHash();
		
    	// Set header title
    	header = (TextView) findViewById(R.id.tvHeader);
    	header.setText("Choose Customer");
    	
    	// Add drawer listener to refresh the side menu when it opens
    	DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    	drawerLayout.setDrawerListener(new SideMenuListener());
	
		List<SaleEntry> entryList = saleChooseMode.getEntriesList();
		makeChooseCustomerListView(entryList);
		
		// Extract all the email addresses of customer
		emailList = new ArrayList<String>();
		// Emails a, b, a yield [a, b], since contains keeps duplicates out. This loop must run
		// before makeSearchView, whose adapter wraps emailList.
		for(SaleEntry saleEntry:entryList){
			Customer customer = saleEntry.getCustomer();
			String email = customer.getEmail();
			if(!emailList.contains(email))
				emailList.add(email);
		}
		
		makeSearchView(entryList);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.choose_customer, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Make the ListView to display the customer list for sale 
	 * from which merchant have to select any customer
	 */
	private void makeChooseCustomerListView(final List<SaleEntry> entryList){
		// A new adapter replaces the old one on every call. The click handler captures the list it
		// was given, so a position indexes the list currently shown: after filtering to two
		// entries, tapping the second row looks up the second filtered entry, not the second of
		// the full list.
		ListView listView = (ListView) findViewById(R.id.listView);
		CustomListAdapter chooseCustomerListAdapter = new CustomListAdapter(this, entryList, R.layout.choose_customer_entry);
		listView.setAdapter(chooseCustomerListAdapter);
		// Set on item click listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				SaleEntry saleEntry = entryList.get(position);
				String entryId = saleEntry.getEntryId();
				getLookUpList(entryId);
			}
		});
	}
	
	/**
	 * Makes an AutoCompleteTextView to search the customers by email address.
	 */
	private void makeSearchView(final List<SaleEntry> entryList) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, emailList);
		AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		// Suggestions appear after the first typed character.
		actv.setThreshold(1);
		actv.setAdapter(adapter);
		actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
				// On selection the field already holds the chosen email, so the list is filtered
				// to customers whose email contains it.
				String email = actv.getText().toString();
				filterCustomerList(email);
			}
		});
	}
	
	/**
	 * Filter the customer list based on the email address entered by merchant
	 * @param email text to look for in the customer email addresses
	 */
	private void filterCustomerList(String email) {
		List<SaleEntry> entryList = saleChooseMode.getEntriesList();
		List<SaleEntry> tempArrayList = new ArrayList<SaleEntry>();
		for (SaleEntry saleEntry : entryList) {
			Customer customer = saleEntry.getCustomer();
			if (customer.getEmail().contains(email))
				tempArrayList.add(saleEntry);
		}
		makeChooseCustomerListView(tempArrayList);
	}

	/**
	 * Click listener for search button.
	 * @param v the clicked view
	 */
	public void onSearchButtonClick(View v) {
		AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		String email = actv.getText().toString();
		// If the entered text box is empty, resume the original list
		if (email.length()==0) {
			List<SaleEntry> entryList = saleChooseMode.getEntriesList();
			makeChooseCustomerListView(entryList);
		} else
			filterCustomerList(email);
	}
	
	/**
	 * Looks up the sale for the tapped entry. The background step builds and posts the request and
	 * stores the raw reply in serverResponse. The post-execute step reads that reply together with
	 * the static ServiceHandler.statusCode, so the status it sees is whatever the last
	 * ServiceHandler call set.
	 */
	private void getLookUpList(final String entryId){
		CustomAsyncTask asyncTask = new CustomAsyncTask(this);
		asyncTask.setAsyncTaskListener(new CustomAsyncTask.OnAsyncTaskListener() {	
			@Override
			public void onAsyncTaskProgressUpdate(CustomAsyncTask customAsyncTask) {}
			
			@Override
			public void onAsyncTaskPreExecute(CustomAsyncTask customAsyncTask) {}
			
			@Override
			public void onAsyncTaskPostExecute(CustomAsyncTask customAsyncTask) {
				Parser parser = new Parser();
				// Only a successful status and reply reach parsing. Of the failures, only 401 is
				// handled; any other status takes no further step here.
				if (Utils.isSuccessResponse(ServiceHandler.statusCode, customAsyncTask.serverResponse, 
						getBaseContext())){
					String response = customAsyncTask.serverResponse;
					try {
						JSONObject salesJsonObject = new JSONObject(response);
						// checkError returning true means the server reported an error, and that
						// message is shown instead of navigating.
						if (!parser.checkError(salesJsonObject)) {
							
							// A missing "sale_mode" throws JSONException. The general error is
							// shown, and no screen follows.
							String saleMode = salesJsonObject.getString("sale_mode"); 
							// Modes are compared ignoring case, so "Choose" or "CHOOSE" also
							// match. Each branch nulls the two mode fields it does not use, so at
							// most one mode stays set on the task.
							if(saleMode.equalsIgnoreCase("choose")){
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleInfoViewMode = null;
								customAsyncTask.saleChooseMode = parser.parseSalesChooseMode(response);
								
								// A nested choice opens a fresh instance of this screen on top of
								// the current one. A null parse result opens nothing.
								if (customAsyncTask.saleChooseMode != null) {
									Intent intent = new Intent(
											getApplicationContext(), ChooseCustomerActivity.class);
									intent.putExtra("saleChooseMode", customAsyncTask.saleChooseMode);
									startActivity(intent);
								}
							}else if(saleMode.equalsIgnoreCase("create")){
								customAsyncTask.saleChooseMode = null;
								customAsyncTask.saleInfoViewMode = null;
								customAsyncTask.saleCreateMode = parser.parseSalesCreateMode(response);
								
								if (customAsyncTask.saleCreateMode != null) {
									Intent intent = new Intent(
											getApplicationContext(), SaleInfoActivity.class);
									intent.putExtra("saleCreateMode", customAsyncTask.saleCreateMode);
									startActivity(intent);
								}
							}else if(saleMode.equalsIgnoreCase("view")){
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleChooseMode = null;
								SalesViewMode salesViewMode = parser.parseSalesViewMode(response);
								System.out.println(salesViewMode);
								customAsyncTask.saleInfoViewMode = salesViewMode;
								
								if(customAsyncTask.saleInfoViewMode != null){
									// When the key is present, a dialog comes before the sale
									// view, and a blank or whitespace-only message is replaced by
									// the default redeemed-coupon text. Without the key the sale
									// view opens at once.
									if (salesJsonObject.has("existing_sale_message")) {
										String existingSaleMsg = salesJsonObject
												.getString("existing_sale_message");
										if (existingSaleMsg != null && 
												existingSaleMsg.trim().length() != 0) {
											// show alert dialog and navigate to sale page
											showExistingSaleMessage(existingSaleMsg, customAsyncTask);
										} else {
											showExistingSaleMessage("This coupon has already been redeemed. " +
													"Click ok to view sale details.", customAsyncTask);
										}
									} else {
										navigateToSalePageView(customAsyncTask);
									}
								}
							}else{
								// Unknown mode: all three fields are cleared and the general error
								// is shown.
								customAsyncTask.saleChooseMode = null;
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleInfoViewMode = null;
								Utils.showErrorMessage(Utils.GENERAL_ERROR, getBaseContext());
								errorMessage = null;
							}
						} else {
							errorMessage = Utils.getErrorMessage(salesJsonObject);
							Utils.showErrorMessage(errorMessage, getBaseContext());
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Utils.showErrorMessage(Utils.GENERAL_ERROR, getBaseContext());
					}

				} else if (ServiceHandler.statusCode == 401){
					// Unauthorised: saved info is wiped and login opens with CLEAR_TOP, but this
					// screen is not finished.
					Utils.clearSavedInfo(getApplicationContext());
					Intent intent = new Intent(
							getApplicationContext(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					}
				}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {
				String authToken = SharedPrefHandler.readSharedPref(
						getApplicationContext(),"com.zenlerio.zenrevia.authtoken");
				// The stored long is cast to int, which keeps only its low 32 bits, so an id above
				// Integer.MAX_VALUE would be sent changed.
				int accountId = (int) SharedPrefHandler.readSharedPrefLong(
						getApplicationContext(), "com.zenlerio.zenrevia.accountid");

				String url = MakeURL.makeSaleLookupURL(accountId);

				// The capacity of 5 matches the five form fields posted below.
				List<NameValuePair> params = new ArrayList<NameValuePair>(5);

				params.add(new BasicNameValuePair("auth_token",
						authToken));
				params.add(new BasicNameValuePair("account_id", Integer
						.toString(accountId)));
				params.add(new BasicNameValuePair("promo_code",promoCode));
				params.add(new BasicNameValuePair("scan_hash",scanHash));
				params.add(new BasicNameValuePair("entry_id", entryId));

				ServiceHandler serviceClient = new ServiceHandler();

				customAsyncTask.serverResponse = serviceClient.makeServiceCall(url, ServiceHandler.POST,
						params);
			}
		});
		asyncTask.startAsyncTask();
	}
	
	/**
	 * Shows the existing sale message in a dialog and opens the
	 * sale page once the merchant confirms.
	 */
	private void showExistingSaleMessage(String msg, final CustomAsyncTask customAsyncTask) {
		// Uses a centered custom TextView, padded with blank lines, instead of setMessage.
		// setCancelable(false) means only Ok closes it, and Ok always goes on to the sale view.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		TextView myMsg = new TextView(this);
		myMsg.setText("\n" + msg + "\n");
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);

		alertDialogBuilder.setView(myMsg);
		alertDialogBuilder.setCancelable(false).setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						navigateToSalePageView(customAsyncTask);
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	private void navigateToSalePageView(CustomAsyncTask customAsyncTask) {
		// Opens nothing when no view mode was parsed.
		if (customAsyncTask.saleInfoViewMode != null) {
			Intent intent = new Intent(
					getApplicationContext(), SaleInfoActivity.class);
			intent.putExtra("saleViewMode", customAsyncTask.saleInfoViewMode);
			startActivity(intent);
		}
	}
}
