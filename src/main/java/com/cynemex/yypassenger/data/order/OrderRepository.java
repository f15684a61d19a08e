package com.cynemex.yypassenger.data.order;

import com.cynemex.yypassenger.event.MainUIEvent;
import com.cynemex.yypassenger.module.home.OrderStatus;

import org.greenrobot.eventbus.EventBus;

public class OrderRepository {
    private String orderUuid;
    private OrderStatus orderStatus;

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        orderStatus = OrderStatus.WAITING;
    }

    public void resetOrder() {
        orderUuid = null;
        orderStatus = null;
    }

    public void handleBackPressed() {
        if (orderUuid == null) {
            EventBus.getDefault().post(new MainUIEvent(7));
        } else {
            resetOrder();
        }
    }
}
