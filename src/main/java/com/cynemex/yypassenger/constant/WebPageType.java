/*
 * Kinds of web page; the activity center is the only one listed.
 */
package com.cynemex.yypassenger.constant;

public enum WebPageType {
    ACTIVITY_CENTER
}
