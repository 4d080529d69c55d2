/*
 * Fills list rows from one of three kinds of model list, choosing how to bind them once from the
 * class of the list's first element. The constructor fixes listViewType. getView then inflates the
 * given layout when no reused row is passed and fills it by that type, loading pictures through
 * the Universal Image Loader singleton or Utils.loadImage. getCount, getItem and getItemId read
 * straight from the same list, which the adapter keeps by reference.
 */
package com.zenlerio.zenrevia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevia.merchants.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pkmmte.circularimageview.CircularImageView;
import com.zenlerio.zenrevia.model.Accounts;
import com.zenlerio.zenrevia.model.Activity;
import com.zenlerio.zenrevia.model.BaseSales;
import com.zenlerio.zenrevia.model.Customer;
import com.zenlerio.zenrevia.model.SaleEntry;
import com.zenlerio.zenrevia.utils.Utils;

import java.util.List;

/**
 * SWITCH_ACCOUNT : <code>Accounts</code> Adapter 
 * PURCHASE : <code>BaseSales</code> Adapter : Recent Sales
 * CHOOSE_CUSTOMER: <code>SaleEntry</code> Adapter
 */


public class CustomListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must hold a single kind of element, because getView casts every element to the class found
     * at index 0.
     */
    private List<?> list;
    /**
     * Layout inflated for each new row; it must contain the view ids that the chosen case looks
     * up.
     */
    private int  resId;
    
    /**
     * Possible values of listViewType; they only need to differ from each other and from -999.
     */
    private static final int SWITCH_ACCOUNT = 0;
    private static final int PURCHASE = 1;
    private static final int CHOOSE_CUSTOMER = 2;
       
    /**
     * -999 matches no case. It stays when the list is empty or its first element is none of the
     * three classes, and getView then returns the inflated row unfilled.
     */
    private int listViewType = -999;
    
    public CustomListAdapter(Context context, List<?> list, int resId) {
        super();
        this.context = context;
        this.list = list;
        this.resId  = resId;
        
        // Only the first element is inspected. For example, a list of SalesCreateMode, a BaseSales
        // subclass, is bound as PURCHASE.
        if(list.size() > 0) {
            Object object = this.list.get(0);
            if(object instanceof Accounts) {
                listViewType = SWITCH_ACCOUNT;
            } else if(object instanceof BaseSales) {
                listViewType = PURCHASE;
            } else if(object instanceof SaleEntry) {
                listViewType = CHOOSE_CUSTOMER;
            }
            
        }

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        
        // ListView hands back a previously used row for reuse; only when there is none is a fresh
        // one inflated, with no parent attached.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(resId, null);

        }
        
        switch(listViewType) {
        case SWITCH_ACCOUNT: {
            Accounts account = (Accounts) list.get(pos);
            TextView tvName = (TextView) v.findViewById(R.id.textViewName);        
            tvName.setText(account.getName());
            ImageView imgThumb = (ImageView) v.findViewById(R.id.imageViewLogo);        
            // A null logo URL takes the else branch. A non-null URL, even an empty one, goes to
            // the loader, whose showImageForEmptyUri option then shows the launcher icon.
            if(account.getBusinessLogoURL()!=null)
            { 
                // Options are rebuilt on every call: disc caching, exact scaling, a 300 ms
                // fade-in, and the launcher icon while loading.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)   
                .build();
                ImageLoader.getInstance().displayImage(
                        account.getBusinessLogoURL(), imgThumb,options);
            } else {
                // A recycled row drops the previous account's pending load and logo.
                ImageLoader.getInstance().cancelDisplayTask(imgThumb);
                imgThumb.setImageResource(R.drawable.ic_launcher);
            }
        }
        break;
        case PURCHASE: {
            BaseSales baseSales = (BaseSales) list.get(pos);
            Customer customer = baseSales.getCustomer();
            Activity purchaseActivity = baseSales.getActivity();
            TextView tvCustomerName = (TextView) v
                    .findViewById(R.id.tvCustomerName);
            TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
            TextView tvActivity = (TextView) v.findViewById(R.id.tvActivity);
            tvDate.setText(baseSales.getIssuedDate());
            // A name that is null or exactly one space falls back to the customer's email. Any
            // other value, including an empty string, is shown as is.
            String customerName = customer.getFullName();
            if (customerName == null || customerName.equals(" ")) {
                tvCustomerName.setText(customer.getEmail());
            } else {
                tvCustomerName.setText(customerName);
            }
            tvActivity.setText(purchaseActivity.getName());
            CircularImageView customerImageView = (CircularImageView) v
                    .findViewById(R.id.ivCustomerImage);
            if (customer.getImage() != null) {
                Utils.loadImage(customer.getImage(), customerImageView);
            } else {
                // An empty URI cancels the recycled row's pending load and clears its picture.
                Utils.loadImage(null, customerImageView);
            }
        }
        break;
        case CHOOSE_CUSTOMER: {
            TextView tv_name = (TextView) v.findViewById(R.id.tvName);
            TextView tv_email = (TextView) v.findViewById(R.id.tvEmail);
            TextView tv_activity_name = (TextView) v.findViewById(R.id.tvActivityName);
            TextView txtViewDate = (TextView) v.findViewById(R.id.txtViewDate);
            CircularImageView customerImgThumb = (CircularImageView) v.findViewById(R.id.imgThumb);
            SaleEntry entry = (SaleEntry) list.get(pos);
            Customer customer = entry.getCustomer();
            Activity activity = entry.getActivity();
            // Unlike PURCHASE, the name is shown as given, with no email fallback.
            tv_name.setText(customer.getFullName());
            tv_email.setText(customer.getEmail());
            tv_activity_name.setText(activity.getName());
            txtViewDate.setText(entry.getParticipationDate());
            if (customer.getImage() != null) {
                Utils.loadImage(customer.getImage(), customerImgThumb);
            } else {
                // An empty URI cancels the recycled row's pending load and clears its picture.
                Utils.loadImage(null, customerImgThumb);
            }
            
        }
        break;
        default:
            break;
        }

        return v;

    }

}
