package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.api.ApiService;

import f.c_2;

public class LimitRepository {
    private final b.a.a_2<ApiService> api;

    public LimitRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public c_2<String> getOpenCities() {
        return api.b().getOpenCities();
    }
}
