/*
 * Sets the cache and adRepository fields of a LaunchAdActivity from two providers kept since
 * construction. create only wraps the constructor. injectMembers must run on the activity before
 * either field is read, and each call asks both providers again, so the fields hold whatever the
 * providers hand out at that moment.
 */
package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.data.ad.AdRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LaunchAdActivity_MembersInjector implements MembersInjector<LaunchAdActivity> {
  private final Provider<PrefsStore> cacheProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public LaunchAdActivity_MembersInjector(
      Provider<PrefsStore> cacheProvider, Provider<AdRepository> adRepositoryProvider) {
    // Asserts are checked only when the JVM enables assertions. Otherwise null arguments are
    // stored without complaint.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert adRepositoryProvider != null;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  public static MembersInjector<LaunchAdActivity> create(
      Provider<PrefsStore> cacheProvider, Provider<AdRepository> adRepositoryProvider) {
    return new LaunchAdActivity_MembersInjector(cacheProvider, adRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchAdActivity instance) {
    // A null activity is rejected before either provider is asked, so no get call is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set from the providers on every call to injectMembers.
    instance.cache = cacheProvider.get();
    instance.adRepository = adRepositoryProvider.get();
  }
}
