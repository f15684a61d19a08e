/*
 * Row of buttons that post MainUIEvents on the default EventBus for the main screen to react to: a
 * menu button and one button per trip kind.
 */
package com.cynemex.yypassenger.module.home.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cynemex.yypassenger.constant.TripType;
import com.cynemex.yypassenger.event.MainUIEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeControlsFragment extends Fragment {

    public static HomeControlsFragment newInstance() {
        return new HomeControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        addButton(layout, "菜单", new MainUIEvent(1));
        for (TripType type : TripType.values()) {
            // Type 2 carries the TripType as data, while the menu button posts type 1 with no
            // data.
            addButton(layout, type.label, new MainUIEvent(2, type));
        }
        return layout;
    }

    private void addButton(LinearLayout layout, String text, MainUIEvent event) {
        Button button = new Button(getContext());
        button.setText(text);
        // Every click posts the same event object built here, not a fresh one.
        button.setOnClickListener(v -> EventBus.getDefault().post(event));
        layout.addView(button);
    }
}
