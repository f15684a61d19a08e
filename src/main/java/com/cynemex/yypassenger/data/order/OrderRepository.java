/*
 * Tracks the current order uuid in memory; any stored uuid reports as WAITING, and no uuid reports
 * as null.
 */
package com.cynemex.yypassenger.data.order;

import com.cynemex.yypassenger.event.MainUIEvent;
import com.cynemex.yypassenger.module.home.OrderStatus;

import org.greenrobot.eventbus.EventBus;

public class OrderRepository {
    private String orderUuid;

    public OrderStatus getOrderStatus() {
        return orderUuid == null ? null : OrderStatus.WAITING;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void resetOrder() {
        orderUuid = null;
    }

    /**
     * With no order, posts MainUIEvent type 7 on the default bus for a subscriber to handle; with
     * an order, back only clears it.
     */
    public void handleBackPressed() {
        if (orderUuid == null) {
            EventBus.getDefault().post(new MainUIEvent(7));
        } else {
            resetOrder();
        }
    }
}
