/*
 * Bean for the login answer: the merchant's own id, names and email, the live account's id, name,
 * email and logo URL, the session token, and the count of active accounts. Utils.saveUserInfo
 * copies the token and the live account's id, name and logo into saved preferences as the current
 * account.
 */
package com.zenlerio.zenrevia.model;

/**
 * The logged-in merchant and the live account that the login answers with.
 */
public class UserInfo {
    private int id;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * The Live fields describe the account the session starts on, not the user; ParserTest reads
     * them from live_account.
     */
    private int idLive;
    private String nameLive;
    private String emailLive;
    private String imageUrlLive;
    private String authenticationToken;
    /**
     * ParserTest also reads this count on its own, from an answer that holds only this field.
     */
    private int totalActiveAccounts;

    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public int getIdLive() {
        return idLive;
    }
    public void setIdLive(int idLive) {
        this.idLive = idLive;
    }
    public String getNameLive() {
        return nameLive;
    }
    public void setNameLive(String nameLive) {
        this.nameLive = nameLive;
    }
    public void setEmailLive(String emailLive) {
        this.emailLive = emailLive;
    }
    public String getImageUrlLive() {
        return imageUrlLive;
    }
    public void setImageUrlLive(String imageUrlLive) {
        this.imageUrlLive = imageUrlLive;
    }
    public String getAuthenticationToken() {
        return authenticationToken;
    }
    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }
    public int getTotalActiveAccounts() {
        return totalActiveAccounts;
    }
    public void setTotalActiveAccounts(int totalActiveAccounts) {
        this.totalActiveAccounts = totalActiveAccounts;
    }
}
