/*
 * Shared base for the merchant screens. onCreate sets up the global image loader and marks Make a
 * Sale as the selected drawer entry, and the class supplies public View handlers for the side
 * drawer. Subclasses must set a layout containing the drawer ids looked up here before any handler
 * fires. They also attach SideMenuListener so a swiped-open drawer is refreshed like a tapped one.
 * Drawer navigation records the chosen entry in selectedIndex, recolors the three entries, then
 * starts the target screen in a cleared task. Logout asks for confirmation, then sends a DELETE
 * request through CustomAsyncTask and, when the parser accepts the reply, wipes saved info and
 * returns to login.
 */
package com.zenrevia.merchants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zenlerio.zenrevia.asynctask.CustomAsyncTask;
import com.zenlerio.zenrevia.servicehandler.ServiceHandler;
import com.zenlerio.zenrevia.utils.MakeURL;
import com.zenlerio.zenrevia.utils.Parser;
import com.zenlerio.zenrevia.utils.SharedPrefHandler;
import com.zenlerio.zenrevia.utils.Utils;

public abstract class BaseActivity extends Activity {
	/**
	 * Which drawer entry is highlighted: 1 is Make a Sale, 2 is Purchases and 3 is Switch Account,
	 * as read by changeMenuItemColor. Any other value leaves the colors as they are.
	 */
	protected int selectedIndex;
	/**
	 * Header title view. Each subclass assigns it from its own layout; nothing in this class sets
	 * it.
	 */
	protected TextView header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	// Default options for every image load: cached on disc and in memory, scaled to the exact
    	// view size, and faded in over 300 ms.
    	DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .cacheOnDisc(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
        .displayer(new FadeInBitmapDisplayer(300)).build();

    	// The disc cache limit is 100 * 1024 * 1024 = 104,857,600 bytes. WeakMemoryCache holds
    	// bitmaps by weak reference, so they can be reclaimed under memory pressure.
    	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
        .memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024).build();
    
    	// The loader is a process-wide singleton, so this configuration serves every screen,
    	// including the logo load in setupSideMenu.
    	ImageLoader.getInstance().init(config);
    	
