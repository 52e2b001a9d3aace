/*
 * Holds one user's refer code, username, email and mobile number, set once by the constructor and
 * afterwards only read back through the getters, since the class has no setters.
 */
package com.calmedor.app.models;

public class User {

    private String ReferCode, Username, Email, MobileNumber;

    /**
     * Arguments are stored exactly as given, with no null or format checks.
     */
    public User(String referCode, String username, String email, String mobileNumber) {
        ReferCode = referCode;
        Username = username;
        Email = email;
        MobileNumber = mobileNumber;
    }

    public String getEmail() {
        return Email;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getReferCode() {
        return ReferCode;
    }

    public String getUsername() {
        return Username;
    }
}
