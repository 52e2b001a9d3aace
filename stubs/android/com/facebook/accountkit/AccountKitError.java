// Stand-in for the AccountKit sign-in service: given to onError when no account is signed in.
package com.facebook.accountkit;

public class AccountKitError {
}