    	selectedIndex = 1;
    }
	
	/**
	 * Listener that subclasses attach so the account header is reloaded whenever the drawer
	 * finishes opening, including when it is swiped open. The other callbacks do nothing.
	 */
	public class SideMenuListener implements DrawerLayout.DrawerListener {
		
		@Override
		public void onDrawerStateChanged(int newState) {}
		
		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {}
		
		@Override
		public void onDrawerOpened(View drawerView) {
			setupSideMenu();
		}
		
		@Override
		public void onDrawerClosed(View drawerView) {}
	}
	
    /**
     * Fills the drawer header from shared preferences. The account name is set as stored, and the
     * logo URL, when one is saved, is loaded through the image loader. With no saved logo the
     * ImageView keeps whatever it already shows.
     */
    private void setupSideMenu() {
    	TextView tvAccountName = (TextView) findViewById(R.id.tvAccountName);
    	ImageView ivBusinessLogo = (ImageView) findViewById(R.id.ivAccountBusinessLogo);
    	
    	String businessLogo = SharedPrefHandler.readSharedPref(
    			getApplicationContext(), "com.zenlerio.zenrevia.accountbusinesslogo");
    	String accountName = SharedPrefHandler.readSharedPref(
    			getApplicationContext(), "com.zenlerio.zenrevia.accountname");

    	tvAccountName.setText(accountName);
    	if (businessLogo != null) {
        	// Unlike the defaults, these options skip the memory cache and show the launcher icon
        	// while loading or when the URI is empty.
        	DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
            .displayer(new FadeInBitmapDisplayer(300))
            .showImageOnLoading(R.drawable.ic_launcher)
            .showImageForEmptyUri(R.drawable.ic_launcher)
            .build();

        	ImageLoader.getInstance().displayImage(businessLogo, ivBusinessLogo, options);
    	}
    }
    
    /**
     * Toggles the drawer. The open check uses the START edge, so the drawer view must sit on that
     * edge. The header is refreshed before opening so it shows the current account data.
     */
    public void onSideMenuClick(View v) {
    	DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    	LinearLayout drawer = (LinearLayout) findViewById(R.id.drawer);
    	
    	if (drawerLayout.isDrawerOpen(Gravity.START))
    		drawerLayout.closeDrawer(drawer);
    	else {
	    	setupSideMenu();
    		drawerLayout.openDrawer(drawer);
    	}
    }
    
    /**
     * Highlights the entry matching selectedIndex in grey and resets the other two to white. For
     * example, index 2 greys Purchases and whitens Make a Sale and Switch Account.
     */
    public void changeMenuItemColor() {
    	RelativeLayout rlMakeSale = (RelativeLayout) findViewById(R.id.rlMakeSale);
    	RelativeLayout rlPurchase = (RelativeLayout) findViewById(R.id.rlPurchase);
    	RelativeLayout rlSwitchAccount = (RelativeLayout) findViewById(R.id.rlSwitchAccount);
 
    	switch (selectedIndex) {
    		case 1:
    			rlMakeSale.setBackgroundColor(Color.parseColor("#a9a9a9"));
    			rlPurchase.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			rlSwitchAccount.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			break;
    		case 2:
    			rlPurchase.setBackgroundColor(Color.parseColor("#a9a9a9"));
    			rlMakeSale.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			rlSwitchAccount.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			break;
    		case 3:
    			rlSwitchAccount.setBackgroundColor(Color.parseColor("#a9a9a9"));
    			rlMakeSale.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			rlPurchase.setBackgroundColor(Color.parseColor("#FFFFFF"));
    			break;
    	}
    }

    public void onMakeASaleClick(View v) {
    	selectedIndex = 1;
    	changeMenuItemColor();
    	Intent intent = new Intent(
    			getApplicationContext(), HomeActivity.class);
    	// NEW_TASK with CLEAR_TASK makes the target the only activity in its task, so Back does
    	// not return to earlier screens. The other two navigation handlers below do the same.
    	intent.setFlags(
    			Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);  
    	startActivity(intent);
    }
    
    public void onPurchaseClick(View v) {
    	selectedIndex = 2;
    	changeMenuItemColor();
    	Intent intent = new Intent(
    			getApplicationContext(), PurchasesActivity.class);
    	intent.setFlags(
    			Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);  
    	startActivity(intent);
    }
    
    public void onSwitchAccountClick(View v) {
    	selectedIndex = 3;
    	changeMenuItemColor();
    	Intent intent = new Intent(
    			getApplicationContext(), SwitchAccountActivity.class);
    	intent.setFlags(
    			Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);  
    	startActivity(intent);
    }
    
    /**
     * Opens the external about page in whatever app handles ACTION_VIEW for that URI.
     */
    public void onAboutClick(View v) {
    	Intent browserIntent = 
    			new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.merchant-portal.example/about"));
    	startActivity(browserIntent);
    }
    
    public void onLogoutClick(View v) {
    	// Confirm logout
    	AlertDialog.Builder alertDialogBuilder = 
    			new AlertDialog.Builder(this);
    	 // Set dialog title and message
        alertDialogBuilder
         .setTitle("")
         .setMessage("Are you sure?")
         .setCancelable(false)
         .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog,int id) {
            // if this button is clicked, log out
        	  if (Utils.isNetworkConnected(getBaseContext()))
        		  processLogout();
            dialog.cancel();
           }
          })
         .setNegativeButton("No",new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog,int id) {
            // if this button is clicked, just close the dialog box and do nothing
            dialog.cancel();
           }
         });
        
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
 
        // show alert dialog
        alertDialog.show();
        // The dialog's message view exists only once the dialog is shown, so centering it must
        // come after show().
        TextView tv = (TextView) alertDialog.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
    }
    
    /**
     * Sends the logout request with the stored auth token and passes the reply to
     * parseLogoutResponse. A null result leaves the saved info and the current screen untouched.
     */
    private void processLogout() {
    	CustomAsyncTask asyncTask = new CustomAsyncTask(this);
    	asyncTask.setAsyncTaskListener(new CustomAsyncTask.OnAsyncTaskListener() {	
			@Override
			public void onAsyncTaskProgressUpdate(CustomAsyncTask customAsyncTask) {}
			
			@Override
			public void onAsyncTaskPreExecute(CustomAsyncTask customAsyncTask) {}
			
			@Override
			public void onAsyncTaskPostExecute(CustomAsyncTask customAsyncTask) {}
			
			@Override
			public void doAsyncTaskInBackground(CustomAsyncTask customAsyncTask) {
		    	String authToken = SharedPrefHandler.readSharedPref(
		    			getApplicationContext(), "com.zenlerio.zenrevia.authtoken");

		    	String url = MakeURL.makeLogOutURL(authToken);

		    	ServiceHandler serviceClient = new ServiceHandler();

		    	String json = serviceClient.makeServiceCall(url, ServiceHandler.DELETE, null);
		    	Parser parser = new Parser();
		    	String response = parser.parseLogoutResponse(json);

		    	if (response != null) {
		    		// Saved info is cleared before LoginActivity starts. CLEAR_TOP drops
		    		// activities above an existing login screen, and finish removes this one.
		    		Utils.clearSavedInfo(getApplicationContext());
			    	Intent intent = new Intent(
			    			getApplicationContext(), LoginActivity.class);
			    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    	startActivity(intent);
			    	finish();
		    	}
			}
		});
    	asyncTask.startAsyncTask();
    }
}
