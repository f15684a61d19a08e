/*
 * Menu with a single exchange-code entry that opens the exchange screen.
 */
package com.cynemex.yypassenger.module.home.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.yypassenger.module.exchange.ExchangeActivity;

public class MenuFragment extends Fragment {

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView exchange = new TextView(getContext());
        exchange.setText("兑换码");
        // getActivity is called when the click happens, while the fragment is attached, so
        // ExchangeActivity.start gets the hosting activity as its context.
        exchange.setOnClickListener(v -> ExchangeActivity.start(getActivity()));
        return exchange;
    }
}
