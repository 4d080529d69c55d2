package com.zenlerio.zenrevia.model;

/**
 * An existing sale, shown read-only on the Sale Info screen.
 */
public class SalesViewMode extends BaseSales {
    private static final long serialVersionUID = 1L;
    private String saleMode;

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }
}
