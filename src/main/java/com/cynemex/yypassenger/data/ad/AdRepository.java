/*
 * Reports an ad click by uuid through the current ApiService, taken from the provider on each call
 * so that base URL changes apply.
 */
package com.cynemex.yypassenger.data.ad;

import com.cynemex.yypassenger.api.ApiService;

import javax.inject.Provider;

import rx.Observable;

public class AdRepository {
    private final Provider<ApiService> api;

    public AdRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<Integer> reportClick(String uuid) {
        return api.get().reportClick(uuid);
    }
}
