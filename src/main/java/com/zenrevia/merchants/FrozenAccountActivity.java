/*
 * Sets up a screen from the frozen-account layout with an empty header title and the inherited
 * side drawer, refreshed on open by SideMenuListener. Its contact handler opens the same external
 * page as the drawer's About entry.
 */
package com.zenrevia.merchants;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

public class FrozenAccountActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frozen_account);
    	
    	header = (TextView) findViewById(R.id.tvHeader);
    	header.setText("");
    	
    	// Add drawer listener to refresh the side menu when it opens
    	DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    	drawerLayout.setDrawerListener(new SideMenuListener());
	}
	
    /**
     * Sends an ACTION_VIEW intent for that page to whatever app handles it.
     */
    public void onContactUsClick(View v) {
    	Intent browserIntent = 
    			new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.merchant-portal.example/about"));
    	startActivity(browserIntent);
    }
}
