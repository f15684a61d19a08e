package com.cynemex.yypassenger.data.entity;

/** Time limits: how many days ahead a trip may be booked, how many minutes an order may be cancelled free. */
public class LimitEntity {
    public int bookingDays;
    public int freeCancelMinutes;
}
