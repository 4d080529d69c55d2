/*
 * Serializable record of one sale: its id, its issue date as text, and the customer, activity and
 * offers tied to it. Fields are protected so subclasses such as SalesCreateMode share them, and
 * serializing a sale also serializes the objects it references.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

public class BaseSales implements Serializable {
    private static final long serialVersionUID = 1L;
    protected int saleId;
    /**
     * Kept as a raw string; CustomListAdapter shows it unparsed in tvDate.
     */
    protected String issuedDate;
    protected Customer customer;
    protected Activity activity;
    protected Offers offers;
    
       
   

    public int getSaleId() {
        return saleId;
    }
    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }
    public String getIssuedDate() {
        return issuedDate;
    }
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }
  
    public Activity getActivity() {
        return activity;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public Customer getCustomer() {
        return customer;
    }
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
    public Offers getOffers() {
        return offers;
    }
    public void setOffers(Offers offers) {
        this.offers = offers;
    }
        
    
}
