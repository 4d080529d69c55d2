/*
 * Runs the "Make A Sale" screen, where a merchant finds a coupon by typing its code or by scanning
 * it with an external barcode scanner app. Both paths end in getLookUpList, which posts the code
 * with the saved auth token and account ID. When the request finishes, it routes by the response's
 * sale_mode to a customer chooser, a new-sale screen or an existing-sale view. Results pass
 * between the background and completion callbacks through fields on the CustomAsyncTask and the
 * static ServiceHandler.statusCode.
 */
package com.zenrevia.merchants;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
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

public class HomeActivity extends BaseActivity{
	
	/**
	 * Used both to start the scanner and to pick that scanner's result out in onActivityResult.
	 */
	private int SCANNER_REQUEST_CODE = 123;
	/**
	 * Holds the server's error text from the last failed lookup, or null after an unknown
	 * sale_mode.
	 */
	String errorMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		header = (TextView) findViewById(R.id.tvHeader);
		header.setText("Make A Sale");
		 
		 // Setting custom DrawerListener
		 DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		 drawerLayout.setDrawerListener(new SideMenuListener());
	}
	
	@Override
	public void onBackPressed() {
		Utils.exitPressed(HomeActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Sets the inherited selectedIndex before changeMenuItemColor runs; PurchasesActivity uses
		// 2 for its own screen.
		selectedIndex=1;
		changeMenuItemColor();
	}
	
	 /**
	  * Only a successful scanner result is handled; a cancelled scan or any other request code
	  * does nothing.
	  */
	 @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) { 
		 if (requestCode == SCANNER_REQUEST_CODE) { 
			 if (resultCode == RESULT_OK) { 
				 	
				 	// The scanned text is sent as scan_hash, not promo_code, because isQRCode is
				 	// passed as true below.
				 	String couponCode = intent.getStringExtra("SCAN_RESULT");
				 	if(couponCode.trim().length()>0){
						
						if(Utils.isNetworkConnected(getBaseContext())){
							
							getLookUpList(couponCode, true);
						}
					}
		     } 
		 } 
	 }
	
	/**
	 * Typed codes are looked up as promo_code; a blank entry only shows an error and starts no
	 * request.
	 */
	public void searchCouponTapped(View v){
		
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
		
		final EditText input = new EditText(HomeActivity.this);
		input.setHint("Coupon code");
		
		LinearLayout layout = new LinearLayout(HomeActivity.this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(10, 0, 10, 0);
		layout.addView(input, params);
		alertDialogBuilder.setView(layout);
		
		alertDialogBuilder.setMessage("Enter coupon code").setCancelable(false).setPositiveButton("Search",
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				String couponCode = input.getText().toString();
				if(couponCode.trim().length()>0){
					dialog.cancel();
					if(Utils.isNetworkConnected(getBaseContext())){
						
						getLookUpList(couponCode, false);
					}
				}
				else{
					Utils.showErrorMessage("Please enter coupon code", getApplicationContext());
				}
			}
		})
		.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		
		// The message view can be found only after show(), once the dialog has built its content.
		TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
		textView.setGravity(Gravity.CENTER);
		
		
	}
	
	public void scanCouponTapped(View v){
		
		// Any installed app that handles this scan action can answer, and its result returns with
		// SCANNER_REQUEST_CODE.
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "SCAN_MODE");
		try {
			startActivityForResult(intent, SCANNER_REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			Utils.showErrorMessage("Please install a barcode scanner app to scan coupons", getApplicationContext());
		}
		
	}
	
	/**
	 * Cannot be cancelled, so the merchant must press Ok, which opens the parsed sale view and
	 * then closes the dialog.
	 */
	void showExistingSaleMessage(String msg, final CustomAsyncTask customAsyncTask){
		
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
		
		TextView myMsg = new TextView(HomeActivity.this);
		myMsg.setText("\n"+msg+"\n");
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
	
	/**
	 * Does nothing when the view-mode data failed to parse, so a bad response leaves the user on
	 * this screen.
	 */
	void navigateToSalePageView(CustomAsyncTask customAsyncTask){
		
		if(customAsyncTask.saleInfoViewMode!=null){
			
			Intent intent = new Intent(getApplicationContext(),SaleInfoActivity.class);
			intent.putExtra("saleViewMode", customAsyncTask.saleInfoViewMode);
			startActivity(intent);
		}
	}
	
	/**
	 * couponCode and isQRCode are final because the background callback reads them later.
	 */
	private void getLookUpList(final String couponCode, final boolean isQRCode) {
		final CustomAsyncTask asyncTask = new CustomAsyncTask(HomeActivity.this);
		asyncTask.setAsyncTaskListener(new CustomAsyncTask.OnAsyncTaskListener() {

			@Override
			public void onAsyncTaskProgressUpdate(CustomAsyncTask customAsyncTask) {
			}

			@Override
			public void onAsyncTaskPreExecute(CustomAsyncTask customAsyncTask) {
			}

			@Override
			public void onAsyncTaskPostExecute(CustomAsyncTask customAsyncTask) {

				Parser parser = new Parser();
				String response;

				// statusCode is a static field shared by every ServiceHandler call, and here it
				// holds the status of this lookup's request.
				if (Utils.isSuccessResponse(ServiceHandler.statusCode,
						customAsyncTask.serverResponse, getBaseContext())) {
					response = customAsyncTask.serverResponse;
					
					try {
						
						JSONObject salesJsonObject = new JSONObject(response);
						
						// Continues only when parser.checkError returns false; otherwise the
						// server's own error text from Utils.getErrorMessage is shown.
						if(parser.checkError(salesJsonObject)==false){
							
							// getString throws if sale_mode is absent; the JSONException is caught
							// below, which shows the general error, and no screen opens.
							String saleMode = salesJsonObject.getString("sale_mode");
							
							// equalsIgnoreCase lets "Choose" or "CHOOSE" match as well as
							// "choose".
							if(saleMode.equalsIgnoreCase("choose")){
								
								// Each branch clears the other two mode fields, so at most one of
								// the three mode fields stays set on the task.
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleInfoViewMode = null;
								
								response = customAsyncTask.serverResponse;
								customAsyncTask.saleChooseMode = parser.parseSalesChooseMode(response);
								
								if(customAsyncTask.saleChooseMode!=null){
									
									Intent intent = new Intent(getApplicationContext(),ChooseCustomerActivity.class);
									intent.putExtra("saleChooseMode", customAsyncTask.saleChooseMode);
									startActivity(intent);
								}
							}
							else if(saleMode.equalsIgnoreCase("create")){
								
								customAsyncTask.saleChooseMode = null;
								customAsyncTask.saleInfoViewMode = null;
								
								response = customAsyncTask.serverResponse;
								customAsyncTask.saleCreateMode = parser.parseSalesCreateMode(response);
								
								if(customAsyncTask.saleCreateMode!=null){
									
									Intent intent = new Intent(getApplicationContext(),SaleInfoActivity.class);
									intent.putExtra("saleCreateMode", customAsyncTask.saleCreateMode);
									startActivity(intent);
								}
							}
							else if(saleMode.equalsIgnoreCase("view")){
								
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleChooseMode = null;
								
								response = customAsyncTask.serverResponse;
								customAsyncTask.saleInfoViewMode = parser.parseSalesViewMode(response);
								
								// The existing_sale_message key decides whether to confirm with
								// the merchant first; without it, the sale view opens straight
								// away.
								if(salesJsonObject.has("existing_sale_message")){
									
									String existingSaleMsg = salesJsonObject.getString("existing_sale_message");
									
									// A blank server message is replaced with default text so the
									// dialog is never empty.
									if(existingSaleMsg.trim().length()==0 || existingSaleMsg==null){
										
										existingSaleMsg = "This coupon has already been redeemed. Click ok to view sale details.";
									}
									
									showExistingSaleMessage(existingSaleMsg,customAsyncTask);
								}
								
								else{
									
									navigateToSalePageView(customAsyncTask);
								}
							}
							else{
								
								// Any other sale_mode value clears all three modes and shows the
								// general error.
								customAsyncTask.saleChooseMode = null;
								customAsyncTask.saleCreateMode = null;
								customAsyncTask.saleInfoViewMode = null;
								
								Utils.showErrorMessage(Utils.GENERAL_ERROR,getBaseContext());
								errorMessage=null;
							}
						}
						else{
							
							errorMessage = Utils.getErrorMessage(salesJsonObject);
							Utils.showErrorMessage(errorMessage,getBaseContext());
						}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
					Utils.showErrorMessage(Utils.GENERAL_ERROR,getBaseContext());
				}
				} 
				else if(ServiceHandler.statusCode==401){
		        	
		        	
		        	// A 401 clears the saved login and reopens LoginActivity, where CLEAR_TOP
		        	// drops any screens above an existing login screen in the task.
		        	Utils.clearSavedInfo(getApplicationContext());
		        	
		        	Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
		        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(intent);
		        }
			}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {

				String authToken = SharedPrefHandler.readSharedPref(
						getApplicationContext(), "com.zenlerio.zenrevia.authtoken");
				// The stored long account ID is narrowed to int for the URL and for the account_id
				// field.
				int accountID = (int) SharedPrefHandler.readSharedPrefLong(
						getApplicationContext(), "com.zenlerio.zenrevia.accountid");

				String searchUrl = MakeURL.makeSaleLookupURL(accountID);
				
				List<NameValuePair> params = new ArrayList<NameValuePair>(3);
				params.add(new BasicNameValuePair("auth_token", authToken));
				params.add(new BasicNameValuePair("account_id", Integer
						.toString(accountID)));
				
				// Sends exactly one of scan_hash or promo_code, so the server can tell a scan from
				// a typed code.
				if(isQRCode){
					
					params.add(new BasicNameValuePair("scan_hash", couponCode));
				}
				else{
					
					params.add(new BasicNameValuePair("promo_code", couponCode));
				}
				ServiceHandler sh = new ServiceHandler();
				// The response body is stored on the task for onAsyncTaskPostExecute.
				customAsyncTask.serverResponse = sh.makeServiceCall(searchUrl,
						ServiceHandler.POST, params);
			}
		});

		asyncTask.startAsyncTask();
	}
}
