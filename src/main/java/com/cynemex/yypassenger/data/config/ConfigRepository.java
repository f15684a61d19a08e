/*
 * Fetches the server API config. As each result passes through map, its base URL is stored in
 * ApiConfig, so later provider calls build a service against that URL.
 */
package com.cynemex.yypassenger.data.config;

import com.cynemex.network.ApiEntity;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.api.ApiService;

import javax.inject.Provider;

import rx.Observable;

public class ConfigRepository {
    private final Provider<ApiService> api;

    public ConfigRepository(Provider<ApiService> api) {
        this.api = api;
    }

    public Observable<ApiEntity> getApiConfig() {
        return api.get().getApiConfig().map(entity -> {
            ApiConfig.setBaseUrl(entity.getBaseUrl());
            return entity;
        });
    }
}
