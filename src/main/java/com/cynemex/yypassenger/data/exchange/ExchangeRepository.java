package com.cynemex.yypassenger.data.exchange;

import com.cynemex.yypassenger.api.ApiService;

import f.c_2;

public class ExchangeRepository {
    private final b.a.a_2<ApiService> api;

    public ExchangeRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public c_2<String> exchange(String code) {
        return api.b().exchange(code);
    }
}
