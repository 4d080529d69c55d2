/*
 * Serializable bean holding a promotion's id, names, times and display texts, set one field at a
 * time with no checks. SaleEntry, and the sales that ParserTest reads through getActivity, hold
 * it, so it must stay serializable along with them.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

/**
 * A merchant's promotion that customers take part in. Not android.app.Activity.
 */
public class Activity implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes streams written with the old value
     * fail to read back into this class.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String appName;
    /**
     * All times are kept as the server's strings, unparsed and unvalidated; ParserTest expects a
     * start time of June to come back unchanged, so any text is accepted.
     */
    private String startTime;
    private String endTime;
    private String description;
    private String headerText;
    private String offerDetails;
    private String offerEndTime;
    private String prizeDetails;
    private String appHeaderText;
    private String appSecondaryText;

    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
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
    public void setPrizeDetails(String prizeDetails) {
        this.prizeDetails = prizeDetails;
    }
    public void setAppHeaderText(String appHeaderText) {
        this.appHeaderText = appHeaderText;
    }
    public void setAppSecondaryText(String appSecondaryText) {
        this.appSecondaryText = appSecondaryText;
    }
}
