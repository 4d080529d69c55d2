/*
 * Extends BaseSales with the mode, promo code and scan hash of a sale, plus a single entry hash
 * instead of an entry list. Because it is a BaseSales, CustomListAdapter binds a list of these as
 * PURCHASE rows.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

public class SalesCreateMode extends BaseSales implements Serializable {
    
    private static final long serialVersionUID = 1L;
    private String saleMode;
    private String promoCode;
    private String scanHash;
    private String entryHash;
    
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

    public String getEntryHash() {
        return entryHash;
    }

    public void setEntryHash(String entryHash) {
        this.entryHash = entryHash;
    }
}
