/*
 * Bean for one page of sales with its total and current page numbers, as ParserTest fills them
 * from a pagination object and a sales array.
 */
package com.zenlerio.zenrevia.model;

import java.util.List;

/**
 * One page of an account's sales.
 */
public class SalesHistory {
    private int totalPages;
    private int currentPage;
    private List<BaseSales> salesArray;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
    public List<BaseSales> getSalesArray() {
        return salesArray;
    }
    public void setSalesArray(List<BaseSales> salesArray) {
        this.salesArray = salesArray;
    }
}
