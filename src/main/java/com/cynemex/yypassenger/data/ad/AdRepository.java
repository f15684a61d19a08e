package com.cynemex.yypassenger.data.ad;

import com.cynemex.yypassenger.api.ApiService;

import f.c_2;

public class AdRepository {
    private final b.a.a_2<ApiService> api;

    public AdRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public c_2<Integer> reportClick(String uuid) {
        return api.b().reportClick(uuid);
    }
}
