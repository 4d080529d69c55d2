/*
 * Lists the accounts the signed-in user can switch to and makes the tapped one current. Each time
 * the screen resumes it sets its menu index and, when online, fetches the list with the saved auth
 * token through CustomAsyncTask; a 401 status clears saved info and opens LoginActivity. A tap
 * writes the account's id, name and business logo URL to shared preferences, where
 * SaleInfoActivity reads the account id back for its requests, and then opens HomeActivity.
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
import com.zenlerio.zenrevia.model.Accounts;
import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;
import com.zenlerio.zenrevia.utils.Parser;
import com.zenlerio.zenrevia.utils.SharedPrefHandler;
import com.zenlerio.zenrevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SwitchAccountActivity extends BaseActivity {

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch_account);
		header = (TextView) findViewById(R.id.tvHeader);
		header.setText("Switch Account");

		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new SideMenuListener());

		listView = (ListView) findViewById(R.id.listView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the inherited selectedIndex to 3 before changeMenuItemColor runs, so that call sees
		// this screen's value.
		selectedIndex = 3;
		changeMenuItemColor();

		// Fetching in onResume rather than onCreate refreshes the list on every return to this
		// screen.
		if (Utils.isNetworkConnected(getBaseContext())) {
			getAccountList();
		}
	}

	@Override
	public void onBackPressed() {
		// Back is routed to Utils.exitPressed instead of the default finish.
		Utils.exitPressed(this);
	}

	/**
	 * accountList is final so the click listener can index it; positions line up because the same
	 * list backs the adapter.
	 */
	private void makeAccountsListView(final List<Accounts> accountList) {
		CustomListAdapter switchAccountListAdapter = new CustomListAdapter(
				this, accountList, R.layout.switch_account_entry);
		listView.setAdapter(switchAccountListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Accounts account = accountList.get(position);

				// The id is stored as a long; SaleInfoActivity narrows it to int when building its
				// URLs.
				SharedPrefHandler.writeSharedPrefLong(
						getApplicationContext(),
						"com.zenlerio.zenrevia.accountid", account.getId());
				SharedPrefHandler.writeSharedPref(
						getApplicationContext(), "com.zenlerio.zenrevia.accountname",
						account.getName());
				SharedPrefHandler.writeSharedPref(
						getApplicationContext(),
						"com.zenlerio.zenrevia.accountbusinesslogo",
						account.getBusinessLogoURL());

				Intent i = new Intent(getApplicationContext(),
						HomeActivity.class);
				startActivity(i);

			}
		});
	}

	private void getAccountList() {
		CustomAsyncTask asyncTask = new CustomAsyncTask(this);

		asyncTask.setAsyncTaskListener(new CustomAsyncTask.OnAsyncTaskListener() {

			@Override
			public void onAsyncTaskProgressUpdate(
					CustomAsyncTask customAsyncTask) {

			}

			@Override
			public void onAsyncTaskPreExecute(CustomAsyncTask customAsyncTask) {
			}

			@Override
			public void onAsyncTaskPostExecute(CustomAsyncTask customAsyncTask) {
				Parser parser = new Parser();
				if (Utils.isSuccessResponse(ServiceHandler.statusCode,
						customAsyncTask.serverResponse, getBaseContext())) {
					customAsyncTask.accountsList = parser
							.parseAllAccountsResponse(customAsyncTask.serverResponse);
				} else if (ServiceHandler.statusCode == 401) {
					Utils.clearSavedInfo(getApplicationContext());
					Intent intent = new Intent(getApplicationContext(),
							LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				// Only a parsed list rebuilds the view; on an error or 401 any adapter set earlier
				// stays in place.
				if (customAsyncTask.accountsList != null) {
					makeAccountsListView(customAsyncTask.accountsList);

				}

			}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {
				String authToken = SharedPrefHandler.readSharedPref(
						getApplicationContext(), "com.zenlerio.zenrevia.authtoken");
				// This request needs no account id, only the auth token, since it lists every
				// account to choose from.
				String requestUrl = MakeURL.makeSwitchAccountURL();

				List<NameValuePair> params = new ArrayList<NameValuePair>(1);
				params.add(new BasicNameValuePair("auth_token", authToken));

				ServiceHandler sh = new ServiceHandler();
				customAsyncTask.serverResponse = sh.makeServiceCall(requestUrl,
						ServiceHandler.GET, params);

			}

		});

		asyncTask.startAsyncTask();

	}

}
