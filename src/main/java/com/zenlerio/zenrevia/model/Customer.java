/*
 * Serializable bean for the customer tied to a sale or an entry, storing names, photo URL and
 * email exactly as given.
 */
package com.zenlerio.zenrevia.model;

import java.io.Serializable;

public class Customer implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String firstName;
    private String lastName;
    /**
     * Held on its own rather than built from firstName and lastName; ParserTest reads it straight
     * from full_name.
     */
    private String fullName;
    /**
     * ParserTest expects an image sent as JSON null to arrive here as an empty string, not null.
     */
    private String image;
    private String email;

    public void setId(int id) {
        this.id = id;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getFullName() {
        return fullName;
    }
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
}
