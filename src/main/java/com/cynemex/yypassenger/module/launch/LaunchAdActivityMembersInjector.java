package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.ad.AdRepository;

public final class LaunchAdActivityMembersInjector implements a.a_2<LaunchAdActivity> {
  private final b.a.a_2<PrefsStore> cacheProvider;

  private final b.a.a_2<AdRepository> adRepositoryProvider;

  public LaunchAdActivityMembersInjector(
      b.a.a_2<PrefsStore> cacheProvider, b.a.a_2<AdRepository> adRepositoryProvider) {
    // Asserts are checked only when the JVM enables assertions. Otherwise null arguments are
    // stored without complaint.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert adRepositoryProvider != null;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  public static a.a_2<LaunchAdActivity> create(
      b.a.a_2<PrefsStore> cacheProvider, b.a.a_2<AdRepository> adRepositoryProvider) {
    return new LaunchAdActivityMembersInjector(cacheProvider, adRepositoryProvider);
  }

  @Override
  public void a(LaunchAdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set from the providers on every call to a.
    instance.cache = cacheProvider.b();
    instance.adRepository = adRepositoryProvider.b();
  }
}
