package com.cynemex.yypassenger.data.config;

import com.cynemex.network.ApiEntity;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.api.ApiService;

import f.c_2;

public class ConfigRepository {
    private final b.a.a_2<ApiService> api;

    public ConfigRepository(b.a.a_2<ApiService> api) {
        this.api = api;
    }

    public c_2<ApiEntity> getApiConfig() {
        return api.b().getApiConfig().e(entity -> {
            ApiConfig.setBaseUrl(entity.getBaseUrl());
            return entity;
        });
    }
}
