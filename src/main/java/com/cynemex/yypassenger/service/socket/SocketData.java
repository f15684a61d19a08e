package com.cynemex.yypassenger.service.socket;

/** The data of a pushed message of type 400 (account blocked). */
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
