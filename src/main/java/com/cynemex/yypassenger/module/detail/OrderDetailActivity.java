/*
 * Shows an order's trip label and uuid as plain text, taking both from the Intent that start
 * builds.
 */
package com.cynemex.yypassenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.constant.TripType;

public class OrderDetailActivity extends BaseActivity {

    public static void start(Context context, TripType tripType, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // Enums are Serializable, so TripType goes in as a serializable extra and is read back
        // with getSerializableExtra under the same key.
        intent.putExtra("tripType", tripType);
        intent.putExtra("orderUuid", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TripType tripType = (TripType) getIntent().getSerializableExtra("tripType");
        TextView text = new TextView(this);
        // Needs the tripType extra; start always supplies it.
        text.setText("订单详情\n" + tripType.label + "\n" + getIntent().getStringExtra("orderUuid"));
        setContentView(text);
    }
}
