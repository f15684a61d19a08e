package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.api.ApiService;

import rx.Observable;

public class LimitRepository {
    private final b.a.a_2<ApiService> api;

    public LimitRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<String> getOpenCities() {
        return api.b().getOpenCities();
    }
}
