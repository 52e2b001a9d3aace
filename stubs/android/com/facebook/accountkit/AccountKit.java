// Stand-in for the AccountKit sign-in service: no screen and no network. It holds the account that
// a test or a run signs in with logIn, none by default and none after logOut.
package com.facebook.accountkit;

public final class AccountKit {

    private static Account currentAccount;

    private AccountKit() {
    }

    public static void logIn(String phoneNumber) {
        currentAccount = new Account(phoneNumber);
    }

    public static void logOut() {
        currentAccount = null;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (currentAccount == null) {
            callback.onError(new AccountKitError());
        } else {
            callback.onSuccess(currentAccount);
        }
    }
}
