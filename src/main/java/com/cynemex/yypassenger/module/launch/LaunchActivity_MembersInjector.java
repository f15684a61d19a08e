package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.business.BusinessRepository;
import com.cynemex.yypassenger.data.city.CityRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;

/** Fills LaunchActivity's five injected fields from their providers. */
public final class LaunchActivity_MembersInjector {
  public static a.a_2<LaunchActivity> create(b.a.a_2<CityRepository> cityRepositoryProvider,
      b.a.a_2<BusinessRepository> businessRepositoryProvider, b.a.a_2<PrefsStore> cacheProvider,
      b.a.a_2<ConfigRepository> configRepositoryProvider,
      b.a.a_2<LimitRepository> limitRepositoryProvider) {
    return instance -> {
      instance.cityRepository = cityRepositoryProvider.b();
      instance.businessRepository = businessRepositoryProvider.b();
      instance.cache = cacheProvider.b();
      instance.configRepository = configRepositoryProvider.b();
      instance.limitRepository = limitRepositoryProvider.b();
    };
  }
}
