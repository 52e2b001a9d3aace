// Stand-in for Google sign-in: no screen and no network. It holds the account that a test or a run
// signs in with signIn, none by default.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static void signIn(String displayName, String email) {
        lastSignedInAccount = new GoogleSignInAccount(displayName, email);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
