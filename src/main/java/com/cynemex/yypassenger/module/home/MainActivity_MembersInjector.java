package com.cynemex.yypassenger.module.home;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.user.UserRepository;

/**
 * Fills MainActivity's five injected fields. Each value is read from its provider at injection
 * time, so the provider decides whether instances are shared.
 */
public final class MainActivity_MembersInjector implements a.a_2<MainActivity> {
  private final b.a.a_2<OrderRepository> orderRepositoryProvider;
  private final b.a.a_2<PrefsStore> locatorProvider;
  private final b.a.a_2<UserRepository> userServiceProvider;
  private final b.a.a_2<AccountRepository> accountServiceProvider;
  private final b.a.a_2<MapRepository> mapControllerProvider;

  public MainActivity_MembersInjector(b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<PrefsStore> locatorProvider, b.a.a_2<UserRepository> userServiceProvider,
      b.a.a_2<AccountRepository> accountServiceProvider,
      b.a.a_2<MapRepository> mapControllerProvider) {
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

  public static a.a_2<MainActivity> create(b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<PrefsStore> locatorProvider, b.a.a_2<UserRepository> userServiceProvider,
      b.a.a_2<AccountRepository> accountServiceProvider,
      b.a.a_2<MapRepository> mapControllerProvider) {
    return new MainActivity_MembersInjector(orderRepositoryProvider, locatorProvider, userServiceProvider, accountServiceProvider, mapControllerProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. A provider that throws leaves the later fields unset.
    instance.orderRepository = orderRepositoryProvider.b();
    instance.locator = locatorProvider.b();
    instance.userService = userServiceProvider.b();
    instance.accountService = accountServiceProvider.b();
    instance.mapController = mapControllerProvider.b();
  }
}
