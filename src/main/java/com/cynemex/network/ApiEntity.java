package com.cynemex.network;

/** The API config: the base URL the app is to use. */
public class ApiEntity {
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
