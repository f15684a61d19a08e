/*
 * Gives the fragment a view that is just a TextView with a fixed label; newInstance takes no
 * arguments and returns a new fragment each time.
 */
package com.cynemex.yypassenger.module.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The map renderer is not rebuilt: this plain placeholder stands in for it. */
public class MapFragment extends Fragment {

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext is available here because onCreateView runs while the fragment is attached.
        TextView map = new TextView(getContext());
        map.setText("地图");
        return map;
    }
}
