/*
 * Serializable holder for a sale mode, promo code and scan hash, together with a list of SaleEntry
 * records. Fields have package access, so other model classes can set them directly, and
 * serializing it also serializes the list and each entry.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;
import java.util.List;

public class SalesChooseMode implements Serializable {
    private static final long serialVersionUID = 1L;
    String saleMode;
    String promoCode;
    String scanHash;
    List<SaleEntry> entriesList; 
    
    public String getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

  

    public String getScanHash() {
        return scanHash;
    }

    public void setScanHash(String scanHash) {
        this.scanHash = scanHash;
    }

    public List<SaleEntry> getEntriesList() {
        return entriesList;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through.
     */
    public void setEntriesList(List<SaleEntry> entriesList) {
        this.entriesList = entriesList;
    }
    
}
