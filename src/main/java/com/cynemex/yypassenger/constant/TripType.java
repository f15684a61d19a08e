/*
 * Trip kinds, each with a numeric server code, a route prefix and a display label. fromType maps a
 * server code back to its kind and returns null for an unknown code such as 0.
 */
package com.cynemex.yypassenger.constant;

public enum TripType {
    TAXI(1, "/taxi", "出租车"), SPECIAL(2, "/special", "专车"), CARPOOL(3, "/carpool", "拼车");

    public final int type;
    public final String label;
    private final String route;

    TripType(int type, String route, String label) {
        this.type = type;
        this.route = route;
        this.label = label;
    }

    public static TripType fromType(int type) {
        for (TripType tripType : values()) {
            if (tripType.type == type) {
                return tripType;
            }
        }
        return null;
    }

    /**
     * A static accessor, because route is private.
     */
    public static String getRoute(TripType tripType) {
        return tripType.route;
    }
}
