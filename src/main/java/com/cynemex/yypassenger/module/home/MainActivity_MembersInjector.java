package com.cynemex.yypassenger.module.home;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.user.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MainActivity's five injected fields. Each value is read from its provider at injection
 * time, so the provider decides whether instances are shared.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<PrefsStore> locatorProvider;
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<AccountRepository> accountServiceProvider;
  private final Provider<MapRepository> mapControllerProvider;

  public MainActivity_MembersInjector(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrefsStore> locatorProvider, Provider<UserRepository> userServiceProvider,
      Provider<AccountRepository> accountServiceProvider,
      Provider<MapRepository> mapControllerProvider) {
    // Java assert statements run only when assertions are enabled. Without them, a null provider
    // is stored and fails later, during injection.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert locatorProvider != null;
    this.locatorProvider = locatorProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrefsStore> locatorProvider, Provider<UserRepository> userServiceProvider,
      Provider<AccountRepository> accountServiceProvider,
      Provider<MapRepository> mapControllerProvider) {
    return new MainActivity_MembersInjector(orderRepositoryProvider, locatorProvider, userServiceProvider, accountServiceProvider, mapControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. A provider that throws leaves the later fields unset.
    instance.orderRepository = orderRepositoryProvider.get();
    instance.locator = locatorProvider.get();
    instance.userService = userServiceProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.mapController = mapControllerProvider.get();
  }
}
