/*
 * Plain bean for one merchant account: id, name, email, business address and logo URL, each set
 * and read through its own accessor with no checks. ParserTest shows the id and logo URL being
 * filled from an entry of an accounts array.
 */
package com.zenlerio.zenrevia.model;

/**
 * One merchant account, as listed on the Switch Account screen.
 */
public class Accounts {
    private int id;
    private String name;
    private String email;
    private String businessAddress;
    private String businessLogoURL;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }
    public String getBusinessLogoURL() {
        return businessLogoURL;
    }
    public void setBusinessLogoURL(String businessLogoURL) {
        this.businessLogoURL = businessLogoURL;
    }
}
