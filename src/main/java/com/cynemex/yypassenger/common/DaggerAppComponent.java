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
import com.cynemex.yypassenger.module.launch.LaunchAdActivityMembersInjector;

/** One PrefsStore and one of each repository; each request gets an ApiService on the base URL of that moment. */
public final class DaggerAppComponent implements AppComponent {
    private final a.a_2<ExchangeActivity> exchangeActivityMembersInjector;
    private final a.a_2<MainActivity> mainActivityMembersInjector;
    private final a.a_2<LaunchActivity> launchActivityMembersInjector;
    private final a.a_2<LaunchAdActivity> launchAdActivityMembersInjector;

    DaggerAppComponent(Context context) {
        PrefsStore prefs = new PrefsStore(context);
        b.a.a_2<ApiService> api = () -> ServiceFactory.create(ApiService.class, ApiConfig.getBaseUrl(), prefs);
        ExchangeRepository exchangeRepository = new ExchangeRepository(api);
        OrderRepository orderRepository = new OrderRepository();
        UserRepository userRepository = new UserRepository(api);
        AccountRepository accountRepository = new AccountRepository(prefs);
        MapRepository mapRepository = new MapRepository(context);
        CityRepository cityRepository = new CityRepository(prefs);
        BusinessRepository businessRepository = new BusinessRepository(api);
        ConfigRepository configRepository = new ConfigRepository(api);
        LimitRepository limitRepository = new LimitRepository(api);
        AdRepository adRepository = new AdRepository(api);
        exchangeActivityMembersInjector = ExchangeActivity_MembersInjector.create(() -> exchangeRepository);
        mainActivityMembersInjector = MainActivity_MembersInjector.create(() -> orderRepository, () -> prefs,
                () -> userRepository, () -> accountRepository, () -> mapRepository);
        launchActivityMembersInjector = LaunchActivity_MembersInjector.create(() -> cityRepository,
                () -> businessRepository, () -> prefs, () -> configRepository, () -> limitRepository);
        launchAdActivityMembersInjector = LaunchAdActivityMembersInjector.create(() -> prefs, () -> adRepository);
    }

    public void inject(ExchangeActivity activity) {
        exchangeActivityMembersInjector.a(activity);
    }

    public void inject(MainActivity activity) {
        mainActivityMembersInjector.a(activity);
    }

    public void inject(LaunchActivity activity) {
        launchActivityMembersInjector.a(activity);
    }

    public void inject(LaunchAdActivity activity) {
        launchAdActivityMembersInjector.a(activity);
    }
}
