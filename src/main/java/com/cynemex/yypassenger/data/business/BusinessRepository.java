package com.cynemex.yypassenger.data.business;

import com.cynemex.yypassenger.api.ApiService;

import com.cynemex.yypassenger.data.entity.BusinessEntity;

import java.util.List;

import rx.Observable;

public class BusinessRepository {
    private final b.a.a_2<ApiService> api;

    public BusinessRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<List<BusinessEntity>> getAdList(String cityCode, String business, int type) {
        return api.b().getAdList(cityCode, business, type);
    }
}
