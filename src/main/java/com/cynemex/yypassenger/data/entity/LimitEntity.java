/*
 * Server limits: how many days ahead a trip can be booked, and the minutes of free cancellation.
 */
package com.cynemex.yypassenger.data.entity;

public class LimitEntity {
    public int bookingDays;
    public int freeCancelMinutes;
}
