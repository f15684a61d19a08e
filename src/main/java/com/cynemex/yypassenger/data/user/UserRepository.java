/*
 * Fetches the home order as an Rx observable by delegating to the API service.
 */
package com.cynemex.yypassenger.data.user;

import com.cynemex.yypassenger.api.ApiService;

import com.cynemex.yypassenger.data.entity.HomeOrderEntity;

import javax.inject.Provider;

import rx.Observable;

public class UserRepository {
    private final Provider<ApiService> api;

    public UserRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<HomeOrderEntity> getHomeOrder() {
        // The service is obtained from the provider on every call rather than stored once.
        return api.get().getHomeOrder();
    }
}
