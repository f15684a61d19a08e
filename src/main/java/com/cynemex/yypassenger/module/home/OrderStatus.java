/*
 * Order states on the home screen; OrderRepository only ever reports WAITING.
 */
package com.cynemex.yypassenger.module.home;

public enum OrderStatus {
    CONFIRM, WAITING
}
