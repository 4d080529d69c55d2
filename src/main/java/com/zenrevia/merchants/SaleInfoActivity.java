/*
 * Shows one sale's offer, customer and activity details and lets the merchant approve it. onCreate
 * picks the data source from the launching Intent: with viewFromPurchase it fetches the sale by id
 * from the server, otherwise it renders a SalesViewMode, a SalesCreateMode or a SaleEntry passed
 * in the extras. Approval posts the stored entryHash with the saved auth token and account id,
 * then shows the server's success message in a dialog that leads to HomeActivity. Both server
 * calls run through CustomAsyncTask, which leaves the raw response on the task for the
 * post-execute callback, and a 401 status clears saved info and opens LoginActivity.
 */
package com.zenrevia.merchants;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pkmmte.circularimageview.CircularImageView;
import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
import com.zenlerio.zenrevia.model.Activity;
import com.zenlerio.zenrevia.model.Customer;
import com.zenlerio.zenrevia.model.Offers;
import com.zenlerio.zenrevia.model.SaleEntry;
import com.zenlerio.zenrevia.model.SalesCreateMode;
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

public class SaleInfoActivity extends BaseActivity {

	/**
	 * Sale id from the "saleId" extra, or -1 when absent; onCreate uses -1 to tell the view and
	 * create modes apart from the saved-entry path.
	 */
	private int selectedSaleId;
	/**
	 * Identifies the sale to approve; only the create and saved-entry branches set it, so
	 * approveMakeSale sends nothing while it stays null or blank.
	 */
	String entryHash = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_info);

		header = (TextView) findViewById(R.id.tvHeader);
		header.setText("Sale Info");

		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new SideMenuListener());

		addListenerOnButton();

		Intent intent = getIntent();
		Boolean viewFromPurchase = intent.getBooleanExtra("viewFromPurchase",
				false);
		selectedSaleId = intent.getIntExtra("saleId", -1);

		SalesViewMode salesViewObj = (SalesViewMode) intent
				.getSerializableExtra("saleViewMode");
		SalesCreateMode salesCreateObj = (SalesCreateMode) intent
				.getSerializableExtra("saleCreateMode");
		// Branch order matters: viewFromPurchase wins even when other extras are present, and the
		// view object is checked before the create object, so an intent carrying both is shown
		// read-only.
		if (viewFromPurchase) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.btnHolder);
			// INVISIBLE hides the approve and decline buttons but keeps their space in the layout,
			// so a sale opened this way cannot be approved.
			layout.setVisibility(View.INVISIBLE);
			// With no network the screen is left unfilled and nothing tells the user.
			if (Utils.isNetworkConnected(getBaseContext())) {
				getSaleInfo();
			}
		} else if (selectedSaleId == -1 && salesViewObj != null) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.btnHolder);
			layout.setVisibility(View.INVISIBLE);
			updateUI(salesViewObj.getOffers(), salesViewObj.getCustomer(),
					salesViewObj.getActivity());
		} else if (selectedSaleId == -1 && salesCreateObj != null) {
			// Only this path and the saleEntry path set entryHash, which is what lets the approve
			// button send a request.
			entryHash = salesCreateObj.getEntryHash();
			updateUI(salesCreateObj.getOffers(), salesCreateObj.getCustomer(),
					salesCreateObj.getActivity());
		} else {
			// Reached when a saleId was supplied or when neither mode object was passed; if the
			// saleEntry extra is also missing, nothing is rendered.
			SaleEntry salesEntry = (SaleEntry) intent
					.getSerializableExtra("saleEntry");
			if (salesEntry != null) {
				addListenerOnButton();
				entryHash = salesEntry.getEntryId();
				updateUIForEntry(salesEntry);
			}
		}
	}

	/**
	 * Binds button1 to approval and button2 to opening HomeActivity; setOnClickListener replaces
	 * any earlier listener, so calling this again just rebinds the same actions.
	 */
	void addListenerOnButton() {
		Button btnApprove = (Button) findViewById(R.id.button1);
		btnApprove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				approveMakeSale();
			}
		});

		Button btnDecline = (Button) findViewById(R.id.button2);
		btnDecline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// take to home //
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Pads msg with newlines inside a centred TextView used as the dialog body;
	 * setCancelable(false) blocks back and outside taps, so Ok, which starts HomeActivity, closes
	 * it.
	 */
	void showApproveMessage(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		final TextView myMsg = new TextView(this);
		myMsg.setText("\n" + msg + "\n");
		myMsg.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
		alertDialogBuilder.setView(myMsg);

		// set dialog message
		alertDialogBuilder
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, navigate to home activity
						Intent intent = new Intent(getApplicationContext(),
								HomeActivity.class);
						startActivity(intent);
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	void approveMakeSale() {
        // A null, empty or whitespace-only hash means there is no sale to approve, so no task is
        // started.
        if(this.entryHash != null && this.entryHash.trim().length() > 0) {
            CustomAsyncTask asyncTask = new CustomAsyncTask(this);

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
                    // The status is read from a static field on ServiceHandler rather than from
                    // this task.
                    if (Utils.isSuccessResponse(ServiceHandler.statusCode,
                            customAsyncTask.serverResponse, getBaseContext())) {

                        if (customAsyncTask.serverResponse != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(
                                        customAsyncTask.serverResponse);
                                // getInt and getString throw JSONException when sale_id or
                                // success_message is missing, which skips the dialog and only
                                // prints the stack trace.
                                int saleId = jsonObj.getInt("sale_id");
                                String successMsg = jsonObj
                                        .getString("success_message");
                                // A blank server message is replaced with a default text so the
                                // dialog is never shown empty.
                                if (successMsg.trim().length() == 0) {
                                    successMsg = "Congratulation! you have successfully created a new sale";

                                }

                                // The dialog appears only for a positive sale_id; for example a
                                // sale_id of 0 leaves the user on this screen with no message.
                                if ((successMsg != null) && saleId > 0) {
                                    showApproveMessage(successMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        customAsyncTask.saleInfoViewMode = parser
                                .parseSalesViewMode(customAsyncTask.serverResponse);
                    } else if (ServiceHandler.statusCode == 401) {
                        // A 401 is handled as a lost session: saved info is cleared and
                        // LoginActivity is opened with FLAG_ACTIVITY_CLEAR_TOP.
                        Utils.clearSavedInfo(getApplicationContext());
                        Intent intent = new Intent(getApplicationContext(),
                                LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }

                @Override
                public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {
                    String authToken = SharedPrefHandler.readSharedPref(
                            getApplicationContext(), "com.zenlerio.zenrevia.authtoken");
                    // The account id is stored as a long, the value SwitchAccountActivity writes,
                    // and is narrowed to int for the URL.
                    int accountId = (int) SharedPrefHandler.readSharedPrefLong(
                            getApplicationContext(),
                            "com.zenlerio.zenrevia.accountid");

                    String requestUrl = MakeURL.makeApproveSaleURL(accountId);
                    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
                    params.add(new BasicNameValuePair("auth_token", authToken));
                    // entryHash is read from the activity field when this callback runs.
                    params.add(new BasicNameValuePair("entry_hash", entryHash));

                    ServiceHandler sh = new ServiceHandler();
                    customAsyncTask.serverResponse = sh
                            .makeServiceCall(requestUrl, ServiceHandler.POST, params);

                }
            });

            asyncTask.startAsyncTask();
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sale_info, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void updateCustomerInfo(Customer customer) {
		TextView tvFullName = (TextView) findViewById(R.id.tvFullName);
		TextView tvEmail = (TextView) findViewById(R.id.tvEmail);

		// A null name, or one that is exactly a single space, hides the name row with GONE so it
		// takes no room; other blank values such as an empty string are still shown.
		if (customer.getFullName() != null
				&& !customer.getFullName().equals(" ")) {
			tvFullName.setVisibility(View.VISIBLE);
			tvFullName.setText(customer.getFullName());

		} else {
			tvFullName.setVisibility(View.GONE);
		}
		tvEmail.setText(customer.getEmail());

		String imgURL = customer.getImage();

		CircularImageView ivCustomerImg = (CircularImageView) findViewById(R.id.ivCustomerImg);
		// Without an image URL the view keeps the image the layout gives it.
		if (imgURL != null) {
			Utils.loadImage(imgURL, ivCustomerImg);
		}
	}

	private void updateActivityDetails(Activity activity) {
		TextView tvActivity = (TextView) findViewById(R.id.tvActivity);
		TextView tvTimeDuration = (TextView) findViewById(R.id.tvTimeDuration);
		TextView tvValidTime = (TextView) findViewById(R.id.tvValidTime);

		tvActivity.setText(activity.getName());
		// Start and end are joined with " - ", so values "9:00" and "17:00" show as "9:00 -
		// 17:00".
		tvTimeDuration.setText(activity.getStartTime() + " - "
				+ activity.getEndTime());
		tvValidTime.setText("Valid until " + activity.getOfferEndTime());

	}

	/**
	 * Saved entries carry the offer text on their Activity, while updateUI takes it from a
	 * separate Offers object.
	 */
	private void updateUIForEntry(SaleEntry saleEntry) {
		Customer customer = saleEntry.getCustomer();
		updateCustomerInfo(customer);

		Activity activity = saleEntry.getActivity();
		updateActivityDetails(activity);

		TextView tvOfferDetail = (TextView) findViewById(R.id.tvOfferDetail);
		tvOfferDetail.setText(activity.getOfferDetails());

	}

	private void updateUI(Offers offer, Customer customer, Activity activity) {
		TextView tvOfferDetail = (TextView) findViewById(R.id.tvOfferDetail);
		tvOfferDetail.setText(offer.getOfferDetails());

		updateCustomerInfo(customer);
		updateActivityDetails(activity);

	}

	/**
	 * Loads the sale for selectedSaleId with a GET and renders it; onCreate calls this only in the
	 * viewFromPurchase branch when online.
	 */
	private void getSaleInfo() {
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
					customAsyncTask.saleInfoViewMode = parser
							.parseSalesViewMode(customAsyncTask.serverResponse);
				} else if (ServiceHandler.statusCode == 401) {
					Utils.clearSavedInfo(getApplicationContext());
					Intent intent = new Intent(getApplicationContext(),
							LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				// Rendering depends only on saleInfoViewMode being set, so a failed request or
				// parse leaves the screen unfilled.
				if (customAsyncTask.saleInfoViewMode != null) {
					SalesViewMode salesView = customAsyncTask.saleInfoViewMode;
					updateUI(salesView.getOffers(), salesView.getCustomer(),
							salesView.getActivity());

				}

			}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {
				String authToken = SharedPrefHandler.readSharedPref(
						getApplicationContext(), "com.zenlerio.zenrevia.authtoken");
				int accountId = (int) SharedPrefHandler.readSharedPrefLong(
						getApplicationContext(), "com.zenlerio.zenrevia.accountid");

				// The sale id is sent both in the URL and as the sale_id parameter.
				String requestUrl = MakeURL.makeSaleInfoURL(accountId, selectedSaleId);
				List<NameValuePair> params = new ArrayList<NameValuePair>(2);
				params.add(new BasicNameValuePair("auth_token", authToken));
				params.add(new BasicNameValuePair("sale_id", Integer
						.toString(selectedSaleId)));

				ServiceHandler sh = new ServiceHandler();
				customAsyncTask.serverResponse = sh.makeServiceCall(requestUrl,
						ServiceHandler.GET, params);

			}

		});

		asyncTask.startAsyncTask();
	}
}
