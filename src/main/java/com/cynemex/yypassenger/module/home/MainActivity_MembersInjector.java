/*
 * Supplies MainActivity's five package-visible fields from five Providers passed in at
 * construction: the order, user, account and map repositories, and the PrefsStore stored as cache.
 * create is a static factory that takes the same arguments. injectMembers reads each Provider once
 * per call and assigns the fields in a fixed order. It must therefore run before MainActivity uses
 * any of these fields.
 */
package com.cynemex.yypassenger.module.home;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.user.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<PrefsStore> cacheProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;
  private final Provider<MapRepository> mapRepositoryProvider;

  public MainActivity_MembersInjector(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrefsStore> cacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside injectMembers.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert mapRepositoryProvider != null;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PrefsStore> cacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    return new MainActivity_MembersInjector(orderRepositoryProvider, cacheProvider, userRepositoryProvider, accountRepositoryProvider, mapRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target throws before any Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-argument order; if a Provider throws, the fields after it
    // stay unset.
    instance.orderRepository = orderRepositoryProvider.get();
    instance.cache = cacheProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
    instance.mapRepository = mapRepositoryProvider.get();
  }
}
