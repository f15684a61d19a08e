/*
 * Event-bus message for the main screen: a numeric type code plus optional data, which is null by
 * default.
 */
package com.cynemex.yypassenger.event;

public class MainUIEvent {
    public final int type;
    public final Object data;

    public MainUIEvent(int type) {
        this(type, null);
    }

    public MainUIEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
