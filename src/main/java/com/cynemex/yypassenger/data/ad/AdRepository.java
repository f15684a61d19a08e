package com.cynemex.yypassenger.data.ad;

import com.cynemex.yypassenger.api.ApiService;

import rx.Observable;

public class AdRepository {
    private final b.a.a_2<ApiService> api;

    public AdRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<Integer> reportClick(String uuid) {
        return api.b().reportClick(uuid);
    }
}
