package com.cynemex.yypassenger.data.user;

import com.cynemex.yypassenger.api.ApiService;

import com.cynemex.yypassenger.data.entity.HomeOrderEntity;

import f.c_2;

public class UserRepository {
    private final b.a.a_2<ApiService> api;

    public UserRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public c_2<HomeOrderEntity> getHomeOrder() {
        return api.b().getHomeOrder();
    }
}
