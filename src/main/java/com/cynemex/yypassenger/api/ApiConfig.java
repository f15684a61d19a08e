/*
 * A process-wide mutable base URL, read by the service provider before each use, so a new value
 * makes the next request build a new service.
 */
package com.cynemex.yypassenger.api;

/** The current base URL: first the setting yy.api (this machine by default), then the loaded API config's. */
public class ApiConfig {
    private static String baseUrl = System.getProperty("yy.api", "http://127.0.0.1:8090/");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
