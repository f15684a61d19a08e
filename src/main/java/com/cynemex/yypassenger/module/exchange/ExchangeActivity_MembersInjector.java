/*
 * Fills ExchangeActivity's package-visible exchangeRepository field from a Provider that is held
 * from construction on.
 */
package com.cynemex.yypassenger.module.exchange;

import com.cynemex.yypassenger.data.exchange.ExchangeRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<ExchangeRepository> provider;

  public ExchangeActivity_MembersInjector(Provider<ExchangeRepository> provider) {
    // This assert only checks anything when assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ExchangeActivity> create(Provider<ExchangeRepository> provider) {
    return new ExchangeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    // A null target fails with an explicit NullPointerException before the Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.exchangeRepository = provider.get();
  }
}
