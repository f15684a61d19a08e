/*
 * Fetches the ad list for a city, business and type through the provider's current ApiService. The
 * Observable is cold, so nothing is sent until it is subscribed.
 */
package com.cynemex.yypassenger.data.business;

import com.cynemex.yypassenger.api.ApiService;

import com.cynemex.yypassenger.data.entity.BusinessEntity;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public class BusinessRepository {
    private final Provider<ApiService> api;

    public BusinessRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<List<BusinessEntity>> getAdList(String cityCode, String business, int type) {
        return api.get().getAdList(cityCode, business, type);
    }
}
