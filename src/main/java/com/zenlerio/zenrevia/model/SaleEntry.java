/*
 * Serializable bean that pairs an entry's id and participation date with its Activity and
 * Customer; it holds references to both, so all three must stay serializable together.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

/**
 * One customer's participation in an activity, listed as a CHOOSE_CUSTOMER row.
 */
public class SaleEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a String even though the server sends a number; ParserTest expects entry_id 5 to
     * read back as the text 5.
     */
    private String entryId;
    private String participationDate;
    private Activity activity;
    private Customer customer;

    public String getEntryId() {
        return entryId;
    }
    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }
    public String getParticipationDate() {
        return participationDate;
    }
    public void setParticipationDate(String participationDate) {
        this.participationDate = participationDate;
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
}
