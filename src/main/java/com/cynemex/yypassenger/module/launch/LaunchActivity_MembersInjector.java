/*
 * Returns an injector that assigns LaunchActivity's city, business, cache, config and limit
 * fields, calling each provider once per injection. With AppComponent's providers, the cache is
 * the shared PrefsStore and each repository is new.
 */
package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.business.BusinessRepository;
import com.cynemex.yypassenger.data.city.CityRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/** Fills LaunchActivity's five injected fields from their providers. */
public final class LaunchActivity_MembersInjector {
  public static MembersInjector<LaunchActivity> create(Provider<CityRepository> cityRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider, Provider<PrefsStore> cacheProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LimitRepository> limitRepositoryProvider) {
    // Assigns the fields directly, so none of them can be private in LaunchActivity.
    return instance -> {
      instance.cityRepository = cityRepositoryProvider.get();
      instance.businessRepository = businessRepositoryProvider.get();
      instance.cache = cacheProvider.get();
      instance.configRepository = configRepositoryProvider.get();
      instance.limitRepository = limitRepositoryProvider.get();
    };
  }
}
