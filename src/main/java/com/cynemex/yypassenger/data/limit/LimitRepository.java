/*
 * Fetches the open cities list as the reply's raw data string, unparsed, through the current
 * ApiService.
 */
package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.api.ApiService;

import javax.inject.Provider;

import rx.Observable;

public class LimitRepository {
    private final Provider<ApiService> api;

    public LimitRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<String> getOpenCities() {
        return api.get().getOpenCities();
    }
}
