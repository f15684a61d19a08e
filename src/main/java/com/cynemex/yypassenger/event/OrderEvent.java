/*
 * Event-bus message carrying only a numeric order event type.
 */
package com.cynemex.yypassenger.event;

public class OrderEvent {
    public final int type;

    public OrderEvent(int type) {
        this.type = type;
    }
}
