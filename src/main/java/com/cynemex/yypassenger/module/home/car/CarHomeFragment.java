/*
 * Home fragment that shows a trip kind's label; one public no-argument subclass per kind supplies
 * the kind.
 */
package com.cynemex.yypassenger.module.home.car;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.yypassenger.constant.TripType;

public class CarHomeFragment extends Fragment {
    private final TripType tripType;

    /**
     * Package-private, so only the nested subclasses construct it. The system recreates fragments
     * through a public no-argument constructor, which each subclass provides.
     */
    CarHomeFragment(TripType tripType) {
        this.tripType = tripType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView home = new TextView(getContext());
        home.setText(tripType.label);
        return home;
    }

    /**
     * Application registers this class under the taxi home route.
     */
    public static class Taxi extends CarHomeFragment {
        public Taxi() {
            super(TripType.TAXI);
        }
    }

    public static class Special extends CarHomeFragment {
        public Special() {
            super(TripType.SPECIAL);
        }
    }

    public static class Carpool extends CarHomeFragment {
        public Carpool() {
            super(TripType.CARPOOL);
        }
    }
}
