/*
 * Clears the stored user info and token keys in the shared prefs. Once the token is removed,
 * requests stop sending the token header.
 */
package com.cynemex.yypassenger.data.account;

import com.cynemex.utils.PrefsStore;

public class AccountRepository {
    private final PrefsStore prefs;

    public AccountRepository(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public void clearUserInfo() {
        prefs.remove("USER_INFO");
    }

    public void clearToken() {
        prefs.remove("TOKEN");
    }
}
