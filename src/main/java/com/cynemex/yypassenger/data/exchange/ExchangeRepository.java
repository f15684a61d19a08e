/*
 * Redeems an exchange code through the provider's current ApiService; the Observable yields the
 * reply's data as raw text.
 */
package com.cynemex.yypassenger.data.exchange;

import com.cynemex.yypassenger.api.ApiService;

import javax.inject.Provider;

import rx.Observable;

public class ExchangeRepository {
    private final Provider<ApiService> api;

    public ExchangeRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<String> exchange(String code) {
        return api.get().exchange(code);
    }
}
