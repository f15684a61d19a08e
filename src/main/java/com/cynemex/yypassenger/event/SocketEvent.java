/*
 * Event-bus message with a numeric type code and an untyped payload.
 */
package com.cynemex.yypassenger.event;

public class SocketEvent {
    public final int type;
    public final Object data;

    public SocketEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
