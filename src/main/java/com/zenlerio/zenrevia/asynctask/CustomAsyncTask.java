/*
 * Runs caller-supplied work off the UI thread behind a modal progress dialog, handing each
 * AsyncTask stage to an OnAsyncTaskListener. The dialog is shown in onPreExecute before the
 * listener's pre-execute hook, and dismissed in onPostExecute before its post-execute hook.
 * doInBackground only calls the listener and returns an empty string. The task never touches the
 * public result fields itself, so the listener fills and reads them across stages.
 * setAsyncTaskListener must be called before startAsyncTask, since every stage calls the listener
 * without a null check.
 */
package com.zenlerio.zenrevia.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zenlerio.zenrevia.model.Accounts;
import com.zenlerio.zenrevia.model.SalesChooseMode;
import com.zenlerio.zenrevia.model.SalesCreateMode;
import com.zenlerio.zenrevia.model.SalesHistory;
import com.zenlerio.zenrevia.model.SalesViewMode;
import com.zenlerio.zenrevia.model.UserInfo;

import java.util.List;

public class CustomAsyncTask extends AsyncTask<Void, Void, String> {
    
    
    /*
     * Used to show the "ProgressDialog"
     */
    public  Activity      activity;
    
    /*
     *  String response from the server
     */
    public String serverResponse;

    /*
     * Objects for each case
     */
    public  UserInfo    userInfo;
    public  SalesHistory    salesHistory;
    public  SalesChooseMode saleChooseMode;
    public  SalesViewMode   saleInfoViewMode;
    public  SalesCreateMode saleCreateMode;   
    public  List<Accounts> accountsList;
    
    public  ProgressDialog      dialog;
    
    public CustomAsyncTask(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * An instance can run once; a second execute throws IllegalStateException.
     */
    public void startAsyncTask()
    {
        this.execute();
    }
    
    /*
     * Callback that supplies the work done at each stage of the task
     */    
    OnAsyncTaskListener mCallback;
    
    public interface OnAsyncTaskListener {
        public void doAsyncTaskInBackground(CustomAsyncTask asyncTask);
        public void onAsyncTaskPreExecute(CustomAsyncTask asyncTask);
        public void onAsyncTaskProgressUpdate(CustomAsyncTask asyncTask);
        public void onAsyncTaskPostExecute(CustomAsyncTask asyncTask);                                            
    }

    public void setAsyncTaskListener(OnAsyncTaskListener listener) {
       try {
           mCallback = listener;
        } catch (ClassCastException e) {
           throw new ClassCastException("" + toString()
                 + " must implement OnAsyncTaskListener"
                 + "\t");
       }
       
     }

    /**
     * Runs on a worker thread, so the listener must not touch views here; results go into this
     * task's fields.
     */
    @Override
    protected String doInBackground(Void... arg0) {  
        mCallback.doAsyncTaskInBackground(this);
        return "";
    }

    
    @Override
    protected void onPostExecute(String s) {
        /*
         * Remove progress dialog from screen
         */
        dialog.dismiss();
        mCallback.onAsyncTaskPostExecute(this);
    }

    @Override
    protected void onPreExecute() {
        /*
         * Show a progress dialog while the task runs
         */ 
        dialog = ProgressDialog.show(activity, "", "Loading. Please wait...",
                true);
        // The dialog is already showing when this hook runs; it is indeterminate and cannot be
        // cancelled by the user.
        mCallback.onAsyncTaskPreExecute(this);
    }

    @Override
    protected void onProgressUpdate(Void... values) {   
        // Fires only when publishProgress is called during the background work.
        mCallback.onAsyncTaskProgressUpdate(this);
    }      
}
