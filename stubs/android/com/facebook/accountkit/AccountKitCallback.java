// Stand-in for the AccountKit sign-in service: the answer to AccountKit.getCurrentAccount.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
