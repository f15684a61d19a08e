/*
 * Builds the app's dependencies once per Application and injects them into four activities. One
 * PrefsStore is shared by everything. A lazily rebuilt ApiService provider is handed to every
 * network repository, so each repository call sees the current base URL. OrderRepository and
 * MapRepository are single shared instances, while the other repositories are created afresh each
 * time an activity is injected.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.api.ApiService;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.business.BusinessRepository;
import com.cynemex.yypassenger.data.city.CityRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.exchange.ExchangeRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity_MembersInjector;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.home.MainActivity_MembersInjector;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity_MembersInjector;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppComponent {
    private final MembersInjector<ExchangeActivity> exchangeActivityMembersInjector;
    private final MembersInjector<MainActivity> mainActivityMembersInjector;
    private final MembersInjector<LaunchActivity> launchActivityMembersInjector;
    private final MembersInjector<LaunchAdActivity> launchAdActivityMembersInjector;

    AppComponent(Context context) {
        PrefsStore prefs = new PrefsStore(context);
        // One ApiService, built again only when the base URL changes.
        Provider<ApiService> api = new Provider<ApiService>() {
            private String baseUrl;
            private ApiService service;

            @Override
            public synchronized ApiService get() {
                // The first call compares against a null cached URL, so it always builds. Later
                // calls rebuild only when ApiConfig holds a different string, for example after
                // ConfigRepository stores a new base URL from the server.
                if (!ApiConfig.getBaseUrl().equals(baseUrl)) {
                    baseUrl = ApiConfig.getBaseUrl();
                    service = ServiceFactory.create(ApiService.class, baseUrl, prefs);
                }
                return service;
            }
        };
        // Created once here, so every MainActivity injection gets the same order and location
        // state.
        OrderRepository orderRepository = new OrderRepository();
        MapRepository mapRepository = new MapRepository(context);
        // These lambdas run at injection time, and each one creates a new repository around the
        // shared provider.
        exchangeActivityMembersInjector = ExchangeActivity_MembersInjector.create(() -> new ExchangeRepository(api));
        mainActivityMembersInjector = MainActivity_MembersInjector.create(() -> orderRepository, () -> prefs,
                () -> new UserRepository(api), () -> new AccountRepository(prefs), () -> mapRepository);
        launchActivityMembersInjector = LaunchActivity_MembersInjector.create(() -> new CityRepository(prefs),
                () -> new BusinessRepository(api), () -> prefs, () -> new ConfigRepository(api), () -> new LimitRepository(api));
        launchAdActivityMembersInjector = LaunchAdActivity_MembersInjector.create(() -> prefs, () -> new AdRepository(api));
    }

    /**
     * Fills the activity's fields in place; call it before the activity uses them.
     */
    public void inject(ExchangeActivity activity) {
        exchangeActivityMembersInjector.injectMembers(activity);
    }

    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    public void inject(LaunchActivity activity) {
        launchActivityMembersInjector.injectMembers(activity);
    }

    public void inject(LaunchAdActivity activity) {
        launchAdActivityMembersInjector.injectMembers(activity);
    }
}
