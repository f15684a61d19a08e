/*
 * Reads the stored city code, which is null when none has been saved.
 */
package com.cynemex.yypassenger.data.city;

import com.cynemex.utils.PrefsStore;

public class CityRepository {
    private final PrefsStore prefs;

    public CityRepository(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public String getCityCode() {
        return prefs.getString("CITY_CODE");
    }
}
