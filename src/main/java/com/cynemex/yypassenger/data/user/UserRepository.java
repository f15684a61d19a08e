package com.cynemex.yypassenger.data.user;

import com.cynemex.yypassenger.api.ApiService;

import com.cynemex.yypassenger.data.entity.HomeOrderEntity;

import rx.Observable;

public class UserRepository {
    private final b.a.a_2<ApiService> api;

    public UserRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<HomeOrderEntity> getHomeOrder() {
        return api.b().getHomeOrder();
    }
}
