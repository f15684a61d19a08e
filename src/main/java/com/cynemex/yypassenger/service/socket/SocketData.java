/*
 * Holds the title and content that SocketService parses from a push message of type 400.
 */
package com.cynemex.yypassenger.service.socket;

public class SocketData {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
