/*
 * Plain serializable holder for the terms of an offer and of a prize, kept as two parallel groups
 * of fields: details, end time, product URL, terms, a custom flag and a custom code. Every value
 * is text except the two flags, and nothing is parsed or checked, so end times and URLs are stored
 * exactly as set.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

public class Offers implements Serializable {
    private static final long serialVersionUID = 1L;
    private String      offerDetails;
    /**
     * End times stay strings with no format enforced here.
     */
    private String      offerEndTime;
    private String      offerProductURL;
    /**
     * Paired with the customOffer flag, but the class does not tie them, so a code can be set
     * while the flag is false.
     */
    private String      customOfferCode;
    /**
     * False until set; it is read through getCustomOffer.
     */
    private boolean     customOffer;
    private String      offerTerms;
    private String      prizeDetails;
    /**
     * Prize counterpart of customOffer, also false by default; customPrizeCode beside it is
     * likewise not checked against it.
     */
    private boolean     customPrize;
    private String      customPrizeCode;
    private String      prizeEndTime;
    private String      prizeProductURL;
    private String      prizeTerms;
    
    public String getOfferDetails() {
        return offerDetails;
    }
    public void setOfferDetails(String offerDetails) {
        this.offerDetails = offerDetails;
    }
    public String getOfferEndTime() {
        return offerEndTime;
    }
    public void setOfferEndTime(String offerEndTime) {
        this.offerEndTime = offerEndTime;
    }
    public String getOfferProductURL() {
        return offerProductURL;
    }
    public void setOfferProductURL(String offerProductURL) {
        this.offerProductURL = offerProductURL;
    }
    public String getCustomOfferCode() {
        return customOfferCode;
    }
    public void setCustomOfferCode(String customOfferCode) {
        this.customOfferCode = customOfferCode;
    }
    public boolean getCustomOffer() {
        return customOffer;
    }
    public void setCustomOffer(boolean customOffer) {
        this.customOffer = customOffer;
    }
    public String getOfferTerms() {
        return offerTerms;
    }
    public void setOfferTerms(String offerTerms) {
        this.offerTerms = offerTerms;
    }
    public String getPrizeDetails() {
        return prizeDetails;
    }
    public void setPrizeDetails(String prizeDetails) {
        this.prizeDetails = prizeDetails;
    }
    public boolean getCustomPrize() {
        return customPrize;
    }
    public void setCustomPrize(boolean customPrize) {
        this.customPrize = customPrize;
    }
    public String getCustomPrizeCode() {
        return customPrizeCode;
    }
    public void setCustomPrizeCode(String customPrizeCode) {
        this.customPrizeCode = customPrizeCode;
    }
    public String getPrizeEndTime() {
        return prizeEndTime;
    }
    public void setPrizeEndTime(String prizeEndTime) {
        this.prizeEndTime = prizeEndTime;
    }
    public String getPrizeProductURL() {
        return prizeProductURL;
    }
    public void setPrizeProductURL(String prizeProductURL) {
        this.prizeProductURL = prizeProductURL;
    }
    public String getPrizeTerms() {
        return prizeTerms;
    }
    public void setPrizeTerms(String prizeTerms) {
        this.prizeTerms = prizeTerms;
    }
}
