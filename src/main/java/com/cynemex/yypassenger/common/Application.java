/*
 * Creates the shared AppComponent once at process start and exposes it statically to activities.
 * It then starts ARouter and registers a home fragment route for every trip type.
 */
package com.cynemex.yypassenger.common;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cynemex.yypassenger.constant.TripType;
import com.cynemex.yypassenger.module.home.car.CarHomeFragment;

public class Application extends android.app.Application {
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this);
        ARouter.init(this);
        // Each trip type's home fragment, registered here as ARouter's scan of the dex files may find none.
        Class<?>[] homes = {CarHomeFragment.Taxi.class, CarHomeFragment.Special.class, CarHomeFragment.Carpool.class};
        for (TripType type : TripType.values()) {
            String path = TripType.getRoute(type) + "/home";
            // For TAXI the path is "/taxi/home", which splits into "", "taxi" and "home", so the
            // group is "taxi". homes is indexed by ordinal, so its order must match TripType's
            // declaration order.
            RouteMeta meta = RouteMeta.build(RouteType.FRAGMENT, homes[type.ordinal()], path, path.split("/")[1], 0, 0);
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, meta));
        }
    }
}
