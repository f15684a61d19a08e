package com.cynemex.yypassenger.data.exchange;

import com.cynemex.yypassenger.api.ApiService;

import rx.Observable;

public class ExchangeRepository {
    private final b.a.a_2<ApiService> api;

    public ExchangeRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<String> exchange(String code) {
        return api.b().exchange(code);
    }
}
