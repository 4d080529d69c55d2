/*
 * Shows the merchant's sales history as a list, fetching it again on each onResume. The fetch
 * sends a GET for page 1 with the saved auth token to a URL built from the saved account ID. The
 * parsed history fills a ListView through CustomListAdapter. Tapping a row opens SaleInfoActivity
 * for that sale's ID, flagged as opened from purchases.
 */
package com.zenrevia.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlerio.zenrevia.adapters.CustomListAdapter;
import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
import com.zenlerio.zenrevia.model.BaseSales;
import com.zenlerio.zenrevia.model.SalesHistory;
import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;
import com.zenlerio.zenrevia.utils.Parser;
import com.zenlerio.zenrevia.utils.SharedPrefHandler;
import com.zenlerio.zenrevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PurchasesActivity extends BaseActivity{
	
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchases);
		
		 header = (TextView) findViewById(R.id.tvHeader);
		 header.setText("Purchases");
		 
		 listView = (ListView) findViewById(R.id.listView);
		 
		 // Setting custom DrawerListener
		 DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		 drawerLayout.setDrawerListener(new SideMenuListener());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Marks entry 2 in the inherited selectedIndex before the menu is recoloured; HomeActivity
		// uses 1.
		selectedIndex=2;
		changeMenuItemColor();
		
		// Fetching on every resume refreshes the list after returning from a sale's detail screen;
		// with no network the old list stays.
		if(Utils.isNetworkConnected(getBaseContext())){
			
			getPurchaseList();
		}
	}
	
	@Override
	public void onBackPressed() {
		Utils.exitPressed(PurchasesActivity.this);
	}
	
	private void makePurchaseListView(SalesHistory salesHistory){
		
		// Kept final so the click listener reads the same list the adapter shows, and row
		// positions match list indexes.
		final List<BaseSales> purchaseList = salesHistory.getSalesArray();
		
		// A new adapter and click listener replace the old ones on each successful fetch.
		CustomListAdapter purchaseListAdapter = new CustomListAdapter(this, purchaseList, R.layout.purchase_entry);
		listView.setAdapter(purchaseListAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// position indexes purchaseList directly, so row 0 opens the first sale from the
				// response.
				BaseSales selectedSale = purchaseList.get(position);
				
				int selectedSaleId = selectedSale.getSaleId();
				
				Intent i = new Intent(getApplicationContext(),SaleInfoActivity.class);
				i.putExtra("saleId", selectedSaleId);
				i.putExtra("viewFromPurchase", Boolean.TRUE);
				startActivity(i);
			}
		});
	}
	
	private void getPurchaseList(){
		
		CustomAsyncTask asyncTask = new CustomAsyncTask(PurchasesActivity.this);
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

				if (Utils.isSuccessResponse(ServiceHandler.statusCode,
						customAsyncTask.serverResponse, getBaseContext())) {
					response = customAsyncTask.serverResponse;
					
					// salesHistory is set only on success; the null check below skips building the
					// list otherwise.
					customAsyncTask.salesHistory = parser.parseSalesHistory(response);
				}
				else if(ServiceHandler.statusCode==401){
		        	
		        	
		        	// A 401 clears the saved login and sends the user back to LoginActivity with
		        	// CLEAR_TOP.
		        	Utils.clearSavedInfo(getApplicationContext());
		        	
		        	Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
		        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(intent);
		        }

				if (customAsyncTask.salesHistory!=null){
					
					makePurchaseListView(customAsyncTask.salesHistory);
				}
			}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {

				String authToken = SharedPrefHandler.readSharedPref(
						getApplicationContext(), "com.zenlerio.zenrevia.authtoken");
				// The stored long account ID is narrowed to int to build the history URL.
				int accountID = (int) SharedPrefHandler.readSharedPrefLong(
						getApplicationContext(), "com.zenlerio.zenrevia.accountid");

				String url = MakeURL.makeSalesHistoryURL(accountID);

				List<NameValuePair> params = new ArrayList<NameValuePair>(2);

				params.add(new BasicNameValuePair("auth_token", authToken));
				// The page is fixed at 1, so only the first page of history is requested.
				params.add(new BasicNameValuePair("page", Integer.toString(1)));
				
				ServiceHandler sh = new ServiceHandler();
				// The response body is kept on the task for onAsyncTaskPostExecute, which also
				// reads ServiceHandler.statusCode.
				customAsyncTask.serverResponse = sh.makeServiceCall(url,
						ServiceHandler.GET, params);
			}
		});

		asyncTask.startAsyncTask();
	}
}
