/*
 * Signs a merchant in by checking the email and password, then posting them with the device model
 * and OS version. The number of active accounts in the parsed reply picks the next screen. With 0
 * it opens the frozen-account page and saves nothing; with 1 it saves the user and opens the home
 * screen; with more it saves the user and opens account switching. Back closes this screen
 * directly.
 */
package com.zenrevia.merchants;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;
import com.zenlerio.zenrevia.utils.Parser;
import com.zenlerio.zenrevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends Activity {
	private EditText mEtEmail;
	private EditText mEtPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		mEtEmail = (EditText) findViewById(R.id.etEmail);
		mEtPassword = (EditText) findViewById(R.id.etPassword);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here and does nothing else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// Finishes this screen directly, with no exit prompt like the screens that extend
		// BaseActivity.
		finish();
	}

	public void loginButtonTapped(View v) {
		// The && short-circuits, so the password is checked only when the email passes.
		boolean success = Utils.isEmailValid(mEtEmail.getText().toString(),
				getBaseContext())
				&& Utils.isPasswordValid(mEtPassword.getText().toString(),
						getBaseContext());

		if (success) {
			if (Utils.isNetworkConnected(getBaseContext())) {
				processLogin();
			}
		}
	}

	public void btnForgotPasswordClicked(View view) {
		// Opens the password-reset page in whatever app handles a view intent for web links.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://merchant.example/users/password/new"));
		startActivity(browserIntent);
	}

	private void processLogin() {

		CustomAsyncTask asyncTask = new CustomAsyncTask(LoginActivity.this);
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

					// userInfo is set only on a successful response, and the check below uses it
					// to decide whether to navigate.
					customAsyncTask.userInfo = parser.parseLoginResponse(response);
					
				}
				else if(ServiceHandler.statusCode==401){
		        	
		        	
		        	// A 401 here clears saved info and starts LoginActivity again on top of
		        	// itself, with CLEAR_TOP.
		        	Utils.clearSavedInfo(getApplicationContext());
		        	
		        	Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
		        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(intent);
		        }

				if (customAsyncTask.userInfo != null) {
					
					int totalActiveAccountNo = customAsyncTask.userInfo.getTotalActiveAccounts();

					// The active account count picks the next screen; for example, 3 falls to
					// default and opens SwitchAccountActivity after saving the user.
					switch (totalActiveAccountNo){
					
						case 0:
							
							// Goto frozen page
							Intent intent = new Intent(getApplicationContext(),FrozenAccountActivity.class);
							startActivity(intent);
							
						break;
						
						case 1:
							
							// Store the user info
							// Goto home page
							Utils.saveUserInfo(customAsyncTask.userInfo, getApplicationContext());
							
							Intent intent2 = new Intent(getApplicationContext(),HomeActivity.class);
							startActivity(intent2);
							
						break;
						
						default:
							// Goto account switching page
							
							Utils.saveUserInfo(customAsyncTask.userInfo, getApplicationContext());
							
							Intent intent3 = new Intent(getApplicationContext(),SwitchAccountActivity.class);
							startActivity(intent3);
						
					}
				}
			}

			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {

				String loginUrl = MakeURL.makeLogInURL();

				// The field values are read again here, not passed in from loginButtonTapped.
				String email = mEtEmail.getText().toString();
				String password = mEtPassword.getText().toString();
			

				// Capacity 5 matches the five fields added below.
				List<NameValuePair> params = new ArrayList<NameValuePair>(5);

				params.add(new BasicNameValuePair("email", email));
				params.add(new BasicNameValuePair("password", password));
				params.add(new BasicNameValuePair("device_type", "android"));
				params.add(new BasicNameValuePair("device_model", Build.MODEL));
				params.add(new BasicNameValuePair("device_os", Build.VERSION.RELEASE));

				ServiceHandler sh = new ServiceHandler();
				customAsyncTask.serverResponse = sh.makeServiceCall(loginUrl,
						ServiceHandler.POST, params);
			}
		});

		asyncTask.startAsyncTask();
	}

}
