package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.business.BusinessRepository;
import com.cynemex.yypassenger.data.city.CityRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;

public final class LaunchActivity_MembersInjector implements a.a_2<LaunchActivity> {
  private final b.a.a_2<CityRepository> cityRepositoryProvider;
  private final b.a.a_2<BusinessRepository> businessRepositoryProvider;
  private final b.a.a_2<PrefsStore> cacheProvider;
  private final b.a.a_2<ConfigRepository> configRepositoryProvider;
  private final b.a.a_2<LimitRepository> limitRepositoryProvider;

  public LaunchActivity_MembersInjector(b.a.a_2<CityRepository> cityRepositoryProvider,
      b.a.a_2<BusinessRepository> businessRepositoryProvider, b.a.a_2<PrefsStore> cacheProvider,
      b.a.a_2<ConfigRepository> configRepositoryProvider,
      b.a.a_2<LimitRepository> limitRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.limitRepositoryProvider = limitRepositoryProvider;
  }

  public static a.a_2<LaunchActivity> create(b.a.a_2<CityRepository> cityRepositoryProvider,
      b.a.a_2<BusinessRepository> businessRepositoryProvider, b.a.a_2<PrefsStore> cacheProvider,
      b.a.a_2<ConfigRepository> configRepositoryProvider,
      b.a.a_2<LimitRepository> limitRepositoryProvider) {
    return new LaunchActivity_MembersInjector(cityRepositoryProvider, businessRepositoryProvider, cacheProvider, configRepositoryProvider, limitRepositoryProvider);
  }

  @Override
  public void a(LaunchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityRepository = cityRepositoryProvider.b();
    instance.businessRepository = businessRepositoryProvider.b();
    instance.cache = cacheProvider.b();
    instance.configRepository = configRepositoryProvider.b();
    instance.limitRepository = limitRepositoryProvider.b();
  }
}
