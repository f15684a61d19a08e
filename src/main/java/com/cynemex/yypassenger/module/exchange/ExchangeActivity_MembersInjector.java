package com.cynemex.yypassenger.module.exchange;

import com.cynemex.yypassenger.data.exchange.ExchangeRepository;

public final class ExchangeActivity_MembersInjector implements a.a_2<ExchangeActivity> {
  private final b.a.a_2<ExchangeRepository> provider;

  public ExchangeActivity_MembersInjector(b.a.a_2<ExchangeRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ExchangeActivity> create(b.a.a_2<ExchangeRepository> provider) {
    return new ExchangeActivity_MembersInjector(provider);
  }

  @Override
  public void a(ExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is taken from the provider at injection time. A null instance is rejected
    // before the provider is asked.
    instance.exchangeService = provider.b();
  }
}
