package com.cynemex.yypassenger.data.config;

import com.cynemex.network.ApiEntity;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.api.ApiService;

import rx.Observable;

public class ConfigRepository {
    private final b.a.a_2<ApiService> api;

    public ConfigRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public Observable<ApiEntity> getApiConfig() {
        return api.b().getApiConfig().map(entity -> {
            ApiConfig.setBaseUrl(entity.getBaseUrl());
            return entity;
        });
    }
}
