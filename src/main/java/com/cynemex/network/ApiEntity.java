/*
 * Holds the base URL that the server's API config reply carries.
 */
package com.cynemex.network;

public class ApiEntity {
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
