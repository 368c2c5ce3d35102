/*
 * Creates PromissoryRepositoryImpl for Dagger from providers of PromissoryService and Context.
 * create stores the two providers once, and each get() reads both and builds a new repository
 * through newInstance.
 */
package co.calrato.promissory.repository;

import android.content.Context;

import co.calrato.promissory.api.PromissoryService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromissoryRepositoryImpl_Factory implements Factory<PromissoryRepositoryImpl> {
  private final Provider<PromissoryService> promissoryServiceProvider;

  private final Provider<Context> contextProvider;

  private PromissoryRepositoryImpl_Factory(Provider<PromissoryService> promissoryServiceProvider,
      Provider<Context> contextProvider) {
    this.promissoryServiceProvider = promissoryServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromissoryRepositoryImpl get() {
    // Both providers are read on every call, so any sharing of the service or context comes from
    // their own scoping.
    return newInstance(promissoryServiceProvider.get(), contextProvider.get());
  }

  public static PromissoryRepositoryImpl_Factory create(
      Provider<PromissoryService> promissoryServiceProvider, Provider<Context> contextProvider) {
    return new PromissoryRepositoryImpl_Factory(promissoryServiceProvider, contextProvider);
  }

  /**
   * Static so callers that already hold a service and a context can build the repository directly.
   */
  public static PromissoryRepositoryImpl newInstance(PromissoryService promissoryService,
      Context context) {
    return new PromissoryRepositoryImpl(promissoryService, context);
  }
}
