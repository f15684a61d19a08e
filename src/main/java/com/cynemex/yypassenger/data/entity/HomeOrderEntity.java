/*
 * Pending-order reply; typeTrip holds the numeric trip code that TripType.fromType maps back to a
 * trip kind.
 */
package com.cynemex.yypassenger.data.entity;

/** The pending order: status 0 none, 1 waiting, 2 ongoing, 3 paying, 4 booked, 5 timed out. */
public class HomeOrderEntity {
    public int status;
    public String orderUuid;
    public int typeTrip;

    public int getStatus() {
        return status;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getTypeTrip() {
        return typeTrip;
    }
}
