// Stand-in for the AccountKit sign-in service: the signed-in account.
package com.facebook.accountkit;

public class Account {

    private final String phoneNumber;

    Account(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
